/*
 * Shows one note's items in a list, with an input footer for adding items and a top-bar action for
 * deleting the whole note. The note arrives as JSON in the launching intent, is parsed in
 * initArgs, and its item list feeds the adapter in callData. New items are appended to that list
 * and sent through NoteDetailViewModel. Deletion goes through the confirm dialog to the view
 * model, whose deleteResult closes the screen.
 */
package com.brivodor.myrec.app.record.note

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.brivodor.myrec.MyApp
import com.brivodor.myrec.R
import com.brivodor.myrec.app.record.note.adapter.NoteDetailAdapter
import com.brivodor.myrec.app.record.note.model.NoteDetail
import com.brivodor.myrec.app.record.note.model.NoteItemEntity
import com.brivodor.myrec.base.activitys.ListActivity
import com.brivodor.myrec.ui.adapter.AppBaseAdapter
import com.brivodor.myrec.ui.dialog.ConfirmDialog
import com.brivodor.myrec.utils.JsonUtils
import com.brivodor.myrec.utils.StringUtils

class NoteDetailActivity : ListActivity<NoteItemEntity>() {

    private val mViewModel by lazy {
        initViewModel(NoteDetailViewModel::class.java)
    }

    private val mAdapter by lazy {
        NoteDetailAdapter()
    }

    /**
     * Lazy, so the dialog is built on the first delete tap, after deleteCallBack below is set; an
     * eager initializer would run first and pass null.
     */
    private val deleteDialog by lazy {
        val tips = getString(R.string.note_item_delete_confirm)
        val btn1 = getString(R.string.nav_cancel)
        val btn2 = getString(R.string.nav_ensure)
        ConfirmDialog.Builder(tips, btn1, btn2, deleteCallBack).build()
    }

    private val deleteCallBack = object : ConfirmDialog.Click {
        // The right button confirms the delete: the current note goes to the view model as a
        // NoteEntity, and the screen reacts through deleteResult.
        override fun onRight() {
            mViewModel.delete(mNoteDetail)
        }

        override fun onLeft() {
        }
    }

    /**
     * These footer views are bound in getAdapter and stay null until it runs, hence the safe calls
     * in initView and addNoteItem.
     */
    private var bottomAddressTv: TextView? = null
    private var bottomAddBtn: TextView? = null
    private var bottomEdit: EditText? = null


    companion object {
        /**
         * The note travels as a JSON string under the key "note", which initArgs reads back, so
         * the two keys must match.
         */
        fun start(context: Activity, noteEntity: NoteDetail) {
            val intent = Intent(context, NoteDetailActivity::class.java)
            intent.putExtra("note", JsonUtils.toJson(noteEntity))
            context.startActivity(intent)
        }
    }

    override fun getAdapter(): AppBaseAdapter<NoteItemEntity> {
        // Input row for new items is shown as the list footer
        val bottom = LayoutInflater.from(this).inflate(R.layout.note_detail_bottom, null)
        bottomAddressTv = bottom.findViewById(R.id.address_tv)
        bottomAddBtn = bottom.findViewById(R.id.ensure_btn)
        bottomEdit = bottom.findViewById(R.id.content_et)
        mAdapter.addFooterView(bottom)
        return mAdapter
    }

    private lateinit var mNoteDetail: NoteDetail
    override fun initArgs(bundle: Bundle) {
        // A missing extra gives the empty default, which closes the screen without parsing.
        val noteStr = bundle.getString("note", "")
        if(noteStr.isEmpty()) {
            finish()
            return
        }
        mNoteDetail = JsonUtils.toBean(noteStr, NoteDetail::class.java)
    }

    override fun initView(view: View?) {
        super.initView(view)
        topbar.setTitle(getString(R.string.note_detail))
            .setRightText(getString(R.string.note_item_delete)) {
                deleteDialog.show(supportFragmentManager, "deleteDlg")
            }

        topbar.getRightText().setTextColor(ContextCompat.getColor(this, R.color.status_wait))

        // Tapping a row opens the edit screen for the item at that position in the adapter's data.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            NoteItemUpdateAcitivty.start(this@NoteDetailActivity, mAdapter.data[position])
        }

        // addNoteItem requires this location text to be non-empty.
        bottomAddressTv?.setText(MyApp.user.position)

        bottomAddBtn?.setOnClickListener {
            addNoteItem()
        }

        // Only a true result shows the message and closes the screen; a refusal keeps it.
        mViewModel.deleteResult.observe(this, Observer {
            if (!it) return@Observer
            showMsg("删除成功")
            finish()
        })
    }


    /**
     * Binds the adapter to the note's own item list, so items appended to
     * mNoteDetail.noteItemsList appear after the next callData.
     */
    override fun callData() {
        mAdapter.setNewData(mNoteDetail.noteItemsList)
        mAdapter.notifyDataSetChanged()
    }

    private fun addNoteItem() {
        // Both fields must be non-empty; e.g. content "milk" with an empty location shows the
        // prompt and keeps the typed text.
        val content = bottomEdit?.text.toString()
        val position = bottomAddressTv?.text.toString()
        if (!StringUtils.isEmpty(content) && !StringUtils.isEmpty(position)) {
            bottomEdit?.setText("")
            // The item is added to the local list and redrawn before the server responds, and
            // addItem's response never changes the list.
            val item = NoteItemEntity(mNoteDetail.id, content)
            mNoteDetail.noteItemsList.add(item)
            mViewModel.addItem(item)
            callData()
        } else {
            showMsg("请输入内容")
        }
    }
}
