/*
 * Binds each SeekMonthBean to a seek-bar row and, when canUpdate is true, lets the user drag it. A
 * drag writes the new level into the bean, rebinds it so its text refreshes, and reports the row
 * position and progress to the optional callback.
 */
package com.brivodor.myrec.app.record.seek

import android.widget.SeekBar
import com.brivodor.myrec.R
import com.brivodor.myrec.databinding.SeekMonthItemBinding
import com.brivodor.myrec.ui.adapter.AppBindAdapter
import com.brivodor.myrec.ui.adapter.BindViewHolder

class SeekMonthAdapter(private val canUpdate: Boolean = true, private val mCallBack: SeekCallBack? = null) : AppBindAdapter<SeekMonthBean, SeekMonthItemBinding>(R.layout.seek_month_item) {

    override fun convert(helper: BindViewHolder<SeekMonthItemBinding>?, item: SeekMonthBean?) {
        if (helper == null) {
            return
        }
        helper.binding.seekItem = item

        // A new listener is set on every bind, so a recycled holder writes to and reports on its
        // current item.
        helper.binding.vseekbar.setEnabled(canUpdate)
        helper.binding.vseekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) {
                item?.quotaLevel = progress
                // Reassigning the same bean makes the binding re-read it, so shown values such as
                // the quota text follow the new level.
                helper.binding.seekItem = item
                mCallBack?.onProgressChanged(helper.adapterPosition, progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }
}
