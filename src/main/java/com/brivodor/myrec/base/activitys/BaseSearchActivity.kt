/*
 * Provides a generic search screen on the search_activity layout. initView hides the top bar,
 * wires cancel and search, and attaches the subclass adapter to a vertical list. A tap on search
 * passes non-empty input to search(). The subclass watches the results in observer() and hands
 * them to setNewData, which replaces the adapter data and toggles an empty label.
 */
package com.brivodor.myrec.base.activitys

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivodor.myrec.R
import com.brivodor.myrec.ui.adapter.AppBaseAdapter

/**
 * 通用搜索类
 * 使用：
 * 设置getAdapter()方法给定实例Adapter
 * 必需接收的数据类型：即泛型T,调用setNewData()会自动处理搜索结果为空的情况
 * 重构search()方法，该方法输入一个String key
 * 重构observer()方法，监听搜索的结果，当搜索有结果的时候，调用父类的setNewData()方法
 *
 */
abstract class BaseSearchActivity<T, K : AppBaseAdapter<T>> : BaseActivity() {

    /**
     * This field is set in initView. Calling setNewData before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var emptyTextView: TextView

    override fun initView(view: View?) {
        topbar.visibility = View.GONE
        findViewById<TextView>(R.id.search_cancel).setOnClickListener { onBackPressed() }
        val et = findViewById<EditText>(R.id.search_input)
        findViewById<TextView>(R.id.search_btn).setOnClickListener {
            val text = et.text.toString()
            // Only empty input is skipped; text made only of spaces still reaches search.
            if (text.isNotEmpty())
                search(text)
        }
        emptyTextView = findViewById(R.id.search_empty)
        val list = findViewById<RecyclerView>(R.id.search_list)
        list.layoutManager = LinearLayoutManager(this)
        // getAdapter is called here and again in setNewData. It must return the same instance each
        // time, or results reach an adapter the list does not show.
        list.adapter = this.getAdapter()
        // observer() runs last, after the adapter and empty label are set, so results that arrive
        // at once can be shown.
        observer()
    }

    /**
     * setNewData，该代理会自动处理输入数据为空的情况
     *
     * @param list List<T>
     */
    fun setNewData(list: List<T>) {
        // An empty result clears the previous results too.
        getAdapter().setNewData(list)
        getAdapter().notifyDataSetChanged()
        if (list.isNotEmpty()) {
            emptyTextView.visibility = View.GONE
        } else {
            // The empty label and a message are shown.
            emptyTextView.visibility = View.VISIBLE
            showMsg(getString(R.string.app_search_empty))
        }
    }

    /**
     * 搜索方法，该搜索方法是个代理，真正的数据填充必需调用setNewData()方法
     *
     * @param key String
     */
    abstract fun search(key: String)
    /**
     * 观察搜索的数据变化
     *
     */
    abstract fun observer()
    /**
     * 调用搜索到的数据的填充器
     *
     * @return K
     */
    abstract fun getAdapter(): K

    /**
     * This layout must contain search_cancel, search_input, search_btn, search_empty and
     * search_list, since initView looks each one up.
     */
    override fun getLayoutId(): Int {
        return R.layout.search_activity
    }
}
