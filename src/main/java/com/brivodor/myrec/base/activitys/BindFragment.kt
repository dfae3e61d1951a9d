/*
 * Fragment base that holds a lateinit data-binding object of type T and builds its root view by
 * passing getLayoutId to the two-argument initBindLayout.
 */
package com.brivodor.myrec.base.activitys

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import com.brivodor.myrec.base.IBindView

abstract class BindFragment<T : ViewDataBinding> : BaseFragment(), IBindView<T> {
    override var isBinded = false
    override lateinit var bind: T
    
    override fun initBindLayout(inflater: LayoutInflater): View {
        return initBindLayout(inflater, getLayoutId())
    }
}
