/*
 * Shows four indicator sliders bound to a list of SeekMainBean items and lets the user save a new
 * level for each one. The seekListResult observer copies each emitted list into _seekList and
 * hands it to the data binding. The slider listeners write progress into the matching bean, and
 * releasing a slider sends that bean's id and level to the view model. A menu button opens a
 * single-choice dialog whose first two options open the daily update and monthly pages. Slider i
 * is wired to _seekList[i], so the list order decides which bean each slider edits.
 */
package com.brivodor.myrec.app.record.home

import android.content.Intent
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.brivodor.myrec.R
import com.brivodor.myrec.app.record.home.vm.HomeMainViewModel
import com.brivodor.myrec.app.record.seek.SeekDayUpdateActivity
import com.brivodor.myrec.app.record.seek.SeekMainBean
import com.brivodor.myrec.app.record.seek.SeekMonthActivity
import com.brivodor.myrec.base.activitys.BindFragment
import com.brivodor.myrec.databinding.HomeSeekFragmentBinding
import com.brivodor.myrec.ui.dialog.SingleDialog

class HomeSeekFragment : BindFragment<HomeSeekFragmentBinding>() {

    /**
     * Local copy of the latest emitted list; the sliders change its beans in place before the
     * change is sent to the view model.
     */
    private val _seekList: ArrayList<SeekMainBean> = arrayListOf()

    private val _viewModel: HomeMainViewModel by lazy {
        initViewModelByActivity(HomeMainViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.home_seek_fragment
    }

    override fun initView(contentView: View?) {
        if (contentView == null) return

        // The listeners are set before any data arrives, which is why each one checks for an empty
        // list.
        initSeekBar()

        //监听指标列表改变
        _viewModel.seekListResult.observe(this, object : Observer<List<SeekMainBean>> {
            override fun onChanged(seekList: List<SeekMainBean>) {
                // Clearing and refilling keeps the same list object, so the slider listeners read
                // the new beans through the same reference.
                _seekList.clear()
                _seekList.addAll(seekList)
                bind.seekList = _seekList
                // notifyChange makes the binding re-read all its properties, including the list
                // just assigned.
                bind.notifyChange()
            }
        })

        contentView.findViewById<AppCompatTextView>(R.id.more_btn)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // The option labels come from the target_option array, and the dialog is shown
                    // in the child fragment manager under the tag SeekOps.
                    SingleDialog.get(resources.getStringArray(R.array.target_option))
                        .setOnClick(targetCallback)
                        .show(childFragmentManager, "SeekOps")
                }
            })
    }

    /**
     * 处理指标单选回调
     */
    private val targetCallback by lazy {
        object : SingleDialog.CallBack {
            override fun onSelect(index: Int, ops: String) {
                // Only indexes 0 and 1 have actions; any other selection is ignored.
                when (index) {
                    0 -> {
                        startActivity(
                            Intent(
                                requireActivity(),
                                SeekDayUpdateActivity::class.java
                            )
                        )
                    }
                    1 -> {
                        startActivity(Intent(requireActivity(), SeekMonthActivity::class.java))
                    }
                }
            }
        }
    }

    /**
     * 更新seek值
     *
     * @param index
     */
    private fun updateSeek(index: Int) {
        // Only an empty list is skipped; otherwise the bean's id is sent together with its current
        // quotaLevel, as left by the slider listener.
        if (_seekList.isNullOrEmpty()) {
            return
        }
        _viewModel.updateSeek(_seekList[index].id, _seekList[index].quotaLevel)
    }

    /**
     * 监听seek变化
     *
     */
    private fun initSeekBar() {
        bind.seek0.vseekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is not checked, so progress set from code is also written into the bean;
            // nothing is saved until the touch ends.
            override fun onProgressChanged(seekbar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (!_seekList.isNullOrEmpty()) {
                    _seekList[0].quotaLevel = progress
                }
            }

            override fun onStartTrackingTouch(seekbar: SeekBar?) {}

            // One save per drag: moving this slider from 2 to 5 updates quotaLevel through the
            // values passed on the way, then this sends the bean's id with 5 once.
            override fun onStopTrackingTouch(seekbar: SeekBar?) {
                //通知ViewModel
                updateSeek(0)
            }
        })

        bind.seek1.vseekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekbar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (!_seekList.isNullOrEmpty()) {
                    _seekList[1].quotaLevel = progress
                }
            }

            override fun onStartTrackingTouch(seekbar: SeekBar?) {}

            override fun onStopTrackingTouch(seekbar: SeekBar?) {
                //通知ViewModel
                updateSeek(1)
            }
        })

        bind.seek2.vseekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekbar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (!_seekList.isNullOrEmpty()) {
                    _seekList[2].quotaLevel = progress
                }
            }

            override fun onStartTrackingTouch(seekbar: SeekBar?) {}

            override fun onStopTrackingTouch(seekbar: SeekBar?) {
                //通知ViewModel
                updateSeek(2)
            }
        })

        // The fourth slider edits the bean at index 3.
        bind.seek3.vseekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekbar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (!_seekList.isNullOrEmpty()) {
                    _seekList[3].quotaLevel = progress
                }
            }

            override fun onStartTrackingTouch(seekbar: SeekBar?) {}

            override fun onStopTrackingTouch(seekbar: SeekBar?) {
                //通知ViewModel
                updateSeek(3)
            }
        })
    }
}
