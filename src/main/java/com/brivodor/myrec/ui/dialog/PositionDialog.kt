/*
 * Edits a single text value. get() stores the default in the arguments bundle, and initArgs reads
 * it into defPos before initDialog prefills the field. Confirming passes the field's current text
 * to OnConfirm and dismisses.
 */
package com.brivodor.myrec.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView

import com.brivodor.myrec.R

class PositionDialog : BaseDialog() {

    companion object {
        private const val TAG_POS = "TAG"
        /**
         * The default travels in the arguments bundle under TAG_POS, and initArgs reads it back,
         * falling back to empty if the key is missing.
         */
        fun get(def: String = ""): PositionDialog {
            val dialog = PositionDialog()
            val bundle = Bundle()
            bundle.putString(TAG_POS, def)
            dialog.arguments = bundle
            return dialog
        }
    }

    private var defPos: String = ""

    private var callBack: OnConfirm? = null


    override fun getLayoutId(): Int {
        return R.layout.dialog_position
    }

    override fun initArgs(bundle: Bundle) {
        defPos = bundle.getString(TAG_POS, "")
    }

    override fun initDialog(dialog: Dialog) {
        super.initDialog(dialog)
        val et = dialog.findViewById<EditText>(R.id.dialog_et)
        et.setText(defPos)
        val btnCancel = dialog.findViewById<TextView>(R.id.btn_cancel)
        val btnEnsure = dialog.findViewById<TextView>(R.id.btn_ensure)
        btnCancel.setOnClickListener {
            this.dismiss()
        }
        btnEnsure.setOnClickListener {
            // With no callback set, confirming only closes the dialog.
            callBack?.onEnsure(et.text.toString())
            this.dismiss()
        }
    }

    fun setCallBack(cal: OnConfirm): PositionDialog {
        this.callBack = cal
        return this
    }

    interface OnConfirm {
        fun onEnsure(pos: String)
    }
}
