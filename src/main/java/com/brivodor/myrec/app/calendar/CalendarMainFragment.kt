/*
 * Shows a month calendar with per-day marks, a punch list, a matter list and a cobview on one
 * screen. initView wires the header buttons and the calendar listeners, then observes
 * CalendarViewModel.dateData, which fills both lists and rebuilds the calendar marks, and
 * SeekSumViewModel's titles and this-month values, which feed the cobview. The first loads are
 * requested at the end of initView, and each month change requests that month's data again.
 * Selecting a day only records the day string and the time of selection.
 */
package com.brivodor.myrec.app.calendar

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.brivodor.myrec.R
import com.brivodor.myrec.app.record.matter.MatterMainActivity
import com.brivodor.myrec.app.record.matter.adapter.MatterAdapter
import com.brivodor.myrec.app.record.seek.SeekSumViewModel
import com.brivodor.myrec.base.activitys.BindFragment
import com.brivodor.myrec.databinding.CalMainFragBinding
import com.brivodor.myrec.ui.widget.SyLinearLayoutManager
import com.brivodor.myrec.utils.AppDateUtils
import com.brivodor.myrec.utils.Logg

class CalendarMainFragment : BindFragment<CalMainFragBinding>() {

    private val _viewModel by lazy { initViewModel(CalendarViewModel::class.java) }
    private val _seekSumViewModel by lazy {
        initViewModelByActivity(SeekSumViewModel::class.java)
    }

    override fun getLayoutId() = R.layout.cal_main_frag
    override fun initView(view: View?) {
        initCalendar()
        bind.cobeAndMatter.cobview.setOnClickListener {
            startActivity(Intent(requireActivity(), CalendarDetailActivity::class.java))
        }
        bind.listPunch.layoutManager = SyLinearLayoutManager(requireContext())
        bind.listPunch.adapter = _punchAdapter
        bind.cobeAndMatter.matterList.layoutManager = LinearLayoutManager(requireContext())
        bind.cobeAndMatter.matterList.adapter = _matterAdapter
        bind.cobeAndMatter.matterLayout.setOnClickListener {
            startActivity(Intent(requireActivity(), MatterMainActivity::class.java))
        }

        // Each new CalenderBean replaces the contents of both lists; when the matter list is empty
        // only the placeholder is shown, and the matter adapter keeps its old data while hidden.
        _viewModel.dateData.observe(this, Observer {
            _punchAdapter.setNewData(it.summaryClockList)
            _punchAdapter.notifyDataSetChanged()
            if (it.matterBankList.isNotEmpty()) {
                bind.cobeAndMatter.matterList.visibility = View.VISIBLE
                bind.cobeAndMatter.matterEmpty.visibility = View.GONE
                _matterAdapter.setNewData(it.matterBankList)
                _matterAdapter.notifyDataSetChanged()
            } else {
                bind.cobeAndMatter.matterList.visibility = View.GONE
                bind.cobeAndMatter.matterEmpty.visibility = View.VISIBLE
            }
            // Calendar marks are rebuilt from dateQuotaList on every emission, so a month change
            // also refreshes the marks.
            initCalendarData(it.dateQuotaList)
        })

        _seekSumViewModel.sumTitles.observe(this, Observer {
            bind.cobeAndMatter.cobview.setTitles(it)
        })

        _seekSumViewModel.sumThisMonthDatas.observe(this, Observer {
            val color = ContextCompat.getColor(requireContext(), R.color.app_primary_color)
            // This month's values are added as one int array drawn in the app primary color.
            bind.cobeAndMatter.cobview.addData(color, it.toIntArray())
        })

        // First load: this month's sums, then the data for today's date from
        // AppDateUtils.getTheDay.
        _seekSumViewModel.sumThisMonth()
        _viewModel.get(AppDateUtils.getTheDay())
    }

    private var mCurrntClickDay = ""
    private var mCurrntClickTime = 0L

    private fun initCalendar() {
        bind.top.todayTv.setOnClickListener {
            bind.calendarView.scrollToCurrent()
        }
        bind.top.backIv.setOnClickListener {
            bind.calendarView.scrollToPre()
        }
        bind.top.nextIv.setOnClickListener {
            bind.calendarView.scrollToNext()
        }
        // The month is zero-padded for the request, so month 3 asks for year-03-01, while the
        // header shows the unpadded month.
        bind.calendarView.setOnMonthChangeListener { year, month ->
            val newM = String.format("%02d", month)
            bind.top.yearTv.text = getString(R.string.date_y_format, year)
            bind.top.monthTv.text = getString(R.string.date_m_format, month)
            _viewModel.get("$year-$newM-01")
        }
        // The header is filled directly from curYear and curMonth for the starting month, and the
        // month listener above updates it on later changes.
        bind.calendarView.scrollToCurrent()
        bind.top.yearTv.text = getString(R.string.date_y_format, bind.calendarView.curYear)
        bind.top.monthTv.text = getString(R.string.date_m_format, bind.calendarView.curMonth)

        bind.calendarView.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {

            override fun onCalendarOutOfRange(calendar: Calendar?) {
            }

            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                if(calendar == null){
                    return
                }
                // Unlike the month request, the parts are not zero-padded here, so two-digit
                // months and days and single-digit ones give strings of different lengths.
                val date = "${calendar.year}-${calendar.month}-${calendar.day}"
                val now = System.currentTimeMillis()
                // Remember a new selection unless the same day was picked again within 1.5 s
                if (now - mCurrntClickTime >= 1500 || date != mCurrntClickDay) {
                    mCurrntClickDay = date
                    mCurrntClickTime = now
                }
            }
        })
    }

    /**
     * setSchemeDate receives all marks at once, keyed by each Calendar's toString; if two entries
     * share a date, the later one replaces the earlier.
     */
    private fun initCalendarData(seekList: List<SeekDay>) {
        val map = hashMapOf<String, Calendar>()
        seekList.forEach {
            // Only days with exactly three quota entries get a mark. Its scheme holds their three
            // quotaLevel values as hundreds, tens and units digits, one fire icon each; level 10
            // is written as 9, which draws the same icon.
            if (it.quotaList.size == 3) {
                val ymd = AppDateUtils.date2Array(it.date)
                // Example: levels 2, 10 and 0 give 2*100 + 9*10 + 0 = 290, so the scheme is "290".
                val calendar = createCalendar(
                    ymd[0],
                    ymd[1],
                    ymd[2],
                    it.quotaList[0].quotaLevel.coerceAtMost(9) * 100 + it.quotaList[1].quotaLevel.coerceAtMost(9) * 10 + it.quotaList[2].quotaLevel.coerceAtMost(9)
                )
                map[calendar.toString()] = calendar
            }
        }
        bind.calendarView.setSchemeDate(map)
    }

    private fun createCalendar(year: Int, month: Int, day: Int, level: Int): Calendar {
        Logg.d("=====> $year-$month-$day === $level")
        val cal = Calendar()
        cal.year = year
        cal.month = month
        cal.day = day
        // The scheme is a plain decimal string, so a first level of 0 gives fewer than three
        // digits, e.g. levels 0, 1, 2 give "12".
        cal.scheme = level.toString()
        return cal
    }

    /**
     * Both adapters are created lazily, on first use when initView attaches them to their lists.
     */
    private val _punchAdapter by lazy {
        CalPunchAdapter()
    }

    private val _matterAdapter by lazy {
        MatterAdapter()
    }
}
