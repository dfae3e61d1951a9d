/*
 * Tests the habit screens against the repository that backs them. Habits are seeded with
 * PunchRespository and read back sorted by index, so the app's stored order can be compared with
 * the rows shown. The screen is reached from the record tab, and the add or edit screen is reached
 * with TestEnv.next. Toasts are caught through toastAfter, which clears the earlier toast first.
 */
package com.brivodor.myrec.punch

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivodor.myrec.AppTest
import com.brivodor.myrec.R
import com.brivodor.myrec.TestEnv
import com.brivodor.myrec.app.record.home.vm.HomeMainViewModel
import com.brivodor.myrec.app.record.punch.PunchActivity
import com.brivodor.myrec.app.record.punch.PunchBean
import com.brivodor.myrec.app.record.punch.PunchRespository
import com.brivodor.myrec.app.record.punch.PunchUpdateActivity
import com.brivodor.myrec.app.record.punch.comparatorPunch
import com.brivodor.myrec.ui.widget.PunchIconBtn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PunchJobsTest : AppTest() {

    /**
     * A getter, so each use calls PunchRespository.get() afresh.
     */
    private val repo get() = PunchRespository.get()

    /** Habits on the server, as the app reads them. */
    private fun habits(): List<PunchBean> = TestEnv.await(repo.getPunch()).sortedBy { it.index }

    /** A logged-in user with habits 读书 (icon 6) and 跑步 (icon 4), in that order. */
    private fun twoHabits() {
        TestEnv.login()
        // Each add is awaited before the next, so the first habit is stored before the second
        // begins.
        TestEnv.await(repo.add("读书", 6))
        TestEnv.await(repo.add("跑步", 4))
    }

    /** Record tab → punch_more → PunchActivity. */
    private fun punchScreen(): PunchActivity {
        return TestEnv.open(TestEnv.mainTab(R.id.recordTab, R.id.punch_more), R.id.punch_more, PunchActivity::class.java)
    }

    private fun list(a: PunchActivity) = a.findViewById<RecyclerView>(R.id.recycler_active)

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /**
     * Resetting first makes sure the returned text comes from this action and not from an earlier
     * toast.
     */
    private fun toastAfter(action: () -> Unit): String {
        ShadowToast.reset()
        action()
        TestEnv.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast().toString()
    }

    @Test
    fun listShowsEachHabitWithItsCountsAndTimes() {
        twoHabits()
        val vm = HomeMainViewModel()
        // The second habit is punched once through the home view model. The first keeps zero
        // punches, and its earliest time shows as 00:00.
        vm.punch(habits()[1].id, true)
        TestEnv.waitUntil { vm.punchClockResult.value == true }

        val rows = TestEnv.rows(list(punchScreen()), 2)
        assertEquals("读书", text(rows[0], R.id.title))
        assertEquals("0", text(rows[0], R.id.count_totle))
        assertEquals("00:00", text(rows[0], R.id.time_ear))
        assertEquals("跑步", text(rows[1], R.id.title))
        assertEquals("1", text(rows[1], R.id.count_totle))
        assertEquals("1", text(rows[1], R.id.count_month))
        assertTrue(text(rows[1], R.id.time_ear).matches(Regex("\\d\\d:\\d\\d")))
        // With a single punch, the earliest time and the average time must match.
        assertEquals(text(rows[1], R.id.time_ear), text(rows[1], R.id.time_avg))
    }

    @Test
    fun upMovesAHabitAboveTheOneBefore() {
        twoHabits()
        val list = list(punchScreen())
        TestEnv.rows(list, 2)[1].findViewById<View>(R.id.icon_up).performClick()
        // The move is done once row 0 shows the moved habit. The stored order is then checked to
        // match it.
        TestEnv.waitUntil { text(TestEnv.rows(list, 2)[0], R.id.title) == "跑步" }
        assertEquals("读书", text(TestEnv.rows(list, 2)[1], R.id.title))
        assertEquals(listOf("跑步", "读书"), habits().map { it.content })
    }

    @Test
    fun longPressDeletesOnlyWhenDeleteIsChosen() {
        twoHabits()
        val screen = punchScreen()
        val list = list(screen)
        TestEnv.rows(list, 2)[0].performLongClick()
        TestEnv.dialog(screen.supportFragmentManager, "longDialog").findViewById<View>(R.id.select_1).performClick()
        // The select_1 choice deletes nothing. After 500 ms idle both habits are still stored, in
        // the same order.
        TestEnv.idleFor(500)
        assertEquals(listOf("读书", "跑步"), habits().map { it.content })

        TestEnv.rows(list, 2)[0].performLongClick()
        val msg = toastAfter {
            TestEnv.dialog(screen.supportFragmentManager, "longDialog").findViewById<View>(R.id.select_0).performClick()
        }
        assertEquals("删除成功", msg)
        // Only the remaining habit is left, in the one row now shown.
        assertEquals("跑步", text(TestEnv.rows(list, 1)[0], R.id.title))
        assertEquals(listOf("跑步"), habits().map { it.content })
    }

    @Test
    fun addRefusesAnEmptyNameThenSavesNameAndIcon() {
        TestEnv.login()
        val screen = punchScreen()
        screen.topbar.rightText.performClick()
        val add = TestEnv.next(screen, PunchUpdateActivity::class.java)
        // An empty name is refused and no habit is created on the server.
        assertEquals(add.getString(R.string.punch_name_err), toastAfter { add.topbar.rightText.performClick() })
        assertTrue(habits().isEmpty())

        add.findViewById<TextView>(R.id.title_et).text = "喝水"
        val icon = { i: Int -> TestEnv.row(add.findViewById(R.id.icon_list), i) }
        // The icon at position 7 is selected, and it is saved as imageType 7.
        icon(7).performClick()
        TestEnv.waitUntil { icon(7).findViewById<PunchIconBtn>(R.id.punch_icon_btn).isChecked }
        // Only one icon is checked at a time, so position 0 is unchecked once 7 is picked.
        assertFalse(icon(0).findViewById<PunchIconBtn>(R.id.punch_icon_btn).isChecked)
        assertEquals("添加成功", toastAfter { add.topbar.rightText.performClick() })
        TestEnv.waitUntil { add.isFinishing }
        assertEquals("喝水", habits().single().content)
        assertEquals(7, habits().single().imageType)
    }

    @Test
    fun tapOpensTheHabitForEditing() {
        twoHabits()
        val screen = punchScreen()
        TestEnv.rows(list(screen), 2)[0].performClick()
        val edit = TestEnv.next(screen, PunchUpdateActivity::class.java)
        val name = edit.findViewById<TextView>(R.id.title_et)
        assertEquals("读书", name.text.toString())
        // Opening an existing habit checks the icon that matches its stored imageType, which is 6
        // here.
        assertTrue(TestEnv.row(edit.findViewById(R.id.icon_list), 6).findViewById<PunchIconBtn>(R.id.punch_icon_btn).isChecked)

        name.text = "看书"
        assertEquals("修改成功", toastAfter { edit.topbar.rightText.performClick() })
        TestEnv.waitUntil { edit.isFinishing }
        // Renaming keeps the habit in its position ahead of the other one.
        assertEquals(listOf("看书", "跑步"), habits().map { it.content })
    }

    @Test
    fun habitsSortByIndexKeepingTheServerOrderOnTies() {
        fun bean(i: Int, c: String) = PunchBean().apply { index = i; content = c }
        // Kotlin's sortedWith is stable, so the two entries with index 2 keep their input order.
        val sorted = mutableListOf(bean(3, "c"), bean(2, "b1"), bean(1, "a"), bean(2, "b2")).sortedWith(comparatorPunch)
        assertEquals(listOf("a", "b1", "b2", "c"), sorted.map { it.content })
    }
}
