/*
 * Displays the question's content list in a RecyclerView, fed by a DetailViewModel obtained
 * through initViewModelByActivity. initView attaches the adapter and observes contentResult. Reply
 * taps come back through onClick, which finds the reply by position and asks the view model to
 * hide it.
 */
package com.brivodor.myrec.app.question.detail

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.brivodor.myrec.R
import com.brivodor.myrec.base.activitys.BaseFragment
import com.brivodor.myrec.ui.widget.SyLinearLayoutManager

open class ContentFragment : BaseFragment(), ContentAdapter.OnCheckReplyClick {

    protected val mViewModel by lazy {
        initViewModelByActivity(DetailViewModel::class.java)
    }

    private lateinit var mRecyclerView: RecyclerView

    protected val mAdpter by lazy {
        getAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.qa_detail_content
    }

    override fun initView(view: View?) {
        view ?: return
        mRecyclerView = view.findViewById(R.id.content_list)
        mRecyclerView.layoutManager = SyLinearLayoutManager(requireContext())
        mRecyclerView.adapter = mAdpter

        // Each emission replaces the whole list and redraws every row.
        mViewModel.contentResult.observe(this, Observer {
            mAdpter.setNewData(it)
            mAdpter.notifyDataSetChanged()

        })


    }

    /**
     * contentPos indexes the adapter's data and replyPos indexes that item's replyList. The second
     * argument is true for any non-zero status: status 1 gives hideReply(id, true), while status 0
     * gives false.
     */
    override fun onClick(contentPos: Int, replyPos: Int) {
        val content: QAContent = mAdpter.data[contentPos]
        val reply = content.replyList[replyPos]
        mViewModel.hideReply(reply.id, reply.status != 0)
    }

    fun getAdapter(): ContentAdapter {
        return ContentAdapter(this)
    }

}
