/*
 * Binds ImageBean items to a photo cell, loading with Glide the remote URL when present or else
 * the local file, and reports taps on the remove icon through the adapter's child-click listener.
 */
package com.brivodor.myrec.ui.dialog

import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.brivodor.myrec.R
import com.brivodor.myrec.ui.adapter.AppBaseAdapter

/**图片列表适配器*/
class ImageAdapter : AppBaseAdapter<ImageBean>(R.layout.dialog_record_img_item) {

    override fun convert(helper: BaseViewHolder?, item: ImageBean?) {
        // A null holder or item skips binding.
        if (helper == null || item == null) return
        val ivPhoto = helper.getView<ImageView>(R.id.img_iv)//照片的控件
        //如果有远程URL
        if (!TextUtils.isEmpty(item.imgUrl)) {
            Glide.with(mContext)
                .load(item.imgUrl)
                .into(ivPhoto)
        } else if (item.imgFile != null) {//显示本地图片文件
            Glide.with(mContext)
                .load(item.imgFile!!)
                .into(ivPhoto)
        }
        // 添加移除按钮的点击事件
        helper.addOnClickListener(R.id.remove_iv)
    }

}
