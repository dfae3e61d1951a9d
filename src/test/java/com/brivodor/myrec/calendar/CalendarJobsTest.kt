/*
 * Checks the calendar tab and its month detail screen end to end under Robolectric. Each test
 * signs in through TestEnv.login, seeds punches, matters or quota levels through the repositories,
 * opens the tab with TestEnv.mainTab, and waits for views that load asynchronously. Custom-drawn
 * views are inspected through Recorder, a Canvas whose overridden draw calls store what was drawn
 * instead of painting it. Titles are rebuilt from the current clock by monthTitle, so the
 * expectations follow the month the test runs in.
 */
package com.brivodor.myrec.calendar

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brivodor.myrec.AppTest
import com.brivodor.myrec.R
import com.brivodor.myrec.TestEnv
import com.brivodor.myrec.app.MainActivity
import com.brivodor.myrec.app.calendar.CalendarDetailActivity
import com.brivodor.myrec.app.record.matter.MatterMainActivity
import com.brivodor.myrec.app.record.matter.model.MatterEntity
import com.brivodor.myrec.app.record.matter.vm.MatterRespository
import com.brivodor.myrec.app.record.punch.PunchRespository
import com.brivodor.myrec.app.record.seek.SeekRespository
import com.brivodor.myrec.utils.AppDateUtils
import com.haibin.calendarview.CalendarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CalendarJobsTest : AppTest() {

    /** What a view draws: bitmap widths, texts, and the colours of filled or stroked paths. */
    private class Recorder : Canvas(Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888)) {
        /**
         * Widths stand in for bitmap identity, which tells the small, middle and large fire icons
         * apart as long as their widths differ.
         */
        val bitmaps = mutableListOf<Int>()
        val texts = mutableListOf<String>()
        val pathColors = mutableListOf<Int>()
        /**
         * Only these three overloads are intercepted; draws that use other Canvas overloads reach
         * the real bitmap and are not recorded.
         */
        override fun drawBitmap(bitmap: Bitmap, left: Float, top: Float, paint: Paint?) { bitmaps += bitmap.width }
        override fun drawText(text: String, x: Float, y: Float, paint: Paint) { texts += text }
        override fun drawPath(path: Path, paint: Paint) { pathColors += paint.color }
    }

    /**
     * Builds a new Recorder on each call, so every call re-renders the view with its current data.
     */
    private fun draw(v: View) = Recorder().also { v.draw(it) }

    private val seek get() = SeekRespository.get()

    /** Today's levels of the three daily quotas, set as the home seek bars set them. */
    private fun levelsToday(vararg levels: Int) =
        TestEnv.await(seek.getSeekInfoByDay("")).forEachIndexed { i, q -> TestEnv.await(seek.setSeek(q.id, levels[i])) }

    private fun calendarTab(): MainActivity = TestEnv.mainTab(R.id.calenderTab, R.id.calendarView)

    private fun text(a: MainActivity, id: Int) = a.findViewById<TextView>(id).text.toString()

    private fun monthTitle(a: MainActivity, offset: Int): String {
        // Calendar.MONTH is zero-based, hence the +1. add also rolls the year, so offset 1 in
        // December gives January of the next year.
        val c = Calendar.getInstance().apply { add(Calendar.MONTH, offset) }
        return a.getString(R.string.date_y_format, c.get(Calendar.YEAR)) + a.getString(R.string.date_m_format, c.get(Calendar.MONTH) + 1)
    }

    @Test
    fun monthCalendarShowsPunchesMattersAndChartWithItsLinks() {
        TestEnv.login()
        TestEnv.await(PunchRespository.get().add("跑步", 4))
        val now = System.currentTimeMillis()
        // A one-minute matter starting now, so it falls in the current month's list.
        TestEnv.await(MatterRespository.get().addMatter(MatterEntity().apply { name = "体检"; startTime = now; endTime = now + 60_000 }))

        val main = calendarTab()
        assertEquals(monthTitle(main, 0), text(main, R.id.year_tv) + text(main, R.id.month_tv))
        // rows waits until the list holds exactly one row, both in its adapter and on screen; the
        // punch name is that row's first child.
        val punch = TestEnv.rows(main.findViewById(R.id.list_punch), 1)[0] as ViewGroup
        assertEquals("跑步", (punch.getChildAt(0) as TextView).text.toString())
        assertEquals("体检", TestEnv.rows(main.findViewById(R.id.matter_list), 1)[0].findViewById<TextView>(R.id.title_tv).text.toString())
        assertEquals(View.GONE, main.findViewById<View>(R.id.matter_empty).visibility)

        val chart = main.findViewById<View>(R.id.cobview)
        // The chart's eight labels appear only once its data has arrived, so the wait keeps
        // re-rendering until they are there.
        TestEnv.waitUntil { draw(chart).texts.size == 8 }
        assertEquals(listOf("心情", "精力", "睡眠", "工作", "学习", "健康", "家庭", "财务"), draw(chart).texts)
        assertTrue(draw(chart).pathColors.contains(ContextCompat.getColor(main, R.color.app_primary_color)))

        chart.performClick()
        // nextStartedActivity removes the intent it returns, so the next assertion sees only the
        // start caused by the second click.
        assertEquals(CalendarDetailActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        main.findViewById<View>(R.id.matter_layout).performClick()
        assertEquals(MatterMainActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun aDayWithThreeLevelsShowsOneFireIconPerQuota() {
        TestEnv.login()
        levelsToday(5, 10, 2)
        val main = calendarTab()
        // The CalendarView's child at index 1 is the view whose drawing is recorded below.
        val month = main.findViewById<CalendarView>(R.id.calendarView).getChildAt(1)
        val width = { res: Int -> BitmapFactory.decodeResource(main.resources, res).width }
        // mid for 5, large for 10, small for 2, left to right in today's cell
        val fires = listOf(width(R.drawable.img_fire_m), width(R.drawable.img_fire_l), width(R.drawable.img_fire_s))
        // Passes only when the recorded bitmaps are exactly these three widths in this order, so
        // an extra icon or a different level-to-size mapping keeps it waiting until the timeout.
        TestEnv.waitUntil { draw(month).bitmaps == fires }
    }

    @Test
    fun eachWayOfPagingReloadsThatMonth() {
        TestEnv.login()
        val now = System.currentTimeMillis()
        TestEnv.await(MatterRespository.get().addMatter(MatterEntity().apply { name = "体检"; startTime = now; endTime = now + 60_000 }))
        val main = calendarTab()
        val empty = main.findViewById<View>(R.id.matter_empty)
        // Waits on the empty text's visibility rather than checking it once, because a month's
        // matters arrive asynchronously; the title is checked afterwards.
        val shows = { offset: Int, matter: Boolean ->
            TestEnv.waitUntil { empty.visibility == (if (matter) View.GONE else View.VISIBLE) }
            assertEquals(monthTitle(main, offset), text(main, R.id.year_tv) + text(main, R.id.month_tv))
        }
        // The list starts shown and the empty text hidden: wait for this month's matter itself.
        TestEnv.waitUntil { (empty.parent as View).findViewById<RecyclerView>(R.id.matter_list).adapter!!.itemCount == 1 }
        shows(0, true)
        // Paging goes next, then today, then back. Only the current month holds the matter, so the
        // empty text is hidden only at offset 0.
        main.findViewById<View>(R.id.next_iv).performClick()
        shows(1, false)
        main.findViewById<View>(R.id.today_tv).performClick()
        shows(0, true)
        main.findViewById<View>(R.id.back_iv).performClick()
        shows(-1, false)

        val month = main.findViewById<CalendarView>(R.id.calendarView).getChildAt(1)
        val t = SystemClock.uptimeMillis()
        // A 450 px leftward drag across the month view, all stamped at one instant, is expected to
        // page forward from the previous month to the current one.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 500f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_UP to 50f)) {
            month.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 100f, 0))
        }
        shows(0, true)
    }

    @Test
    fun monthDetailShowsBothMonthsSumsAndSavesTheRemark() {
        TestEnv.login()
        levelsToday(3, 5, 7)
        val main = calendarTab()
        main.findViewById<View>(R.id.cobview).performClick()
        val detail = Robolectric.buildActivity(CalendarDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals(AppDateUtils.getMonth(0), detail.findViewById<TextView>(R.id.topbar_tv_title).text.toString())
        // Eight sum rows are expected; row 2 must carry the third level set above, 7.
        val sums = TestEnv.rows(detail.findViewById(R.id.item_list), 8)
        assertEquals("睡眠", sums[2].findViewById<TextView>(R.id.target_title).text.toString())
        assertEquals("7", sums[2].findViewById<TextView>(R.id.target_value).text.toString())
        val colors = draw(detail.findViewById(R.id.cobview)).pathColors
        assertTrue(colors.contains(ContextCompat.getColor(detail, R.color.app_primary_color)))
        // Two colours are expected among the chart's paths, the primary one and the blue one,
        // matching the two months the screen compares.
        assertTrue(colors.contains(ContextCompat.getColor(detail, R.color.cob_blue)))

        val remark = detail.findViewById<TextView>(R.id.remark)
        // An editor action with an empty remark must not show the confirm dialog tagged dlg;
        // idling 100 ms gives any such dialog time to be added.
        remark.onEditorAction(EditorInfo.IME_ACTION_DONE)
        TestEnv.idleFor(100)
        assertNull(detail.supportFragmentManager.findFragmentByTag("dlg"))
        remark.text = "本月很充实"
        remark.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Clears earlier toasts so the wait below cannot be satisfied by one shown before saving.
        ShadowToast.reset()
        // The remark is saved only after the dialog's right button confirms it; TestEnv.dialog
        // also searches child fragment managers.
        TestEnv.dialog(detail.supportFragmentManager, "dlg").findViewById<View>(R.id.dialog_btn_right).performClick()
        TestEnv.waitUntil { ShadowToast.getTextOfLatestToast() == "保存成功" }
        // Reads the stored remark back through the repository, proving the save reached storage
        // and not only the screen.
        assertEquals("本月很充实", TestEnv.await(seek.getMonRemark(AppDateUtils.getMonth(0))).remark)

        // pull to refresh reloads the sums
        TestEnv.await(seek.setSeek(TestEnv.await(seek.getSeekInfoByMonth(""))[0].id, 8))
        // The quota was raised to 8 just above, without the screen knowing; only a reload
        // triggered by the pull can make row 3 show it.
        TestEnv.pull(detail.findViewById(R.id.base_refresh))
        TestEnv.waitUntil { TestEnv.rows(detail.findViewById(R.id.item_list), 8)[3].findViewById<TextView>(R.id.target_value).text == "8" }

        val again = Robolectric.buildActivity(CalendarDetailActivity::class.java).setup().get()
        // A second detail screen started without an intent must load the saved remark from
        // storage.
        TestEnv.waitUntil { again.findViewById<TextView>(R.id.remark).text.toString() == "本月很充实" }
    }
}
