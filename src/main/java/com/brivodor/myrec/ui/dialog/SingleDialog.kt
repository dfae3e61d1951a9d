/*
 * Shows a bottom-anchored chooser with two option labels and a cancel button, and reports which
 * option was tapped. Callers build it with get(), which puts the labels in the arguments bundle,
 * then attach a listener through setOnClick. initArgs reads the labels into _ops, initDialog
 * writes them onto the two text views and wires the clicks, and initWindow positions and sizes the
 * window. Every tap, on an option or on cancel, dismisses the dialog.
 */
package com.brivodor.myrec.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import com.brivodor.myrec.R
import com.brivodor.myrec.utils.Logg
import com.brivodor.myrec.utils.ScreenUtils

class SingleDialog : BaseDialog() {

    private var mCallBack: CallBack? = null
    /**
     * This is lateinit and initDialog reads it, so initArgs must assign it first or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _ops: Array<String>

    override fun initArgs(bundle: Bundle) {
        // A bundle without the array falls back to two placeholder labels. Only _ops[0] and
        // _ops[1] are read.
        _ops = bundle.getStringArray(TAG_ARRAY) ?: arrayOf("A", "B")
    }

    override fun initDialog(dialog: Dialog) {
        super.initDialog(dialog)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        val option0 = dialog.findViewById<AppCompatTextView>(R.id.select_0)
        val option1 = dialog.findViewById<AppCompatTextView>(R.id.select_1)
        val cancel = dialog.findViewById<AppCompatTextView>(R.id.cancel_btn)
        option0.text = _ops[0]
        option1.text = _ops[1]

        option0.setOnClickListener {
            // The index is the label's position in _ops, so callers can switch on 0 or 1 instead
            // of comparing text.
            mCallBack?.onSelect(0, option0.text.toString())
            dismiss()
        }
        option1.setOnClickListener {
            mCallBack?.onSelect(1, option1.text.toString())
            dismiss()
        }

        cancel.setOnClickListener {
            dismiss()
        }

    }

    override fun initWindow(window: Window) {
        val attributes = window.attributes
        attributes.gravity = Gravity.BOTTOM
        attributes.dimAmount = 0.5f
        val screenWidth = ScreenUtils.getScreenWidth(requireActivity())
        // Integer math: a 1080-pixel screen gives 1080 * 4 / 5 = 864 pixels.
        attributes.width = screenWidth * 4 / 5
        Logg.d("screenWidth::::${attributes.width}")
        window.attributes = attributes
    }

    fun setOnClick(callback: CallBack): SingleDialog {
        this.mCallBack = callback
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_single
    }

    companion object {
        private const val TAG_ARRAY = "TAG_OPS"
        fun get(ops: Array<String>): SingleDialog {
            val dialog = SingleDialog()
            val bundle = Bundle().apply {
                putStringArray(TAG_ARRAY, ops)
            }
            dialog.arguments = bundle
            return dialog
        }
    }

    interface CallBack {
        fun onSelect(index: Int, ops: String)
    }
}
