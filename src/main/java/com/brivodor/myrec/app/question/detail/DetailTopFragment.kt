/*
 * Fills in the top part of a question's detail screen. After the views are bound, it observes
 * topResult and, on each result, writes the author and time line, the title, the content, a
 * space-separated label line and the images into a horizontal list. Tapping an image hands its URL
 * to the host, which must be DetailMainActivity for the cast to succeed.
 */
package com.brivodor.myrec.app.question.detail

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivodor.myrec.R
import com.brivodor.myrec.app.question.QAImgAdapter
import com.brivodor.myrec.base.activitys.BaseFragment
import com.brivodor.myrec.utils.AppDateUtils

/**
 * 帖子详情 顶部
 */
class DetailTopFragment : BaseFragment() {

    private lateinit var mTvUser: TextView
    private lateinit var mTvTitle: TextView
    private lateinit var mTvContent: TextView
    private lateinit var mTvType: TextView
    private lateinit var mImgList: RecyclerView

    private val mViewModel by lazy { initViewModelByActivity(DetailViewModel::class.java) }
    private val mImageAdapter by lazy { QAImgAdapter() }
    /**
     * Label names are looked up by label number as an index into this resource array.
     */
    private val mLabels by lazy { resources.getStringArray(R.array.qa_labels) }

    override fun getLayoutId(): Int {
        return R.layout.qa_detail_top
    }

    override fun initView(view: View?) {

        // A null view returns early, so no observer is registered and the lateinit views stay
        // unset.
        if (view == null) {
            return
        }

        mTvUser = view.findViewById(R.id.qa_user)
        mTvTitle = view.findViewById(R.id.qa_title)
        mTvContent = view.findViewById(R.id.qa_content)
        mTvType = view.findViewById(R.id.qa_type)
        mImgList = view.findViewById(R.id.qa_img_list)
        mImgList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        mImgList.adapter = mImageAdapter

        // The fragment itself is the lifecycle owner, so updates stop once it is destroyed.
        mViewModel.topResult.observe(this, Observer<QAContent> { result ->
            mTvUser.text = getString(
                R.string.qa_detail_top_format,
                result.hideName,
                AppDateUtils.formatTime2(result.createTime)
            )
            mTvTitle.text = result.title
            mTvContent.text = result.content
            val sb = StringBuffer()
            // A space is added before every label after the first, even when that label's name is
            // skipped. For example, labels [2, 7] with five names produce the third name followed
            // by a trailing space.
            result.getLabels().forEachIndexed { i, l ->
                if (i != 0) {
                    sb.append(" ")
                }
                if (l < mLabels.size) {
                    sb.append(mLabels[l])
                }
            }
            mTvType.text = sb.toString()
            // The list is replaced, then the whole adapter is redrawn.
            mImageAdapter.setNewData(result.imgList())
            mImageAdapter.notifyDataSetChanged()
        })

        // The position indexes the adapter's current data, which is the last result's image list.
        mImageAdapter.setOnItemClickListener { adapter, view, position ->
            (requireActivity() as DetailMainActivity).showLargePhoto(mImageAdapter.data[position])
        }
    }
}
