/*
 * Screen where the user photographs two ID card images, uploads each one and then submits both
 * uploaded references as a checker application. Tapping an image records its slot in imgIndex and
 * opens the photo dialog. The dialog's callback sends the chosen file to the view model's
 * uploadFile. The fileUploadResult observer then stores the returned string in img0 or img1 and
 * shows it. The apply button sends both strings only once both are set, and a true applyResult
 * closes the screen.
 */
package com.brivodor.myrec.app.room

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.brivodor.myrec.R
import com.brivodor.myrec.base.activitys.BaseActivity
import com.brivodor.myrec.ui.dialog.PhotoSelectDialog
import java.io.File

class CheckerApplyActivity : BaseActivity() {
    private val _viewModel by lazy { initViewModel(CheckerViewModel::class.java) }
    /**
     * Lazy, so mPhotoSelectCallBack, declared further down, is already assigned when the dialog is
     * first built on a tap.
     */
    private val _photoDialog by lazy { PhotoSelectDialog().setCallBack(mPhotoSelectCallBack) }

    private lateinit var _viewIdCardImg0: ImageView
    private lateinit var _viewIdCardImg1: ImageView
    private lateinit var _viewBtn: TextView
    // Which ID card image (0 or 1) the next uploaded file belongs to
    private var imgIndex: Int = 0
    /**
     * Upload result string for slot 0, null until that upload succeeds; the apply button checks
     * it.
     */
    private var img0: String? = null
    private var img1: String? = null

    private val mPhotoSelectCallBack = object : PhotoSelectDialog.PhotoSelectCallBack {
        override fun onSuccess(file: File) {
            showLoading(false)
            // The result does not come back here; it arrives later through fileUploadResult.
            _viewModel.uploadFile(file)
        }

        override fun onStartCompress() {
            showLoading(true)
        }

        override fun onSelectFail(e: Throwable) {
            showMsg(e.message?:"error")
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.checker_apply_activity
    }

    override fun initView(view: View?) {
        _viewIdCardImg0 = findViewById(R.id.idcard_img0)
        _viewIdCardImg1 = findViewById(R.id.idcard_img1)
        _viewBtn = findViewById(R.id.btn_apply)

        topbar.setTitle(getString(R.string.checker_apply_title))
                .setRightText(getString(R.string.checker_apply_demo), object :View.OnClickListener{
                    override fun onClick(view: View) {
                        startActivity(Intent(this@CheckerApplyActivity, CheckerDemoActivity::class.java))
                    }
                })

        _viewIdCardImg0.setOnClickListener {
            uploadImage(0)
        }
        _viewIdCardImg1.setOnClickListener {
            uploadImage(1)
        }
        _viewBtn.setOnClickListener {
            // If either image has not been uploaded yet, the tap does nothing and shows no
            // message.
            if(img0 != null && img1 != null){
                _viewModel.apply(img0!!, img1!!)
            }
        }

        _viewModel.applyResult.observe(this, Observer {
            // On false the screen stays open so the user can try again; the view model has already
            // shown the server message.
            if(it){
                finish()
            }
        })

        _viewModel.fileUploadResult.observe(this, Observer {
            // The slot is chosen from imgIndex as it is when the result arrives, so after tapping
            // image 1 the string goes to img1 and _viewIdCardImg1.
            when(imgIndex){
                0->{
                    img0 = it
                    loadImage(_viewIdCardImg0, it)
                }
                1->{
                    img1 = it
                    loadImage(_viewIdCardImg1, it)
                }
            }
        })
    }

    private fun uploadImage(type: Int) {
        // Must be set before the dialog shows, because the upload observer uses it to pick the
        // target slot.
        imgIndex = type
        _photoDialog.show(supportFragmentManager, "php")
    }

    /**
     * The url is the string returned by the upload, and Glide loads it into the tapped card view.
     */
    private fun loadImage(view: ImageView, url: String) {
        Glide.with(this).load(url).into(view)
    }
}
