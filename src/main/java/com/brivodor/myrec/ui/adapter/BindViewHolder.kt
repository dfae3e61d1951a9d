/*
 * Exposes the binding that AppBindAdapter stored in the item view's tag, cast to the adapter's
 * binding type K.
 */
package com.brivodor.myrec.ui.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseViewHolder
import com.brivodor.myrec.R

class BindViewHolder<K : ViewDataBinding>(view: View) : BaseViewHolder(view) {
    val binding get() = itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as K
}
