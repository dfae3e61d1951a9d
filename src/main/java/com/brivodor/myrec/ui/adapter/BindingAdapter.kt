/*
 * Defines data-binding layout attributes: "html" renders a string as HTML text, while "profile"
 * and "imgUrl" load images into an ImageView with Glide and fall back to a default profile
 * drawable.
 */
package com.brivodor.myrec.ui.adapter

import android.os.Build
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.brivodor.myrec.R

/**String 转 HTML text*/
@BindingAdapter("html")
fun textHtml(textView: TextView, html: String) {
    // Android N and later use the overload that takes flags; older versions only have the
    // single-argument form.
    textView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        Html.fromHtml(html, 0)
    else
        Html.fromHtml(html)
}

/**
 * 加载圆形头像
 * */
@BindingAdapter("profile")
fun profileUrl(imageView: ImageView, url: String?) {
    // Both branches crop the image to a circle; only a non-empty url gets the default drawable as
    // placeholder and error image.
    when {
        url.isNullOrEmpty() -> {
            Glide.with(imageView)
                .load(url)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(imageView)
        }
        else -> {
            Glide.with(imageView)
                .load(url)
                .placeholder(R.drawable.img_profile_default)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .error(R.drawable.img_profile_default)
                .into(imageView)
        }

    }


}


@BindingAdapter("imgUrl")
fun imgUrl(imageView: ImageView, url: String) {
    // An empty url loads the default drawable directly instead of starting a request for the url.
    if (url.isEmpty()) {
        Glide.with(imageView)
            .load(R.drawable.img_profile_default)
            .into(imageView)
    } else {
        Glide.with(imageView)
            .load(url)
            .placeholder(R.drawable.img_profile_default)
            .error(R.drawable.img_profile_default)
            .into(imageView)
    }
}
