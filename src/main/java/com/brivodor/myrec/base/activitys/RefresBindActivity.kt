/*
 * Refreshable activity that also carries a lateinit ViewDataBinding of type T, whose root view
 * comes from the two-argument initBindLayout with getLayoutId; isBinded starts false.
 */
package com.brivodor.myrec.base.activitys

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import com.brivodor.myrec.base.IBindView

/**
 * 带有下拉刷新和数据绑定的 Activity 父类
 */
abstract class RefresBindActivity<T : ViewDataBinding> : RefreshActivity(), IBindView<T> {
    override lateinit var bind: T
    override var isBinded = false


    override fun initBindLayout(inflater: LayoutInflater): View {
        return initBindLayout(inflater, getLayoutId())
    }
}
