/*
 * Shows a confirm dialog with a title, a message and up to two buttons, configured by a Builder
 * passed to the constructor. initDialog looks up the views in dialog_confirm and applies the
 * builder: an empty title hides the title and its line, an empty left text hides the left button,
 * and the right button is always shown. Clicks go to the builder's Click, and autoDismiss decides
 * whether the dialog closes.
 */
package com.brivodor.myrec.ui.dialog

import android.app.Dialog
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.brivodor.myrec.R

class ConfirmDialog(private val builder: Builder = Builder()) :
    BaseDialog() {

    private lateinit var _lineTitle: View
    private lateinit var _tvTitle: AppCompatTextView
    private lateinit var _tvMsg: AppCompatTextView
    private lateinit var _btnLeft: AppCompatTextView
    private lateinit var _btnRight: AppCompatTextView
    private lateinit var _line: View

    /**
     * Only msg, leftText and click have chaining setters; the other fields, title included, are
     * set directly or through the constructor.
     */
    data class Builder constructor(
        var msg: String = "",
        var leftText: String = "", var rightText: String = "",
        var click: Click? = null,
        var cancelable: Boolean = false,
        var autoDismiss: Boolean = true) {

        var title: String = ""

        /**
         * JvmName keeps these from clashing on the JVM with the setters Kotlin generates for the
         * same properties.
         */
        @JvmName("withMsg") fun setMsg(msg: String) = apply { this.msg = msg }
        @JvmName("withLeftText") fun setLeftText(leftText: String) = apply { this.leftText = leftText }
        @JvmName("withClick") fun setClick(click: Click?) = apply { this.click = click }

        fun build(): ConfirmDialog {
            return ConfirmDialog(this)
        }

    }

    interface Click {
        fun onLeft()
        fun onRight()
    }

    override fun initDialog(dialog: Dialog) {
        super.initDialog(dialog)
        _lineTitle = dialog.findViewById<View>(R.id.title_line)
        _tvTitle = dialog.findViewById(R.id.dialog_title)
        _tvMsg = dialog.findViewById(R.id.dialog_msg)
        _btnLeft = dialog.findViewById(R.id.dialog_btn_left)
        _btnRight = dialog.findViewById(R.id.dialog_btn_right)
        _line = dialog.findViewById(R.id.dialog_line_v)
        // cancelable governs both back-key and outside-touch cancelling, replacing the
        // outside-touch setting from BaseDialog.initDialog.
        dialog.setCancelable(builder.cancelable)
        dialog.setCanceledOnTouchOutside(builder.cancelable)
        _tvMsg.text = builder.msg
        if (builder.title.isEmpty()) {
            _tvTitle.visibility = View.GONE
            _lineTitle.visibility = View.GONE
        } else {
            _tvTitle.visibility = View.VISIBLE
            _lineTitle.visibility = View.VISIBLE
            _tvTitle.text = builder.title
        }
        if (builder.leftText.isNotEmpty()) {
            _btnLeft.visibility = View.VISIBLE
            _btnLeft.text = builder.leftText
            _btnLeft.setOnClickListener {
                if (builder.autoDismiss) dismiss()
                builder.click?.onLeft()
            }
        } else {
            _btnLeft.visibility = View.GONE
        }
        // Writing the default into the builder means rightText is never empty below, so the
        // divider depends only on leftText.
        if (builder.rightText.isEmpty()) builder.rightText = getString(R.string.nav_ensure)
        _btnRight.text = builder.rightText
        _btnRight.setOnClickListener {
            // Unlike the left button, the callback runs before the dismiss.
            builder.click?.onRight()
            if (builder.autoDismiss) dismiss()
        }
        if (builder.rightText.isNotEmpty() && builder.leftText.isNotEmpty()) {
            _line.visibility = View.VISIBLE
        } else {
            _line.visibility = View.GONE
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_confirm


}
