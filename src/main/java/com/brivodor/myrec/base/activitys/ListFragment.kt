/*
 * Fragment counterpart of the list activities: initView searches the fragment's root view rather
 * than the activity for the list, header and footer slots, and then sets the layout manager and
 * adapter supplied through IList.
 */
package com.brivodor.myrec.base.activitys

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivodor.myrec.R
import com.brivodor.myrec.base.IList
import com.brivodor.myrec.ui.adapter.AppBaseAdapter

abstract class ListFragment<T> : RefreshFragment(), IList<T, AppBaseAdapter<T>>{

    override lateinit var mRecyclerView: RecyclerView
    override fun getLayoutId(): Int = R.layout.base_list_only

    override fun initView(view: View?) {
        // With a null view nothing is set up and mRecyclerView stays unassigned, so any later
        // access to it throws.
        if (view == null) return
        mRecyclerView = view.findViewById(R.id.base_list_recyclerview)
        // The header and footer containers stay hidden unless initHeader or initFooter returns
        // a view.
        initHeader()?.let { header ->
            view.findViewById<FrameLayout>(R.id.base_list_header).let {
                it.addView(header)
                it.visibility = View.VISIBLE
            }
        }
        initFooter()?.let { footer ->
            view.findViewById<FrameLayout>(R.id.base_list_footer).let {
                it.addView(footer)
                it.visibility = View.VISIBLE
            }
        }
        mRecyclerView.layoutManager = initLayoutManager()
        mRecyclerView.adapter = getAdapter()
    }

    override fun initLayoutManager(): RecyclerView.LayoutManager {
        // requireContext throws if the fragment is not attached; initView reaches this only after
        // a non-null view was found.
        return LinearLayoutManager(requireContext())
    }

}
