/*
 * Shows a list of questions that can be filtered by a horizontal row of tags above it. A tag tap
 * moves the selection and calls callData, which asks RoomMainViewModel for the list for that tag.
 * The list arrives through the qaList LiveData and replaces the adapter's data. Row taps open
 * DetailMainActivity, and the like button changes the row on screen at once.
 */
package com.brivodor.myrec.app.room

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivodor.myrec.MyApp
import com.brivodor.myrec.R
import com.brivodor.myrec.app.question.QABean
import com.brivodor.myrec.app.question.detail.DetailMainActivity
import com.brivodor.myrec.app.user.model.TagBean
import com.brivodor.myrec.app.user.model.TagWrap
import com.brivodor.myrec.base.activitys.ListFragment
import com.brivodor.myrec.ui.adapter.AppBaseAdapter

class RoomQAListFragment : ListFragment<QABean>() {
    private val mAdapter by lazy { RoomAdapter() }
    private val mTagAdapter by lazy { TaglabelAdapter() }
    private val _viewModel by lazy { initViewModel(RoomMainViewModel::class.java) }
    /**
     * The leading entry has tag type 0 and is built with 1 as its first argument. Every tag from
     * MyApp.tags(null) follows with 0, so index 0 matches the starting mTagSelected.
     */
    private val mTagWrapList by lazy {
        ArrayList<TagWrap>().apply {
            add(TagWrap(1, TagBean("全部", 0)))
            MyApp.tags(null).forEach {
                add(TagWrap(0, it))
            }
        }
    }
    /**
     * Index into mTagWrapList of the highlighted tag. The click handler keeps only that entry's
     * isSelected at 1.
     */
    private var mTagSelected = 0


    companion object {
        fun newInstance(): RoomQAListFragment {
            return RoomQAListFragment()
        }
    }


    override fun initHeader(): View {
        val head = LayoutInflater.from(requireContext()).inflate(R.layout.room_qa_types, null)
        val listRec = head.findViewById<RecyclerView>(R.id.type_list).apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }
        listRec.adapter = mTagAdapter
        return head
    }

    /**
     * A tag type of 0 (the leading entry) is sent as an empty string, and any other type as its
     * decimal text; for example, type 5 is sent as "5".
     */
    override fun callData() {
        _viewModel.initQAList(mTagWrapList[mTagSelected].tag.type.takeIf { it != 0 }?.toString()
            ?: "")
    }

    override fun initView(view: View?) {
        super.initView(view)
        mTagAdapter.setNewData(mTagWrapList)
        mTagAdapter.notifyDataSetChanged()
        mTagAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int ->
            if (mTagWrapList[position].isSelected == 0){
                // Clears the old entry first and redraws both rows, so only one tag shows as
                // selected.
                mTagWrapList[mTagSelected].isSelected = 0
                mTagAdapter.notifyItemChanged(mTagSelected)
                mTagWrapList[position].isSelected = 1
                mTagSelected = position
                mTagAdapter.notifyItemChanged(position)
                callData()
            }
        }
        mAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int ->
            toDetail(position)
        }
        mAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int ->
            if (view.id == R.id.like_tv) {
                val item = mAdapter.data[position]
                _viewModel.like(item.id)
                // The flag and count flip on screen right after the like request is sent, without
                // waiting for its result.
                if (item.isLike == 1) {
                    mAdapter.data[position].isLike = 0
                    mAdapter.data[position].likeNum--
                } else {
                    mAdapter.data[position].isLike = 1
                    mAdapter.data[position].likeNum++
                }
                mAdapter.notifyItemChanged(position)
            }
            if (view.id == R.id.img_top_view) {
                toDetail(position)
            }
        }
        // Each emission replaces the whole list instead of adding to it.
        _viewModel.qaList.observe(this, Observer {
            mAdapter.setNewData(it)
            mAdapter.notifyDataSetChanged()
        })
    }

    private fun toDetail(position: Int) {
        val intent = Intent(requireActivity(), DetailMainActivity::class.java)
        // The detail screen gets the question id plus a fixed type of 11.
        intent.putExtra("id", mAdapter.data[position].id)
        intent.putExtra("type", 11)
        startActivity(intent)

    }

    override fun getAdapter(): AppBaseAdapter<QABean> {
        return mAdapter
    }
}
