/*
 * Shows one matter with its items. The start method serializes the matter to JSON in the intent,
 * and initArgs parses it back into mMatter. onResume asks MatterViewModel for the detail on every
 * resume, and the matterDetail observer binds it and replaces the adapter's list. Buttons and list
 * taps either open the update screens or send delete and update requests through the view model,
 * and text in the add field is sent as a new item on the Done action. On destroy, saveItemToSql is
 * called on the view model before the activity is torn down.
 */
package com.brivodor.myrec.app.record.matter

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import com.brivodor.myrec.MyApp
import com.brivodor.myrec.R
import com.brivodor.myrec.app.record.matter.adapter.MatterItemAdapter
import com.brivodor.myrec.app.record.matter.model.MatterDetail
import com.brivodor.myrec.app.record.matter.model.MatterEntity
import com.brivodor.myrec.app.record.matter.model.MatterItemEntity
import com.brivodor.myrec.app.record.matter.vm.MatterViewModel
import com.brivodor.myrec.base.activitys.BindActivity
import com.brivodor.myrec.databinding.MatterDetailActivityBinding
import com.brivodor.myrec.ui.widget.SyLinearLayoutManager
import com.brivodor.myrec.utils.JsonUtils

class MatterDetailActivity : BindActivity<MatterDetailActivityBinding>() {

    companion object {
        fun start(context: Activity, matter: MatterEntity) {
            val intent = Intent(context, MatterDetailActivity::class.java)
            // The matter travels as a JSON string under the key "matter", the same key initArgs
            // reads back.
            intent.putExtra("matter", JsonUtils.toJson(matter))
            context.startActivity(intent)
        }
    }

    private  lateinit var mMatter: MatterEntity
    override fun initArgs(bundle: Bundle) {
        val data = bundle.getString("matter", "")
        // A missing extra yields the empty default, so the screen shows a message and closes
        // instead of parsing.
        if (data.isNullOrEmpty()) {
            showMsg("数据为空")
            finish()
            return
        }
        mMatter = JsonUtils.toBean(data, MatterEntity::class.java)
    }
    override fun getLayoutId(): Int = R.layout.matter_detail_activity

    private val mViewModel  by lazy {
        initViewModel(MatterViewModel::class.java)
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from an update screen fetches the detail again.
        mViewModel.getDetail(mMatter)
    }

    private val mAdapter: MatterItemAdapter  by lazy {
        MatterItemAdapter()
    }

    override fun initView(view: View?) {
        topbar.visibility = View.GONE
        bind.recylerView.layoutManager = SyLinearLayoutManager(this)
        bind.recylerView.adapter = mAdapter
        bind.add.addPosition.text = MyApp.user.position
        bind.btnDelete.apply {
            // Assigning the flags replaces any the paint already had, leaving only underline and
            // anti-aliasing.
            paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
        bind.btnEnd.apply {
            paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
        bind.btnTopBack.setOnClickListener {
            onBackPressed()
        }
        bind.btnDelete.setOnClickListener {
            detele()
        }
        bind.btnEnd.setOnClickListener {
            end()
        }
        bind.updateBtn.setOnClickListener {
            // Does nothing until a detail has loaded; the loaded detail, not the matter from the
            // intent, is handed to the update screen.
            mViewModel.matterDetail.value?.apply {
                MatterUpdateActivity.start(this@MatterDetailActivity,this)
            }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            MatterItemUpdateActivity.start(this,mAdapter.data[position])
        }
        bind.add.addContent.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE){
                onEditDone(v.text.toString())
            }
            // Returning true consumes every editor action, whether it is Done or not.
            true
        }

        mViewModel.matterDetail.observe(this, Observer<MatterDetail> {
            bind.matter = it
            showList(it.itemsList)
        })
        mViewModel.deleteResult.observe(this, Observer<Boolean> {
            // A refused delete keeps the screen; the server's message is already shown.
            if (!it) return@Observer
            showMsg("删除成功")
            finish()
        })
    }

    private fun onEditDone(content : String) {
        if (content.isEmpty()) {
            showMsg("内容不能为空")
            return
        }
        val item = MatterItemEntity(mMatter.id,content)
        // When the matter's id is 0, the item also carries the matter's oid.
        if (mMatter.id == 0) {
            item.matterOId = mMatter.oid
        }
        mViewModel.addItem(item)
        // The field is cleared as soon as the request is made, whatever its outcome.
        bind.add.addContent.setText("")
    }

    private fun showList(itemsList: List<MatterItemEntity>?) {
        mAdapter.run {
            setNewData(itemsList)
            notifyDataSetChanged()
        }
    }

    private fun detele() {
        mViewModel.delete(mMatter)
    }

    private fun end() {
        // Sets the status to 3 and saves the whole matter, as last loaded, through update.
        val matter = mViewModel.matterDetail.value ?: mMatter
        matter.matterStatus = 3
        mViewModel.update(matter)
    }

    override fun onDestroy() {
        // saveItemToSql runs on every destroy, including the finish that follows a successful
        // delete.
        mViewModel.saveItemToSql()
        super.onDestroy()
    }
}
