/*
 * Shows a one-field text prompt set up through a nested builder. The builder collects title,
 * starting text, hint, tag, cancelability and callback, and build() hands it to the dialog.
 * initDialog applies these to the dialog_input views once the dialog exists. Confirming sends the
 * field's current text and the builder's tag through CallBack, then dismisses; cancelling only
 * dismisses.
 */
package com.brivodor.myrec.ui.dialog

import android.app.Dialog
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView

import com.brivodor.myrec.R

class InputDialog(private val builder: Builder = Builder()) : BaseDialog() {
    private lateinit var tvTitle: AppCompatTextView
    private lateinit var et: AppCompatEditText
    private lateinit var btnCancel: AppCompatTextView
    private lateinit var btnEnsure: AppCompatTextView

    /**
     * Each with-named setter returns the same builder through apply, so calls chain before
     * build(); cancelable has no setter and stays false unless assigned directly.
     */
    class Builder {
        var callBack: CallBack? = null
        var tag:Int = 0
        var title: String = ""
        var text = ""
        var hint = ""
        var cancelable = false
        @JvmName("withCallBack") fun setCallBack(callBack: CallBack?) = apply { this.callBack = callBack }
        @JvmName("withTag") fun setTag(tag: Int) = apply { this.tag = tag }
        @JvmName("withTitle") fun setTitle(title: String) = apply { this.title = title }
        @JvmName("withText") fun setText(text: String) = apply { this.text = text }
        @JvmName("withHint") fun setHint(hint: String) = apply { this.hint = hint }
        fun build(): InputDialog {
            return InputDialog(this)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_input
    }

    override fun initDialog(dialog: Dialog) {
        super.initDialog(dialog)
        tvTitle = dialog.findViewById(R.id.dialog_title)
        et = dialog.findViewById(R.id.dialog_et)
        btnCancel = dialog.findViewById(R.id.dialog_btn_cancel)
        btnEnsure = dialog.findViewById(R.id.dialog_btn_ensure)
        dialog.apply {
            setCancelable(builder.cancelable)
            setCanceledOnTouchOutside(builder.cancelable)
        }
        et.apply {
           setText(builder.text)
            hint = builder.hint
            // Puts the cursor after the starting text; for example, text "abc" gives selection 3.
            setSelection(text.toString().length)
        }
        // An empty title hides the title view instead of showing a blank line.
        if (builder.title.isEmpty()){
            tvTitle.visibility = View.GONE
        }else{
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = builder.title
        }
        btnCancel.visibility = View.VISIBLE
        btnCancel.setOnClickListener {
            this@InputDialog.dismiss()
        }
        btnEnsure.setOnClickListener {
            // The tag lets one CallBack tell apart several dialogs it opened, and the text is read
            // at click time, so it includes the user's edits.
            builder.callBack?.onEnsure(et.text.toString(),builder.tag)
            dismiss()
        }
    }

    interface CallBack {
        fun onEnsure(content: String,tag:Int)
    }
}
