/*
 * Lets the user edit the content of one matter item or delete it. start serializes the item into
 * the "item" extra, and initArgs parses it back into mItemInfo, finishing at once if the extra is
 * empty. initView fills the fields and wires the save and delete buttons to confirm dialogs that
 * are built on first use. Confirming a dialog calls the view model, and its boolean result
 * LiveData closes the screen when the result is true.
 */
package com.brivodor.myrec.app.record.matter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.brivodor.myrec.R
import com.brivodor.myrec.app.record.matter.model.MatterItemEntity
import com.brivodor.myrec.app.record.matter.vm.MatterViewModel
import com.brivodor.myrec.base.activitys.BindActivity
import com.brivodor.myrec.databinding.NoteUpdateActivityBinding
import com.brivodor.myrec.ui.dialog.ConfirmDialog
import com.brivodor.myrec.utils.AppDateUtils
import com.brivodor.myrec.utils.JsonUtils

/**
 * @description：事项列表项更新
 */
class MatterItemUpdateActivity : BindActivity<NoteUpdateActivityBinding>() {

    private lateinit var mItemInfo: MatterItemEntity
    /**
     * Created on first access, which happens in initView when the result observers are attached.
     */
    private val mViewModel by lazy { initViewModel(MatterViewModel::class.java) }

    companion object {
        fun start(context: Context, item: MatterItemEntity) {
            val intent = Intent(context, MatterItemUpdateActivity::class.java)
            // The item travels as a JSON string under "item", the same key initArgs reads back.
            intent.putExtra("item", JsonUtils.toJson(item))
            context.startActivity(intent)
        }
    }

    override fun initArgs(bundle: Bundle) {
        // A missing key also yields "" through the default, so an absent extra and an empty one
        // both take the early exit.
        val json = bundle.getString("item", "")
        if (json.isEmpty()) {
            showMsg("数据为空")
            finish()
            return
        }
        // mItemInfo is assigned only here, so initView and both dialog callbacks depend on this
        // parse having run.
        mItemInfo = JsonUtils.toBean(json, MatterItemEntity::class.java)
    }

    override fun getLayoutId() = R.layout.note_update_activity


    override fun initView(view: View?) {
        topbar.setTitle("修改记录")

        bind.timeTv.text = AppDateUtils.formatTime2(mItemInfo.createTime)
        bind.addressTv.text = mItemInfo.position
        bind.contentEt.setText(mItemInfo.content)

        bind.deleteBtn.setOnClickListener {
            // The first click builds the dialog through lazy, and later clicks show that same
            // instance under the tag "delDlg".
            mDeleteDialog.show(supportFragmentManager, "delDlg")
        }
        bind.saveBtn.setOnClickListener {
            mUpdateDialog.show(supportFragmentManager, "saveDlg")
        }

        // A successful delete or update ends the edit and closes the screen; a refused one keeps it.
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


    /**
     * Lazy so that mUpdateClick, declared below it, is already initialized when the builder reads
     * it on first show.
     */
    private val mUpdateDialog by lazy {
        ConfirmDialog.Builder().run {
            setMsg(getString(R.string.matter_item_save_ensure))
            setLeftText(getString(R.string.nav_cancel))
            setClick(mUpdateClick)
            build()
        }
    }

    private val mUpdateClick = object : ConfirmDialog.Click {
        // The left button carries the cancel text and does nothing, so only this confirm path
        // saves.
        override fun onRight() {
            val content = bind.contentEt.text.toString()
            // Only an empty string is rejected, so whitespace-only content still passes.
            if (content.isEmpty()) {
                showMsg("内容不能为空")
                return
            }
            // Only the content is changed here; time and position are shown as they are.
            mItemInfo.content = content
            // mItemInfo is changed in place before the call, so a false itemUpdateResult leaves
            // the screen open with the edited object.
            mViewModel.itemUpdate(mItemInfo)
        }

        override fun onLeft() {
        }
    }

    private val mDeleteDialog by lazy {
        ConfirmDialog.Builder().run {
            setMsg(getString(R.string.matter_item_delete_ensure))
            setLeftText(getString(R.string.nav_cancel))
            setClick(mDeleteClick)
            build()
        }
    }

    private val mDeleteClick = object : ConfirmDialog.Click {
        override fun onRight() {
            // The outcome arrives through itemDeleteResult, which is observed in initView.
            mViewModel.itemDelete(mItemInfo)
        }
        override fun onLeft() {}
    }
}
