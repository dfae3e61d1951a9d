/*
 * Activity base for one RecyclerView whose adapter is an AppBindAdapter with item bindings of type
 * K. Apart from the adapter type, it sets up the screen like the plain list activity: optional
 * header and footer views are added first, and then initView sets the layout manager and the
 * adapter.
 */
package com.brivodor.myrec.base.activitys

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivodor.myrec.R
import com.brivodor.myrec.base.IList
import com.brivodor.myrec.ui.adapter.AppBindAdapter

abstract class ListBindActivity<T, K: ViewDataBinding> : RefreshActivity(), IList<T, AppBindAdapter<T, K>>{

    /**
     * lateinit: it is assigned only in initView, and reading it earlier throws.
     */
    override lateinit var mRecyclerView: RecyclerView
    override fun getLayoutId(): Int = R.layout.base_list_only

    override fun initView(view: View?) {
        mRecyclerView = findViewById(R.id.base_list_recyclerview)
        // The header and footer containers stay hidden unless initHeader or initFooter returns
        // a view.
        initHeader()?.let { header ->
            findViewById<FrameLayout>(R.id.base_list_header).let {
                it.addView(header)
                it.visibility = View.VISIBLE
            }
        }
        initFooter()?.let { footer ->
            findViewById<FrameLayout>(R.id.base_list_footer).let {
                it.addView(footer)
                it.visibility = View.VISIBLE
            }
        }
        mRecyclerView.layoutManager = initLayoutManager()
        mRecyclerView.adapter = getAdapter()
    }

    override fun initLayoutManager(): RecyclerView.LayoutManager {
        // Vertical by default, using the activity as context; override this for grids or
        // horizontal lists.
        return LinearLayoutManager(this)
    }

}
