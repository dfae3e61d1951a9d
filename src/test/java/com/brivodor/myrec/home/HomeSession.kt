package com.brivodor.myrec.home

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.fragment.app.FragmentManager
import com.brivodor.myrec.R
import com.brivodor.myrec.TestEnv
import com.brivodor.myrec.TestEnv.texts
import com.brivodor.myrec.app.MainActivity
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/** Shared steps of the home tests: the record tab, its day, its panes. */
object HomeSession {

    private val weeks = arrayOf("", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日")

    /** MainActivity with the record tab chosen, once a day is shown. */
    fun recordTab(): MainActivity =
        TestEnv.mainTab(R.id.recordTab, R.id.day_layout).also { main -> TestEnv.waitUntil { shownDay(main).isNotBlank() } }

    /** The fragment manager of HomeMainFragment, where its four panes live. */
    fun homePanes(main: MainActivity): FragmentManager =
        main.supportFragmentManager.findFragmentById(R.id.main_fragment)!!.childFragmentManager.primaryNavigationFragment!!.childFragmentManager

    /** The day the top pane shows: "day week year month". */
    fun shownDay(main: Activity) = texts(main.findViewById(R.id.day_layout)).joinToString(" ") { it.text }

    fun dayText(d: LocalDate) = "${d.dayOfMonth} ${weeks[d.dayOfWeek.value]} ${d.year}年 ${d.monthValue}月"

    fun waitDay(main: Activity, d: LocalDate) = TestEnv.waitUntil { shownDay(main) == dayText(d) }

    /** A horizontal swipe over the home page. */
    fun swipe(main: Activity, fromX: Float, toX: Float) {
        val layout = main.findViewById<View>(R.id.home_layout)
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 300f, 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, toX, 300f, 0))
    }

    /** Picks [d] in the date picker the top pane opens. */
    fun pickDate(main: Activity, d: LocalDate) {
        main.findViewById<View>(R.id.day_layout).performClick()
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        val columns = ArrayList<NumberPicker>()
        fun walk(v: View) {
            if (v is NumberPicker && v.visibility == View.VISIBLE) columns.add(v)
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(picker)
        columns[0].value = d.year
        columns[1].value = d.monthValue
        columns[2].value = d.dayOfMonth
        texts(picker).first { it.text.toString() == "确定" }.performClick()
    }

    /** A small real PNG (what a camera or gallery would give). */
    fun png(): ByteArray = java.util.Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEUlEQVR4nGMwmPAAjhiI4wAAmVIaASmG74UAAAAASUVORK5CYII=")
}
