/*
 * Lets the user take a photo or pick one from the gallery, then compresses it and reports the
 * result through PhotoSelectCallBack. Each button first requests runtime permissions through
 * RxPermissions, and on grant it starts a camera or pick intent with startActivityForResult.
 * onActivityResult turns that result into a local file path. onSelectSuccess compresses the file
 * on an IO thread, first with ImageUtils and then with Luban, and delivers the output on the main
 * thread. Each success or failure path ends in dismiss(), which also clears a pending compression
 * subscription.
 */
package com.brivodor.myrec.ui.dialog

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import android.view.Gravity
import android.view.Window

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider

import com.tbruyelle.rxpermissions2.RxPermissions
import com.brivodor.myrec.R
import com.brivodor.myrec.utils.ImageUtils

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream

import top.zibin.luban.Luban

class PhotoSelectDialog : BaseDialog() {

    companion object {
        /**
         * The request codes tell the two activity results apart in onActivityResult, and the
         * authority must match the FileProvider the app declares.
         */
        private const val REQUESTCODE_PICK = 9001
        private const val REQUESTCODE_TAKE = 9002
        private const val FILE_PROVIDER = "com.brivodor.myrec.fileprovider"
    }

    private var mCallBack: PhotoSelectCallBack? = null
    /**
     * This is the camera's output target, kept as a field because onActivityResult checks it after
     * the camera app has written to it.
     */
    private var mTakePhotoFile: File? = null

    /**
     * Tracks the compression subscription so that dismiss() can dispose it.
     */
    private val mSubManager = CompositeDisposable()

    override fun getLayoutId(): Int {
        return R.layout.dialog_photo_select
    }

    override fun initWindow(window: Window) {
        val wlp = window.attributes
        wlp.gravity = Gravity.BOTTOM
        wlp.dimAmount = 0.5f //遮罩层

        // The dialog sits at the bottom at 90% of screen width; for example, 1080 px gives 1080 *
        // 9 / 10 = 972 px.
        wlp.width = getScreenWidth() * 9 / 10
        window.attributes = wlp
    }

    override fun initDialog(dialog: Dialog) {
        super.initDialog(dialog)
        val takePhoto = dialog.findViewById<AppCompatTextView>(R.id.take_photo)
        val album = dialog.findViewById<AppCompatTextView>(R.id.album)
        dialog.findViewById<AppCompatTextView>(R.id.cancel_btn)
                .setOnClickListener { this.dismiss() }
        takePhoto.setOnClickListener {
            RxPermissions(this)
                    .request(Manifest.permission.CAMERA)
                    .subscribe { granted ->
                        if (granted) {
                            takePhoto()
                        } else {
                            // A denial goes through onSelectFail, which notifies the callback and
                            // closes the dialog.
                            onSelectFail("\u6ca1\u6709\u6743\u9650")
                        }
                    }
        }
        album.setOnClickListener {
            checkAlbumPermission()
        }
    }

    private fun checkAlbumPermission() {
        RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe { granted ->
                    if (granted) {
                        selectAlbum()
                    } else {
                        onSelectFail("\u6ca1\u6709\u6743\u9650")
                    }
                }
    }

    /**
     * 拍照并写入
     */
    fun takePhoto() {
        // Deletes the file from any earlier capture before making a new target in the take
        // directory.
        mTakePhotoFile?.delete()
        mTakePhotoFile = File(ImageUtils.getTakeDir(requireContext()), generateFileName())
        val intent =
                Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The camera app gets a FileProvider content URI instead of a raw path, and EXTRA_OUTPUT
        // tells it where to write the full-size image.
        val uri = FileProvider.getUriForFile(requireContext(), FILE_PROVIDER, mTakePhotoFile!!)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent.putExtra("orientation", 0)
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        startActivityForResult(intent, REQUESTCODE_TAKE)
    }

    /**
     * 用当前时间给取得的图片命名
     */
    private fun generateFileName(): String {
        // Whole seconds since the epoch; for example, 1234567 ms gives "1234.jpg".
        return "${System.currentTimeMillis() / 1000}.jpg"
    }

    private fun selectAlbum() {
        val intent = Intent()
        // 开启Pictures画面Type设定为image
        intent.action = Intent.ACTION_PICK
        intent.type = "image/*"
        startActivityForResult(intent, REQUESTCODE_PICK)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled or failed activity is ignored: the dialog stays open and the callback is not
        // told.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // A capture counts only if the target file exists. Otherwise control falls past the pick
        // check and nothing is reported for that request.
        if (requestCode == REQUESTCODE_TAKE && mTakePhotoFile != null && mTakePhotoFile!!.exists()) {
            onSelectSuccess(mTakePhotoFile!!.path)
            return
        }
        if (requestCode == REQUESTCODE_PICK) {
            if (data == null) {
                onSelectFail("File data is empty")
                return
            }
            val uri = data.data
            // A null URI also ends without any callback.
            if (uri != null) {
                //查询选择图片
                val filePathColumn = arrayOf(MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns._ID)
                val cursor = requireActivity().contentResolver
                        .query(
                                uri,
                                filePathColumn,
                                null,
                                null,
                                null
                        )
                //返回 没找到选择图片
                if (cursor == null) {
                    onSelectFail("File is empty")
                    return
                }
                //移动到开头 获取图片名称
                cursor.moveToFirst()
                // The display name from the cursor's first row becomes the local file name.
                val fileName = cursor.getString(cursor.getColumnIndex(filePathColumn[0]))
                cursor.close()
                // The picked content is copied into the take directory, so later steps work on a
                // real file path instead of a URI.
                val inputStream = requireContext().contentResolver.openInputStream(uri)
                if (inputStream != null) {
                    // 只取文件名，避免路径穿越
                    val realFile = File(ImageUtils.getTakeDir(requireContext()), File(fileName).name)
                    inputStream.use { input ->
                        FileOutputStream(realFile).use { fos ->
                            fos.write(input.readBytes())
                        }
                    }
                    onSelectSuccess(realFile.path)
                } else {
                    onSelectFail("File select failed")
                }
            }
        }
    }

    /**
     * Wraps the message in an Exception, so these failures and compression errors reach the same
     * onSelectFail(Throwable).
     */
    fun onSelectFail(msg: String) {
        mCallBack?.onSelectFail(Exception(msg))
        dismiss()
    }

    /**
     * 选择结束后压缩图片
     */
    private fun onSelectSuccess(path: String?) {
        // A null or empty path becomes a failure before any compression starts.
        if (path == null || path.isEmpty()) {
            onSelectFail("File is empty")
            return
        }
        Single.just(path)
                .subscribeOn(Schedulers.io())
                .map {
                    // Compression runs in two stages. ImageUtils first makes an intermediate file;
                    // Luban then writes into the luban image directory, leaves files under 150 KB
                    // as they are, and keeps the intermediate file's name.
                    val compressFile = ImageUtils.compressToFile(requireActivity(), File(path))
                    Luban.with(requireActivity())
                            .load(compressFile)
                            .setTargetDir(ImageUtils.getImageDir(requireContext(), "luban").path)
                            .ignoreBy(150)
                            .setRenameListener { compressFile.name }.get()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .apply {
                    // onSubscribe runs before the IO work, so the callback can show progress, and
                    // the disposable is registered for dismiss() to cancel.
                    subscribe(object : SingleObserver<List<File>> {
                        override fun onSubscribe(d: Disposable) {
                            mSubManager.add(d)
                            mCallBack?.onStartCompress()
                        }

                        override fun onSuccess(t: List<File>) {
                            // Only one file is loaded, so the first list element is the compressed
                            // result.
                            mCallBack?.onSuccess(t[0])
                            dismiss()
                        }

                        override fun onError(e: Throwable) {
                            mCallBack?.onSelectFail(e)
                            dismiss()
                        }
                    })
                }
    }

    override fun dismiss() {
        // Disposing before super.dismiss() stops an in-flight compression from reporting after the
        // dialog closes.
        mSubManager.clear()
        super.dismiss()
    }

    fun setCallBack(call: PhotoSelectCallBack): PhotoSelectDialog {
        mCallBack = call
        return this
    }

    interface PhotoSelectCallBack {
        /**
         * 压缩成功
         * @param file 压缩后图片
         */
        fun onSuccess(file: File)

        /**
         * 开始压缩
         */
        fun onStartCompress()

        /**
         * 失败
         */
        fun onSelectFail(e: Throwable)
    }
}
