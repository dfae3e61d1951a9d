/*
 * Contract for screens that declare a layout and a Topbar and say how their content view is
 * inflated. getTopbar is an extension accessor.
 */
package com.brivodor.myrec.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.brivodor.myrec.ui.widget.Topbar

interface IView {

    @LayoutRes
    fun getLayoutId(): Int

    var topbar: Topbar

    fun initView(view: View?)

    fun initParentLayout(rootView:View): ViewGroup

    fun initArgs(bundle: Bundle) = Unit

    fun initBindLayout(inflater: LayoutInflater): View? = null

    /**
     * Inflates the layout with no parent, so the root view's layout params are not applied.
     */
    fun initNormalLayout(inflater: LayoutInflater): View = inflater.inflate(getLayoutId(), null)

}

fun IView.getTopbar(): Topbar = topbar
