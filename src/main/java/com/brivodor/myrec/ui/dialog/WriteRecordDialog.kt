/*
 * Presents a full-screen editor for a record's text and a horizontal strip of up to nine attached
 * images. The host reacts through CallBack. A tap on the upload area asks it for a picture, which
 * it hands back through addImage. The close button passes it the current text. Thumbnails are
 * removed inside the dialog through the adapter's child-click listener. getWriteContent packs the
 * text and image URLs into a DayParam, and setContent fills the editor after a delay.
 */
package com.brivodor.myrec.ui.dialog

import android.app.Dialog
import android.os.Handler
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivodor.myrec.R
import com.brivodor.myrec.app.record.day.DayParam

class WriteRecordDialog : BaseDialog() {

    private var callBack: CallBack? = null
    private var editText: EditText? = null

    //添加图片
    var imageList: ArrayList<ImageBean> = arrayListOf()
        /**
         * Callers can read the list but not replace it. addImage and the remove click change it in
         * place.
         */
        private set

    private val mAdapter: ImageAdapter by lazy { ImageAdapter() }

    override fun initWindow(window: Window) {
        val params = window.attributes
        params.gravity = Gravity.CENTER
        params.dimAmount = 0.5f
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params
    }

    override fun getStyleId(): Int {
        return R.style.DialoFull
    }

    override fun initDialog(dialog: Dialog) {
        super.initDialog(dialog)
        editText = dialog.findViewById(R.id.edit_et)
        val imgList = dialog.findViewById<RecyclerView>(R.id.img_list)
        imgList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        imgList.adapter = mAdapter

        val closeBtn = dialog.findViewById<ImageView>(R.id.reduce_iv)
        closeBtn.setOnClickListener {
            // The dialog does not dismiss itself here; closing is left to whoever handles onClose.
            callBack?.onClose(editText?.text.toString())
        }
        val imageAdd = dialog.findViewById<FrameLayout>(R.id.image_upload)
        imageAdd.setOnClickListener {
            callBack?.onImageAddClick()
        }
        mAdapter.setOnItemChildClickListener { _, view, i ->
            when (view.id) {
                R.id.remove_iv -> {
                    //移除选中图片
                    imageList.removeAt(i)
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    fun addImage(imgBean: ImageBean) {
        // Once nine images are present, further additions are silently ignored and no callback
        // fires.
        if (imageList.size >= 9) {
            return
        }
        imageList.add(imgBean)
        mAdapter.setNewData(imageList)
        mAdapter.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_record
    }

    fun getWriteContent(): DayParam {
        val content = editText?.text.toString()
        val imageParamList = imageList.map {
            // A null imgUrl becomes an empty string, so the result keeps one entry per image, in
            // order.
            return@map it.imgUrl ?: ""
        }
        return DayParam(content, imageParamList)
    }

    fun setCallBack(callBack: CallBack): WriteRecordDialog {
        this.callBack = callBack
        return this
    }

    /**
     * 延迟500ms设置输入框内容
     * @param content 输入框内容
     */
    fun setContent(content: String) {
        // The 500 ms delay gives initDialog time to look up edit_et. If editText is still null
        // when the task runs, the text is dropped.
        Handler().postDelayed({
            editText?.setText(content)
        }, 500)
    }

    interface CallBack {
        fun onImageAddClick()
        fun onImageRemove(imageList: ArrayList<ImageBean>)
        fun onClose(content: String)
    }
}
