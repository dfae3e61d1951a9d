/*
 * Shows wish-list questions under a header row of horizontal tag filters, and opens a question's
 * detail screen when its row or its top image is tapped. Choosing a tag calls callData, which asks
 * RoomMainViewModel for the list filtered by that tag. The view model's wishList LiveData then
 * replaces the adapter's contents. The selected tag is tracked twice, by mTagSelected and by the
 * isSelected flag on each TagWrap, and both must change together.
 */
package com.brivodor.myrec.app.room

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivodor.myrec.MyApp
import com.brivodor.myrec.R
import com.brivodor.myrec.app.question.QABean
import com.brivodor.myrec.app.question.detail.DetailMainActivity
import com.brivodor.myrec.app.user.model.TagBean
import com.brivodor.myrec.app.user.model.TagWrap
import com.brivodor.myrec.base.activitys.ListFragment
import com.brivodor.myrec.ui.adapter.AppBaseAdapter

class RoomWishListFragment : ListFragment<QABean>() {
    companion object {
        fun newInstance(): RoomWishListFragment {
            return RoomWishListFragment()
        }
    }

    private val _viewModel by lazy { initViewModel(RoomMainViewModel::class.java) }

    private val mAdapter by lazy {
        RoomAdapter()
    }

    private val mTagAdapter by lazy {
        TaglabelAdapter()
    }


    /**
     * Built once on first access, with the "all" entry at index 0, so mTagSelected starting at 0
     * agrees with that entry's isSelected of 1.
     */
    private val mTagWrapList by lazy {
        val list = mutableListOf<TagWrap>()
        // Leading "all" entry, selected by default; type 0 means no tag filter
        list.add(TagWrap(1, TagBean("全部", 0)))
        for (tag in MyApp.tags(null)) {
            list.add(TagWrap(0, tag))
        }
        list
    }


    /**
     * Index into mTagWrapList of the single selected tag.
     */
    private var mTagSelected = 0
    override fun initHeader(): View {
        val headerView = LayoutInflater.from(requireContext()).inflate(R.layout.room_qa_types, null)
        val typeList: RecyclerView = headerView.findViewById(R.id.type_list)
        typeList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        typeList.adapter = mTagAdapter

        return headerView
    }

    override fun initView(view: View?) {
        super.initView(view)


        mTagAdapter.setNewData(mTagWrapList)
        mTagAdapter.notifyDataSetChanged()

        mTagAdapter.setOnItemClickListener { adapter, view, position ->
            if (mTagWrapList.get(position).isSelected == 0) {
                mTagWrapList.get(mTagSelected).isSelected = 0
                mTagAdapter.notifyItemChanged(mTagSelected)
                mTagWrapList.get(position).isSelected = 1
                mTagSelected = position
                mTagAdapter.notifyItemChanged(mTagSelected)
                callData()
            }
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            toDetail(position)
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.like_tv) {
                _viewModel.like(mAdapter.data[position].id)
                // The like state is flipped on screen without waiting for the view model's result;
                // for example, isLike 1 with likeNum 5 becomes 0 and 4.
                if (mAdapter.data[position].isLike == 1) {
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

        _viewModel.wishList.observe(this, Observer {
            // Each emission replaces the whole list instead of appending to it.
            mAdapter.setNewData(it)
            mAdapter.notifyDataSetChanged()
        })
    }

    private fun toDetail(position: Int) {
        val intent = Intent(requireActivity(), DetailMainActivity::class.java)
        intent.putExtra("id", mAdapter.data[position].id)
        intent.putExtra("type", 11)
        startActivity(intent)
    }

    override fun callData() {
        // The "all" entry (type 0) sends an empty string as the filter, while any other tag sends
        // its type as text, so type 3 becomes "3".
        _viewModel.initWishList(if (mTagWrapList.get(mTagSelected).tag.type == 0) "" else "${mTagWrapList.get(mTagSelected).tag.type}")

    }

    override fun getAdapter(): AppBaseAdapter<QABean> {
        return mAdapter
    }
}
