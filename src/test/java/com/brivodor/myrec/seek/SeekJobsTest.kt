/*
 * Tests the seek screens reached from the record tab's more sheet. They cover editing the daily
 * entries' names and level labels, paging the two month panes, setting month levels with seek
 * bars, and editing the monthly entries. Each test enters through fromMoreSheet, works on the
 * views, and reads the stored values back through SeekRespository, waiting with TestEnv.waitUntil
 * because the writes finish asynchronously. Each edit ends with saved, which requires the '修改成功'
 * toast and the edit screen finishing.
 */
package com.brivodor.myrec.seek

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivodor.myrec.AppTest
import com.brivodor.myrec.R
import com.brivodor.myrec.TestEnv
import com.brivodor.myrec.app.record.seek.SeekDayUpdateActivity
import com.brivodor.myrec.app.record.seek.SeekMonthActivity
import com.brivodor.myrec.app.record.seek.SeekMonthUpdateActivity
import com.brivodor.myrec.app.record.seek.SeekRespository
import com.brivodor.myrec.utils.AppDateUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SeekJobsTest : AppTest() {

    /**
     * A getter, so every use calls SeekRespository.get() again instead of holding one instance.
     */
    private val repo get() = SeekRespository.get()

    /** Record tab → the quota pane's more sheet → option [index]. */
    private fun <T : Activity> fromMoreSheet(index: Int, cls: Class<T>): T {
        TestEnv.login()
        val main = TestEnv.mainTab(R.id.recordTab, R.id.more_btn)
        main.findViewById<View>(R.id.more_btn).performClick()
        // Index 0 clicks select_0 and any other index clicks select_1, so only 0 and 1 choose
        // distinct screens.
        TestEnv.dialog(main.supportFragmentManager, "SeekOps").findViewById<View>(if (index == 0) R.id.select_0 else R.id.select_1).performClick()
        return TestEnv.next(main, cls)
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /** The name field of a seek_update_item row (bound, no id). */
    private fun name(row: View) = (row as ViewGroup).getChildAt(0) as TextView

    private fun saved(a: Activity) {
        // Clears earlier toasts so the wait below cannot pass on a toast shown before the save.
        ShadowToast.reset()
        (a as com.brivodor.myrec.base.activitys.AbsActivity).topbar.rightText.performClick()
        // The wait needs both the success toast and the edit activity finishing.
        TestEnv.waitUntil { ShadowToast.getTextOfLatestToast() == "修改成功" && a.isFinishing }
    }

    @Test
    fun dailyQuotasAreEditedWithTheirLevelLabels() {
        val edit = fromMoreSheet(0, SeekDayUpdateActivity::class.java)
        val row = TestEnv.row(edit.findViewById(R.id.base_list_recyclerview), 0)
        assertEquals("心情", name(row).text.toString())
        // The first daily row starts as '心情', and its third level label starts as '较差'.
        assertEquals("较差", text(row, R.id.et_level3))

        name(row).text = "心态"
        row.findViewById<TextView>(R.id.et_level3).text = "低落"
        saved(edit)
        val day = TestEnv.await(repo.getSeekInfoByDay(""))
        // The renamed entry stays first, and the other two daily entries keep their names and
        // order.
        assertEquals(listOf("心态", "精力", "睡眠"), day.map { it.name })
        assertEquals("低落", day[0].getLevels().level3)
        // level10 was not edited and keeps its label, so the save leaves untouched labels as they
        // were.
        assertEquals("极好", day[0].getLevels().level10)
    }

    @Test
    fun monthPageShowsThisMonthEditableAndTheLastReadOnly() {
        val page = fromMoreSheet(1, SeekMonthActivity::class.java)
        // Waits for header1's date to be filled in before comparing the dates of both headers.
        TestEnv.waitUntil { text(page.findViewById(R.id.header1), R.id.date_tv).isNotEmpty() }
        // header0 shows this month (offset 0) and header1 the month before (offset -1).
        assertEquals(AppDateUtils.getMonth(0), text(page.findViewById(R.id.header0), R.id.date_tv))
        assertEquals(AppDateUtils.getMonth(-1), text(page.findViewById(R.id.header1), R.id.date_tv))
        val last = TestEnv.rows(page.findViewById(R.id.month_seek_list1), 5)
        // Bars in last month's pane are disabled, so that month is read-only.
        assertFalse(last[0].findViewById<SeekBar>(R.id.vseekbar).isEnabled)
        val pane0 = page.findViewById<RecyclerView>(R.id.month_seek_list0)
        val now = TestEnv.rows(pane0, 5)
        assertEquals("工作", text(now[0], R.id.name_tv))
        // Reads the stored levels in row order for the month that lies this many months from now.
        val levels = { offset: Int -> TestEnv.await(repo.getSeekInfoByMonth(AppDateUtils.getMonth(offset))).map { it.quotaLevel } }

        now[2].findViewById<SeekBar>(R.id.vseekbar).progress = 8
        now[4].findViewById<SeekBar>(R.id.vseekbar).progress = 3
        // Only rows 2 and 4 were moved, so the stored list holds 8 and 3 at those indexes and 0
        // everywhere else.
        TestEnv.waitUntil { levels(0) == listOf(0, 0, 8, 0, 3) }
        // A level of 8 shows as '良好' in the row's status.
        assertEquals("良好", text(now[2], R.id.status_tv))
        // Paging the editable pane back re-binds its bars with last month's levels.
        page.findViewById<View>(R.id.header0).findViewById<View>(R.id.left_tv).performClick()
        TestEnv.waitUntil { text(page.findViewById(R.id.header0), R.id.date_tv) == AppDateUtils.getMonth(-1) }
        // Row 2 has no level last month, so its status turns empty once the pane re-binds.
        TestEnv.waitUntil { text(TestEnv.rows(pane0, 5)[2], R.id.status_tv) == "" }
        TestEnv.rows(pane0, 5)[1].findViewById<SeekBar>(R.id.vseekbar).progress = 5
        TestEnv.waitUntil { levels(-1) == listOf(0, 5, 0, 0, 0) }
        // Editing last month leaves this month's stored levels unchanged.
        assertEquals(listOf(0, 0, 8, 0, 3), levels(0))
    }

    @Test
    fun eachMonthHeaderPagesItsOwnPane() {
        val page = fromMoreSheet(1, SeekMonthActivity::class.java)
        // Stores level 9 for the second monthly entry before any paging.
        TestEnv.await(repo.setSeek(TestEnv.await(repo.getSeekInfoByMonth(""))[1].id, 9))
        val month = { h: Int -> text(page.findViewById(h), R.id.date_tv) }
        val pane1 = page.findViewById<RecyclerView>(R.id.month_seek_list1)
        TestEnv.waitUntil { month(R.id.header1) == AppDateUtils.getMonth(-1) }

        page.findViewById<View>(R.id.header1).findViewById<View>(R.id.right_tv).performClick()
        TestEnv.waitUntil { month(R.id.header1) == AppDateUtils.getMonth(0) }
        // After header1 pages right to this month, row 1 shows '很好' for the level 9 stored above.
        TestEnv.waitUntil { text(TestEnv.rows(pane1, 5)[1], R.id.status_tv) == "很好" }
        // Pages header0 back twice, to offsets -1 and -2, while header1 stays on this month.
        for (offset in listOf(-1, -2)) {
            page.findViewById<View>(R.id.header0).findViewById<View>(R.id.left_tv).performClick()
            TestEnv.waitUntil { month(R.id.header0) == AppDateUtils.getMonth(offset) }
        }
        assertEquals(AppDateUtils.getMonth(0), month(R.id.header1))
        // Row 1 two months back has no level, so its empty status shows that each pane keeps its
        // own month.
        assertEquals("", text(TestEnv.rows(page.findViewById(R.id.month_seek_list0), 5)[1], R.id.status_tv))
    }

    @Test
    fun monthlyQuotasAreEditedFromTheMonthPage() {
        val page = fromMoreSheet(1, SeekMonthActivity::class.java)
        // The month page's top-bar right text opens the monthly edit screen.
        page.topbar.rightText.performClick()
        val edit = TestEnv.next(page, SeekMonthUpdateActivity::class.java)
        TestEnv.idleFor(800)
        // After 800 ms of idling the month page is finishing, and the edit screen takes its place.
        assertTrue(page.isFinishing)
        val row = TestEnv.row(edit.findViewById(R.id.base_list_recyclerview), 0)
        assertEquals("工作", name(row).text.toString())

        name(row).text = "事业"
        row.findViewById<TextView>(R.id.et_level10).text = "巅峰"
        saved(edit)
        val month = TestEnv.await(repo.getSeekInfoByMonth(""))
        assertEquals("事业", month[0].name)
        assertEquals("巅峰", month[0].getLevels().level10)
        // Five monthly entries remain, so renaming neither added nor dropped a row.
        assertEquals(5, month.size)
    }
}
