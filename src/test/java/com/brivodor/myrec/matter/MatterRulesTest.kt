/*
 * Drives the matter add, edit, list and detail screens under Robolectric and checks the rules they
 * enforce and the text they show. Each screen is built directly with Robolectric, and edit or
 * detail screens get the matter as an intent extra from Matters.intent. Matters are seeded and
 * re-read through the app's own view model via Matters, so the second and third tests log in
 * first. Screens load their data asynchronously, so every check on loaded content waits with
 * TestEnv.waitUntil before asserting.
 */
package com.brivodor.myrec.matter

import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brivodor.myrec.AppTest
import com.brivodor.myrec.R
import com.brivodor.myrec.TestEnv
import com.brivodor.myrec.TestEnv.row
import com.brivodor.myrec.TestEnv.toast
import com.brivodor.myrec.app.record.matter.MatterAddActivity
import com.brivodor.myrec.app.record.matter.MatterDetailActivity
import com.brivodor.myrec.app.record.matter.MatterMainActivity
import com.brivodor.myrec.app.record.matter.MatterUpdateActivity
import com.brivodor.myrec.app.record.matter.model.MatterEntity
import com.brivodor.myrec.app.record.matter.vm.MatterViewModel
import com.brivodor.myrec.matter.Matters.HOUR
import com.brivodor.myrec.matter.RecordSession.text
import com.brivodor.myrec.utils.AppDateUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The rules the matter jobs rest on: the start/end check, the tab filter by matterType, the status and schedule shown. */
@RunWith(RobolectricTestRunner::class)
class MatterRulesTest : AppTest() {

    @Test
    fun addAndEditRefuseAnEndBeforeTheStart() {
        // Saving before a name is typed must raise the name error toast before any time check is
        // reached.
        val add = Robolectric.buildActivity(MatterAddActivity::class.java).setup().get()
        add.findViewById<View>(R.id.topbar_tv_right).performClick()
        assertEquals(add.getString(R.string.matter_err_name), toast())
        add.findViewById<EditText>(R.id.name_et).setText("写周报")
        add.findViewById<View>(R.id.time_start).performClick()
        // The picker's number columns are set in order as year, month, day, hour and minute, and
        // then the dialog is confirmed.
        RecordSession.pick(2030, 1, 2, 10, 0)
        // Picking only a start fills the end with the start plus thirty minutes, 10:00 giving
        // 10:30. Only the prefix is compared, so any further text after the minutes does not
        // matter.
        assertTrue(text(add, R.id.time_end).startsWith("2030-01-02 10:30"))
        add.findViewById<View>(R.id.time_end).performClick()
        RecordSession.pick(2030, 1, 2, 9, 0)
        assertEquals("结束时间不能小于开始时间", toast())
        // The add screen keeps the earlier end, so saving is refused.
        add.findViewById<View>(R.id.topbar_tv_right).performClick()
        assertEquals(add.getString(R.string.matter_err_end), toast())

        // The edit screen drops the earlier end: the end shown stays.
        val matter = MatterEntity().apply { name = "写周报"; startTime = 1_900_000_000_000L; endTime = startTime + HOUR }
        // The start of 1_900_000_000_000 ms lies in March 2030 in any time zone, so the end picked
        // below on 2030-01-01 is always before it.
        val edit = Robolectric.buildActivity(MatterUpdateActivity::class.java, Matters.intent(MatterUpdateActivity::class.java, matter)).setup().get()
        // The edit screen fills its fields after it loads the matter, so reading the end straight
        // away could return an empty string.
        TestEnv.waitUntil { text(edit, R.id.time_end).isNotEmpty() }
        val end = text(edit, R.id.time_end)
        edit.findViewById<View>(R.id.time_end).performClick()
        RecordSession.pick(2030, 1, 1, 9, 0)
        assertEquals("结束时间不能小于开始时间", toast())
        // This lets queued main-thread work run, so a late overwrite of the end field would show
        // up in the assertion that follows.
        TestEnv.idleFor(100)
        assertEquals(end, text(edit, R.id.time_end))
    }

    @Test
    fun tabsFilterByTypeAndRowsShowTheStatus() {
        TestEnv.login()
        val now = System.currentTimeMillis()
        // The start defaults to an hour ago and the end to start plus two hours. A start 24 hours
        // ahead is not yet begun, and a start one hour ago with its end one hour ahead is in
        // progress.
        Matters.add("未开始", start = now + 24 * HOUR)
        Matters.add("进行", start = now - HOUR)
        val done = Matters.add("做完")
        // Status 3 is set through a separate view model, and the wait confirms it is stored before
        // the list screen reads it.
        MatterViewModel().update(done.apply { matterStatus = 3 })
        TestEnv.waitUntil { Matters.all().first { it.name == "做完" }.matterStatus == 3 }
        // Type 2 puts this matter in the cycle tab, and cycle value 2 is the one paired below with
        // the month label.
        Matters.add("每月", type = 2, start = now, cycle = 2)
        val list = Robolectric.buildActivity(MatterMainActivity::class.java).setup().get()
        val (normal, cycle) = Matters.tabs(list)
        // Three type 1 matters and one type 2 matter show that the tabs split on matterType.
        TestEnv.waitUntil { normal.adapter!!.itemCount == 3 && cycle.adapter!!.itemCount == 1 }
        // Rows are keyed by their title, so the checks do not rely on the list order.
        val shown = (0..2).associate { i -> row(normal, i).let { it.text(R.id.title_tv) to it } }
        for ((name, status, color) in listOf(Triple("未开始", R.string.matter_status_wait, R.color.status_wait),
                Triple("进行", R.string.matter_status_on, R.color.status_on), Triple("做完", R.string.matter_status_finish, R.color.status_finish))) {
            val statusTv = shown.getValue(name).findViewById<TextView>(R.id.status_tv)
            assertEquals(list.getString(status), statusTv.text.toString())
            assertEquals(ContextCompat.getColor(list, color), statusTv.currentTextColor)
        }
        // Progress is 0% for a matter not yet started and 100% for one with status 3, whatever its
        // times are.
        assertEquals("0%", shown.getValue("未开始").text(R.id.progress_value))
        assertEquals("100%", shown.getValue("做完").text(R.id.progress_value))
        val cycleRow = row(cycle, 0)
        assertEquals(View.GONE, cycleRow.findViewById<View>(R.id.status_tv).visibility)
        // Cycle rows hide the status and show the cycle label followed by AppDateUtils.matterCycle
        // of the start.
        assertEquals(list.getString(R.string.matter_time_cycle_month) + AppDateUtils.matterCycle(now), cycleRow.text(R.id.time_start))
    }

    @Test
    fun detailShowsTheSpanOrCycleDateAndTheSchedule() {
        TestEnv.login()
        val now = System.currentTimeMillis()
        // The span runs from 24 hours before now to 24 hours after, so the screen should show it
        // halfway through.
        val span = Matters.add("一次", start = now - 24 * HOUR, end = now + 24 * HOUR)
        val cycle = Matters.add("每天", type = 2, start = now, cycle = 3)
        val shown = listOf(span, cycle).map { matter ->
            Robolectric.buildActivity(MatterDetailActivity::class.java, Matters.intent(MatterDetailActivity::class.java, matter)).setup().get().also { d ->
                TestEnv.waitUntil { text(d, R.id.title_tv) == matter.name }
            }
        }
        val start = shown[0].getString(R.string.matter_time_start)
        assertEquals(start + AppDateUtils.timeTo(span.startTime, span.endTime), text(shown[0], R.id.time_tv))
        // 50% holds because 1% of a 48 hour span is about 29 minutes, which is far more than the
        // few milliseconds between this now and the screen's clock.
        assertEquals("50%", text(shown[0], R.id.progress_value_tv))
        assertEquals(50, shown[0].findViewById<SeekBar>(R.id.seekbar).progress)
        // Matters.add sets circleTime to the start, so a cycle matter shows the start label with
        // that day in year-month-day form.
        assertEquals(start + AppDateUtils.formatYMD(cycle.circleTime), text(shown[1], R.id.time_tv))
    }

    /**
     * The receiver type picks between this View helper and RecordSession.text, which takes an
     * Activity.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
}
