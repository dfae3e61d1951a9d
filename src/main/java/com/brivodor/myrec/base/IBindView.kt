/*
 * Lets a screen inflate its data-binding layout once and reuse it: initBindLayout fills bind and
 * sets isBinded, so later calls return the same root view.
 */
package com.brivodor.myrec.base

import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

interface IBindView<T: ViewDataBinding> {

    var isBinded: Boolean

    var bind: T

    fun initBindLayout(inflater: LayoutInflater, layoutId: Int): View {
        if (!isBinded) {
            bind = DataBindingUtil.inflate(inflater, layoutId, null, false)
            isBinded = true
        }
        return bind.root
    }

}

fun <T : ViewDataBinding> IBindView<T>.getBind(): T = bind
