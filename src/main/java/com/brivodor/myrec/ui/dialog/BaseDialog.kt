/*
 * Base for dialog fragments: onCreate hands the arguments to initArgs, then onCreateDialog builds
 * a styled Dialog without a title, lets initDialog set its content from getLayoutId, and sizes it
 * through initWindow. show and dismiss both check isShowing, so a second show or an extra dismiss
 * does nothing.
 */
package com.brivodor.myrec.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.brivodor.myrec.R
import com.brivodor.myrec.utils.ScreenUtils

/**
 * 对话框基类
 */
abstract class BaseDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses always receive a Bundle, which is empty when no arguments were set.
        initArgs(arguments ?: Bundle())
    }

    open fun initArgs(bundle: Bundle) {

    }

    open fun getStyleId(): Int = R.style.DialogBase

    override fun show(manager: FragmentManager, tag: String?) {
        if (isShowing) return
        super.show(manager, tag)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), getStyleId()).apply {
            // Must run before initDialog calls setContentView, because window features cannot be
            // requested once content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE)//去除Dialog title
            initDialog(this)
            window?.let { initWindow(it) }
        }
    }

    /**设置Dialog居中、背景阴影,宽度为屏幕宽度的4/5*/
    open fun initWindow(window: Window) {

        window.apply {

            attributes = attributes.apply {
                gravity = Gravity.CENTER
                dimAmount = 0.5f//黑色透明度
                // Multiplying before dividing keeps the integer result exact: a 1080-pixel-wide
                // screen gives a width of 864.
                width = ScreenUtils.getScreenWidth(requireActivity()) * 4 / 5
            }
        }

    }

    open fun initDialog(dialog: Dialog) {
        dialog.setContentView(getLayoutId())
        dialog.setCanceledOnTouchOutside(true)// 触摸dialog外部取消
    }

    /**避免异常崩溃*/
    override fun dismiss() {
        if (isShowing) dismissAllowingStateLoss()
    }

    /**是否显示*/
    val isShowing: Boolean
        get() = this.isAdded && this.dialog?.isShowing == true//弹窗是否显示

    abstract fun getLayoutId(): Int//布局id
    protected fun getScreenWidth(): Int = resources.displayMetrics.widthPixels//获取屏幕宽度



}
