/*
 * Makes each list item view a data-binding root: the binding is created when the view is inflated
 * and kept in the view's tag under a fixed id, where BindViewHolder reads it back as K.
 */
package com.brivodor.myrec.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brivodor.myrec.R

abstract class AppBindAdapter<T, K : ViewDataBinding>(layoutResId: Int) :
    BaseQuickAdapter<T, BindViewHolder<K>>(layoutResId) {
    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding: ViewDataBinding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false)
        return binding.root.also { it.setTag(R.id.BaseQuickAdapter_databinding_support, binding) }
    }
}
