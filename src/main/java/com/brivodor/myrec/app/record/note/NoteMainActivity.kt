/*
 * Shows a list of NoteDetail rows and passes user actions on it to NoteViewModel. callData asks
 * the view model for the list, and the detailList observer registered in ob() swaps the adapter
 * data. New notes come from a top-bar dialog, titles are renamed through an input dialog tagged
 * with the row id, and item text typed in a row is saved through the adapter callback. On destroy
 * it calls saveToSql before the superclass teardown.
 */
package com.brivodor.myrec.app.record.note

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.brivodor.myrec.R
import com.brivodor.myrec.app.record.note.adapter.NoteListAdapter
import com.brivodor.myrec.app.record.note.model.NoteDetail
import com.brivodor.myrec.app.record.note.model.NoteEntity
import com.brivodor.myrec.app.record.note.model.NoteItemEntity
import com.brivodor.myrec.app.record.note.vm.NoteViewModel
import com.brivodor.myrec.base.activitys.ListActivity
import com.brivodor.myrec.ui.adapter.AppBaseAdapter
import com.brivodor.myrec.ui.dialog.InputDialog

class NoteMainActivity : ListActivity<NoteDetail>() {

    private val mViewModel: NoteViewModel by lazy { initViewModel(NoteViewModel::class.java) }
    /**
     * The adapter is created with onItemAddCallBack, so text saved inside a row becomes a new
     * NoteItemEntity for that row.
     */
    private val mAdapter: NoteListAdapter by lazy { NoteListAdapter().setCallBack(onItemAddCallBack) }

    override fun getAdapter(): AppBaseAdapter<NoteDetail> = mAdapter

    override fun initArgs(bundle: Bundle) {
        super.initArgs(bundle)
        // Set after super.initArgs, so this value is the one that stays.
        isAutoRefresh = true
    }

    override fun callData() {
        mViewModel.getList()
    }

    override fun initView(view: View?) {
        super.initView(view)
        // The observer is registered before the title bar is set up, during initView.
        ob()
        topbar.setTitle(getString(R.string.note_title))
                .setSearchIcon(View.OnClickListener { startActivity(Intent(this, NoteSearchActivity::class.java)) })
                .setAddIcon(View.OnClickListener { mNewDialog.show(supportFragmentManager, "Input") })

        // position indexes mAdapter.data directly, and the clicked view's id picks the action; any
        // other id is ignored.
        mAdapter.setOnItemChildClickListener { _, v, position ->
            val detail = mAdapter.data[position]
            when (v.id) {
                R.id.title_edit_iv -> showUpdateDialog(detail.id, detail.title)
                R.id.more_btn -> NoteDetailActivity.start(this, detail)
                R.id.top_btn -> mViewModel.top(detail)
            }

        }
    }


    private fun ob() {
        mViewModel.detailList.observe(this, Observer {
            // The list is replaced as a whole, then the full adapter is redrawn.
            mAdapter.setNewData(it)
            mAdapter.notifyDataSetChanged()


        })
    }

    private fun showUpdateDialog(id: Int, title: String) {
        val builder = InputDialog.Builder()
        builder.setTitle(getString(R.string.note_input_title_new))
        builder.setText(title)
        // The tag carries the row id so the callback can find the row to rename.
        builder.setTag(id)
        builder.setCallBack(mUpdateTitleCallBack)
        val dialog = builder.build()
        dialog.show(supportFragmentManager, "updateTitle")
    }

    private val mUpdateTitleCallBack: InputDialog.CallBack = object : InputDialog.CallBack {
        override fun onEnsure(content: String, tag: Int) {
            // Every row whose id equals tag is renamed and sent to update; if none matches,
            // nothing happens.
            mAdapter.data.forEach {
                if (it.id == tag) {
                    it.title = content
                    mViewModel.update(it)
                }
            }
        }

    }


    private val onItemAddCallBack: NoteListAdapter.OnSaveCallBack = object : NoteListAdapter.OnSaveCallBack {

        override fun onSave(content: String, detail: NoteDetail) {
            // The new item is linked to its row through detail.id.
            mViewModel.addItem(NoteItemEntity(detail.id, content))
        }

    }

    //--- 添加记事本的dialog
    private val inputCallBack: InputDialog.CallBack = object : InputDialog.CallBack {
        override fun onEnsure(content: String, tag: Int) {
            // Only the title is filled in before the note is handed to addNote.
            val entity = NoteEntity()
            entity.title = content
            mViewModel.addNote(entity)
        }
    }

    /**
     * Built once and reused on each tap of the add icon.
     */
    private val mNewDialog: InputDialog by lazy {
        val builder = InputDialog.Builder()
        builder.setTitle(getString(R.string.note_input_title))
        builder.setHint(getString(R.string.note_input_hint))
        builder.setCallBack(inputCallBack)
        builder.build()
    }

    override fun onDestroy() {
        // Runs before super.onDestroy.
        mViewModel.saveToSql()
        super.onDestroy()
    }


}
