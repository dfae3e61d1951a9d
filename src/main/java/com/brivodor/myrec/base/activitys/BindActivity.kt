/*
 * Base for activities whose content is a data binding layout. initBindLayout passes getLayoutId to
 * the two-argument IBindView version, and a non-null result replaces the normal layout in
 * AbsActivity.
 */
package com.brivodor.myrec.base.activitys

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import com.brivodor.myrec.base.IBindView

/**
 * Binding布局
 * 使用该类时必需继承BindActivity<T:ViewDataBinding>
 * 同时给定layoutId，该layoutId必需为对应Binding的xml布局
 */
abstract class BindActivity<T : ViewDataBinding> : BaseActivity(), IBindView<T> {


    override var isBinded: Boolean = false
    /**
     * bind is lateinit, so reading it before it is assigned throws.
     */
    override lateinit var bind: T

    override fun initBindLayout(inflater: LayoutInflater): View? {
        return this.initBindLayout(inflater, getLayoutId())
    }
}
