/*
 * Shows the user's own comment on the question detail and hides the whole block when there is
 * none. It gets its DetailViewModel through initViewModelByActivity, so the data comes from
 * whichever instance runs detail(). initView binds the views and sets up a horizontal image list
 * before it subscribes to myCommentResult. Each value that arrives is then drawn by setData.
 */
package com.brivodor.myrec.app.question.detail

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brivodor.myrec.R
import com.brivodor.myrec.app.question.QAImgAdapter
import com.brivodor.myrec.base.activitys.BaseFragment
import com.brivodor.myrec.utils.AppDateUtils
import com.brivodor.myrec.utils.StringUtils

class MyCommentFragment : BaseFragment() {
    private lateinit var mUserTv: TextView
    private lateinit var mContentTv: TextView
    private lateinit var mLayout: LinearLayout
    private lateinit var mTitleTv: TextView
    private lateinit var mImageList: RecyclerView
    private val mViewModel: DetailViewModel by lazy { initViewModelByActivity(DetailViewModel::class.java) }
    private val mImageAdapter: QAImgAdapter by lazy { QAImgAdapter() }


    override fun initView(view: View?) {
        if (view == null) return

        this.mLayout = view.findViewById(R.id.my_comment_layout)
        this.mTitleTv = view.findViewById(R.id.title_tv)
        this.mUserTv = view.findViewById(R.id.user_tv)
        this.mContentTv = view.findViewById(R.id.content_tv)
        this.mImageList = view.findViewById(R.id.img_list)

        this.mImageList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        this.mImageList.adapter = this.mImageAdapter

        // The observer is registered only after all views are bound, because setData writes to
        // them at once.
        this.mViewModel.myCommentResult.observe(this, Observer {
            setData(it)
        })
    }

    private fun setData(item: MyComment?) {
        // A null value or an id of 0, which is MyComment's default, counts as no comment, and the
        // block is hidden.
        if (item == null || item.id == 0) {
            this.mLayout.visibility = View.GONE
            return
        }
        this.mLayout.visibility = View.VISIBLE
        this.mTitleTv.text = getString(R.string.qa_detail_my_comment_title, item.username)
        // The username and the formatted createTime are placed into the format string, and the
        // result goes through formatHtml.
        this.mUserTv.text = StringUtils.formatHtml(getString(R.string.qa_detail_my_comment_format, item.username, AppDateUtils.formatTime2(item.createTime)))
        this.mContentTv.text = item.content
        val imgList = item.imgList
        // The image row is shown only when images parsed to a non-empty list; the adapter gets the
        // new list and is then told to redraw.
        if (imgList.isNotEmpty()) {
            this.mImageList.visibility = View.VISIBLE
            this.mImageAdapter.setNewData(imgList)
            this.mImageAdapter.notifyDataSetChanged()
        } else {
            this.mImageList.visibility = View.GONE
        }
    }

    override fun getLayoutId(): Int = R.layout.qa_detail_my_comment_item
}
