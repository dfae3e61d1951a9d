/*
 * Shows the home screen's header for one day: its date, a choice among four weather buttons, a
 * date picker and a search entry. Every date change, whether from the picker or from selectDate,
 * goes to the view model through showDay. The view model's dayResult reply then sets the shown
 * timestamp, the date text and the checked weather button. Tapping a weather button saves that
 * weather string for the shown date. mShowingWeather stops the listener from saving while
 * initWeather checks buttons in code.
 */
package com.brivodor.myrec.app.record.home

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.lifecycle.Observer
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.brivodor.myrec.R
import com.brivodor.myrec.app.record.DaySearchActivity
import com.brivodor.myrec.app.record.HomeDay
import com.brivodor.myrec.app.record.day.DayEntity
import com.brivodor.myrec.app.record.home.vm.HomeMainViewModel
import com.brivodor.myrec.base.activitys.BindFragment
import com.brivodor.myrec.databinding.HomeTopFragmentBinding
import com.brivodor.myrec.utils.AppDateUtils
import java.util.Date

class HomeTopFragment : BindFragment<HomeTopFragmentBinding>() {

    /**
     * Created lazily on first access, which happens inside initView.
     */
    private val _viewModel: HomeMainViewModel by lazy {
        initViewModelByActivity(HomeMainViewModel::class.java)
    }

    /**
     * Ordered sun, cloud, rain, snow. initWeather indexes this list by the position of each
     * character in its four-character pattern, so the add order in initView must match that
     * pattern.
     */
    private val mWeatherRadioBtns = ArrayList<AppCompatRadioButton>()
    /**
     * Starts at the current time and is replaced by each dayResult, so updateWeather always saves
     * against the day on screen.
     */
    private var mShowDateTimeStamp = Date().time
    /**
     * True only while initWeather sets buttons in code, so the checked-change listener skips
     * saving during that time.
     */
    private var mShowingWeather = false

    override fun getLayoutId(): Int {
        return R.layout.home_top_fragment
    }

    override fun initView(view: View?) {

        if (view == null) {
            return
        }

        mWeatherRadioBtns.add(view.findViewById(R.id.weather_sun_iv))
        mWeatherRadioBtns.add(view.findViewById(R.id.weather_cloud_iv))
        mWeatherRadioBtns.add(view.findViewById(R.id.weather_rain_iv))
        mWeatherRadioBtns.add(view.findViewById(R.id.weather_snow_iv))

        bind.dayLayout.setOnClickListener {
            timeDialogBuilder.build().show()
        }

        bind.searchTv.setOnClickListener {
            startActivity(Intent(requireActivity(), DaySearchActivity::class.java))
        }

        // Runs on every day result, including the first one, which is requested by showDay at the
        // end of initView.
        _viewModel.dayResult.observe(this, Observer<DayEntity> { day ->
            mShowDateTimeStamp = day.diaryTime

            bind.day = HomeDay(AppDateUtils.formatYMD(mShowDateTimeStamp))
            bind.notifyChange()

            initWeather(day.weather)
        })

        bind.weatherGroup.setOnCheckedChangeListener { _, checkedId ->
            // Showing a day's weather is no choice of the user's, so it saves nothing.
            if (mShowingWeather) return@setOnCheckedChangeListener
            when (checkedId) {
                R.id.weather_sun_iv -> updateWeather(getString(R.string.weather_0))
                R.id.weather_cloud_iv -> updateWeather(getString(R.string.weather_1))
                R.id.weather_rain_iv -> updateWeather(getString(R.string.weather_2))
                R.id.weather_snow_iv -> updateWeather(getString(R.string.weather_3))
            }
        }

        // Loads today last, after the observer and listeners exist, so the first result fills the
        // header.
        _viewModel.showDay(Date().time)
    }

    private fun initWeather(w: String) {

        // Maps the stored weather string to a pattern with one '1' per checked button. For
        // example, weather_2 gives "0010", which checks only the rain button. An unknown or empty
        // string gives "0000", which unchecks every button.
        val weatherStatus = when {
            w == getString(R.string.weather_0) -> {
                "1000"
            }
            w == getString(R.string.weather_1) -> {
                "0100"
            }
            w == getString(R.string.weather_2) -> {
                "0010"
            }
            w == getString(R.string.weather_3) -> {
                "0001"
            }
            else -> {
                "0000"
            }
        }

        // RadioGroup calls its checked-change listener during the isChecked assignments, so the
        // flag must be set before the loop and cleared after it.
        mShowingWeather = true
        weatherStatus.withIndex().forEach { (index, value) ->
            mWeatherRadioBtns[index].isChecked = value == '1'
        }
        mShowingWeather = false
    }

    private fun updateWeather(w: String) {

        // The weather is stored under the shown day's formatted date, not under today's date.
        _viewModel.weather(
            w,
            AppDateUtils.formatYMD(mShowDateTimeStamp)
        )
    }

    /**
     * 时间选择对话框
     */
    private val timeDialogBuilder: TimePickerBuilder by lazy {
        // The boolean array enables only the year, month and day columns and hides hour, minute
        // and second.
        TimePickerBuilder(requireContext(), mOnTimeSelectListener)
            .setType(booleanArrayOf(true, true, true, false, false, false))
    }

    /**
     * The header does not change here; it updates only when the view model answers through
     * dayResult.
     */
    fun selectDate(dateTime: Long) {
        _viewModel.showDay(dateTime)
    }

    /**
     * timeDialogBuilder reads this field only on its first lazy access, at a click, which comes
     * after this initializer has run.
     */
    private val mOnTimeSelectListener =
        OnTimeSelectListener { date, _ ->
            selectDate(date.time)
        }
}
