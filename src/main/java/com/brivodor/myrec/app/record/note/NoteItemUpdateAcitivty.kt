/*
 * Lets the user edit or delete one note item that arrives as JSON. start serializes the entity
 * into the "item" extra, initArgs parses it back into mItem, and initView shows it and wires the
 * buttons. Both save and delete ask for confirmation first, and the right button of each dialog
 * calls the view model. The screen closes only when the matching result LiveData reports true.
 */
package com.brivodor.myrec.app.record.note

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.brivodor.myrec.R
import com.brivodor.myrec.app.record.note.model.NoteItemEntity
import com.brivodor.myrec.base.activitys.BindActivity
import com.brivodor.myrec.databinding.NoteUpdateActivityBinding
import com.brivodor.myrec.ui.dialog.ConfirmDialog
import com.brivodor.myrec.utils.AppDateUtils
import com.brivodor.myrec.utils.JsonUtils

class NoteItemUpdateAcitivty : BindActivity<NoteUpdateActivityBinding>() {

    companion object {
        fun start(context: Context, item: NoteItemEntity) {
            val intent = Intent(context, NoteItemUpdateAcitivty::class.java)
            // The item travels as a JSON string under the "item" key, which initArgs reads back
            // with the same key.
            intent.putExtra("item", JsonUtils.toJson(item))
            context.startActivity(intent)
        }
    }


    private val mViewModel: NoteDetailViewModel by lazy { initViewModel(NoteDetailViewModel::class.java) }
    /**
     * lateinit, so initView and both click handlers rely on initArgs having parsed it first.
     */
    private lateinit var mItem: NoteItemEntity

    override fun getLayoutId() = R.layout.note_update_activity

    override fun initArgs(bundle: Bundle) {
        // A missing extra falls back to "", which takes the same path as an empty one: a message,
        // finish(), and mItem left unset.
        val jsonStr = bundle.getString("item", "")
        if (jsonStr.isEmpty()) {
            showMsg("数据为空")
            finish()
            return
        }
        mItem = JsonUtils.toBean(jsonStr, NoteItemEntity::class.java)
    }

    override fun initView(view: View?) {
        topbar.setTitle("修改记录")
        // The dialogs are lazy, so each is built on the first tap and reused after that.
        bind.deleteBtn.setOnClickListener { mDeleteDialog.show(supportFragmentManager, "delDlg") }
        bind.saveBtn.setOnClickListener { mUpdateDialog.show(supportFragmentManager, "saveDlg") }


        initItem(mItem)

        // A successful delete or update both close the screen, so the user never edits an item
        // that has already been removed. A refused one keeps the screen.
        mViewModel.itemDeleteResult.observe(this, Observer {
            if (!it) return@Observer
            showMsg("删除成功")
            finish()
        })
        mViewModel.itemUpdateResult.observe(this, Observer {
            if (!it) return@Observer
            showMsg("修改成功")
            finish()
        })
    }

    private fun initItem(item: NoteItemEntity) {
        bind.timeTv.text = AppDateUtils.formatTime2(item.createTime)
        bind.addressTv.text = item.position
        bind.contentEt.setText(item.content)

    }


    /**
     * The right button runs mDeleteClick, and the left button (the cancel label) does nothing.
     */
    private val mDeleteDialog: ConfirmDialog by lazy {
        val builder = ConfirmDialog.Builder()
        builder.setMsg(getString(R.string.matter_item_delete_ensure))
        builder.setLeftText(getString(R.string.nav_cancel))
        builder.setClick(mDeleteClick)
        builder.build()
    }

    private val mDeleteClick: ConfirmDialog.Click = object : ConfirmDialog.Click {
        override fun onRight() {
            mViewModel.itemDelete(mItem)
        }

        override fun onLeft() {

        }

    }

    private val mUpdateDialog: ConfirmDialog by lazy {
        val builder = ConfirmDialog.Builder()
        builder.setMsg(getString(R.string.matter_item_save_ensure))
        builder.setLeftText(getString(R.string.nav_cancel))
        builder.setClick(mUpdateClick)
        builder.build()
    }

    private val mUpdateClick: ConfirmDialog.Click = object : ConfirmDialog.Click {
        override fun onRight() {
            val content = bind.contentEt.text.toString()
            // Only a zero-length string is refused here, and that happens before mItem is touched,
            // so itemUpdate never receives empty content.
            if (content.isEmpty()) {
                showMsg("内容不能为空")
                return
            }
            // mItem is changed in place, so if the update reports false the screen stays open and
            // mItem keeps the edited text.
            mItem.content = content
            // Epoch milliseconds; createTime is left as it was.
            mItem.modifyTime = System.currentTimeMillis()
            mViewModel.itemUpdate(mItem)
        }

        override fun onLeft() {

        }

    }
}
