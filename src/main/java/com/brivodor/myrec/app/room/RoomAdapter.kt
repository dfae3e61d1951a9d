/*
 * Binds each QABean into a room list row: title, comment count, the item's label names, a
 * horizontal image strip, the read count and, unless `from` is 99, a like section. `mLabels` maps
 * tag types to text and is built from `MyApp.tags()` once, on the first bind that reads it. Taps
 * on the top image and on `like_tv` are only registered with `addOnClickListener`, so the
 * adapter's item-child click listener handles them.
 */
package com.brivodor.myrec.app.room

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.brivodor.myrec.MyApp
import com.brivodor.myrec.R
import com.brivodor.myrec.app.question.QABean
import com.brivodor.myrec.app.question.QAImgAdapter
import com.brivodor.myrec.ui.adapter.AppBaseAdapter

class RoomAdapter @JvmOverloads constructor(val from: Int = 0) :
    AppBaseAdapter<QABean>(R.layout.room_main_item) {
    /**
     * Built once and then reused, so tags loaded after the first bind never show; if two tags
     * share a type, the later one overwrites the earlier.
     */
    private val mLabels by lazy {
        val map = HashMap<Int, String>()
        MyApp.tags().forEach { map[it.type] = it.content }
        map
    }

    override fun convert(helper: BaseViewHolder?, item: QABean?) {
        if (helper == null || item == null) return
        helper.addOnClickListener(R.id.img_top_view)
        helper.getView<AppCompatTextView>(R.id.title).text = item.title
        helper.getView<AppCompatTextView>(R.id.comment_tv).text =
            mContext.getString(R.string.room_list_comment_count, item.replyNum)
        // For example, labels [3, 7] with only type 3 in the map give a space followed by that
        // tag's text; an empty label list gives empty text, which also clears a recycled row.
        val buffer = StringBuffer()
        val labels = item.getLabels()
        labels.forEach {
            // A label is shown only when its type is among the loaded tags, with a leading space.
            if (mLabels.containsKey(it)) {
                buffer.append(" ")
                buffer.append(mLabels[it])
            }
        }
        helper.getView<AppCompatTextView>(R.id.type_tv).text = buffer

        // Items with images get a fresh horizontal image adapter; the others clear a recycled one.
        if (item.imgList().isNotEmpty()) {
            val v = helper.getView<RecyclerView>(R.id.img_list)
            v.layoutManager = LinearLayoutManager(
                mContext, LinearLayoutManager.HORIZONTAL, false
            )
            // A new adapter and layout manager are created on every bind rather than reusing the
            // ones left on a recycled row.
            val adapter = QAImgAdapter()
            v.adapter = adapter
            adapter.setNewData(item.imgList())
            adapter.notifyDataSetChanged()
        } else {
            // Removing the adapter keeps a recycled row from showing the previous item's images.
            helper.getView<RecyclerView>(R.id.img_list).adapter = null
        }

        helper.getView<AppCompatTextView>(R.id.watch_tv).text = item.readNum.toString()
        val v = helper.getView<ConstraintLayout>(R.id.like_layout)
        // With `from` at 99 the like and chat counts are not bound and the `like_tv` click is not
        // registered.
        if (from == 99) {
            v.visibility = View.GONE
        } else {
            v.visibility = View.VISIBLE

            val tv = helper.getView<AppCompatTextView>(R.id.like_tv)
            // Both icons are loaded on every bind, even though only one is used.
            val unlikedIcon = ContextCompat.getDrawable(mContext, R.drawable.img_nav_like_0)
            val likedIcon = ContextCompat.getDrawable(mContext, R.drawable.img_nav_like_1)
            // Only `isLike == 1` counts as liked; every other value gets the grey unliked style.
            if (item.isLike == 1) {
                tv.setTextColor(Color.parseColor("#88482C"))
                tv.setCompoundDrawablesWithIntrinsicBounds(likedIcon, null, null, null)
            } else {
                tv.setTextColor(Color.parseColor("#A2A2A2"))
                tv.setCompoundDrawablesWithIntrinsicBounds(unlikedIcon, null, null, null)
            }

            tv.text = item.likeNum.toString()
            // `chat_tv` shows the same `replyNum` that the comment text above uses.
            helper.getView<AppCompatTextView>(R.id.chat_tv).text = item.replyNum.toString()
            helper.addOnClickListener(R.id.like_tv)
        }
    }
}
