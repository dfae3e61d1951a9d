/*
 * Shows note search results and lets the user act on each row. Searches go through NoteViewModel,
 * whose detailList feeds the adapter. Row buttons edit the title in a dialog, pin the note or open
 * NoteDetailActivity, and the adapter's save callback adds an item.
 */
package com.brivodor.myrec.app.record.note

import android.view.View
import androidx.lifecycle.Observer
import com.brivodor.myrec.R
import com.brivodor.myrec.app.record.note.adapter.NoteListAdapter
import com.brivodor.myrec.app.record.note.model.NoteDetail
import com.brivodor.myrec.app.record.note.model.NoteEntity
import com.brivodor.myrec.app.record.note.model.NoteItemEntity
import com.brivodor.myrec.app.record.note.vm.NoteViewModel
import com.brivodor.myrec.base.activitys.BaseSearchActivity
import com.brivodor.myrec.ui.dialog.InputDialog

class NoteSearchActivity : BaseSearchActivity<NoteDetail, NoteListAdapter>() {
    private val mViewModel by lazy { initViewModel(NoteViewModel::class.java) }
    /**
     * The lazy block reads onItemAddCallBack, which is declared below; if this ran during
     * construction, that field would still be null.
     */
    private val mAdapter by lazy { NoteListAdapter().setCallBack(onItemAddCallBack) }
    private val onItemAddCallBack = object : NoteListAdapter.OnSaveCallBack {
        override fun onSave(content: String, detail: NoteDetail) {
            val entity = NoteItemEntity(detail.id, content)
            mViewModel.addItem(entity)
        }
    }
    private val mUpdateTitleCallBack = object : InputDialog.CallBack {
        override fun onEnsure(content: String, tag: Int) {
            // Each adapter entry whose id equals the dialog tag is renamed and saved, so with tag
            // 5 only notes with id 5 change.
            mAdapter.data.forEach {
                if (it.id == tag) {
                    it.title = content
                    mViewModel.update(it)
                }
            }
        }
    }

    override fun observer() {
        mViewModel.detailList.observe(this, Observer {
            setNewData(it)
        })
    }

    override fun search(key: String) {
        mViewModel.search(key)
    }

    override fun getAdapter(): NoteListAdapter {
        return mAdapter
    }

    override fun initView(view: View?) {
        super.initView(view)
        mAdapter.setOnItemChildClickListener { _, view, i ->
            val detail = mAdapter.data[i]
            when (view.id) {
                R.id.title_edit_iv -> {
                    showUpdateDialog(detail)
                }
                R.id.top_btn -> {
                    mViewModel.top(detail)
                }
                R.id.more_btn -> {
                    NoteDetailActivity.start(this, detail)
                }
                else -> {
                }
            }
        }
    }

    /**
     * The note id becomes the dialog tag so that mUpdateTitleCallBack can find the row again, and
     * the current title becomes the hint.
     */
    private fun showUpdateDialog(note: NoteEntity) {
        InputDialog.Builder()
            .setTitle(getString(R.string.note_input_title_new))
            .setHint(note.title)
            .setTag(note.id)
            .setCallBack(mUpdateTitleCallBack)
            .build()
            .show(supportFragmentManager, "updateTitle")
    }
}
