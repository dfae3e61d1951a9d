/*
 * Checks the rules the home jobs depend on. Day paging must cross month and year ends and ignore
 * short moves. HomePunch's toggle must add and remove one punch, and a punch from another day must
 * be refused. An empty diary must not be saved. The first and third tests go through the record
 * tab with the HomeSession helpers, while the punch test also calls HomePunch.punchClock directly,
 * without a screen.
 */
package com.brivodor.myrec.home

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brivodor.myrec.AppTest
import com.brivodor.myrec.R
import com.brivodor.myrec.TestEnv
import com.brivodor.myrec.TestEnv.await
import com.brivodor.myrec.TestEnv.dialog
import com.brivodor.myrec.TestEnv.rows
import com.brivodor.myrec.app.record.HomePunch
import com.brivodor.myrec.app.record.home.repo.HomeRespository
import com.brivodor.myrec.app.record.punch.PunchRespository
import com.brivodor.myrec.home.HomeSession.pickDate
import com.brivodor.myrec.home.HomeSession.shownDay
import com.brivodor.myrec.home.HomeSession.swipe
import com.brivodor.myrec.home.HomeSession.waitDay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** The rules the home jobs rest on: day paging, the punch toggle, the diary's empty check. */
@RunWith(RobolectricTestRunner::class)
class HomeRulesTest : AppTest() {

    /**
     * 2023-12-31 is a Sunday, hence "星期日". One forward swipe crosses into 2024-01-01, and two back
     * swipes land on 2023-12-30.
     */
    @Test
    fun dayPagingCrossesMonthAndYearEnds() {
        TestEnv.login()
        val main = HomeSession.recordTab()
        pickDate(main, LocalDate.of(2023, 12, 31))
        TestEnv.waitUntil { shownDay(main) == "31 星期日 2023年 12月" }
        swipe(main, 500f, 100f)
        waitDay(main, LocalDate.of(2024, 1, 1))
        swipe(main, 100f, 500f)
        swipe(main, 100f, 500f)
        waitDay(main, LocalDate.of(2023, 12, 30))
        // A move of 200 px or less turns no page.
        swipe(main, 100f, 300f)
        TestEnv.idleFor(300)
        assertEquals(HomeSession.dayText(LocalDate.of(2023, 12, 30)), shownDay(main))
    }

    @Test
    fun punchToggleCountsAndARefusedPunchLeavesTheRow() {
        // punchClock flips isPunch between 0 and 1 and moves totalCount by one the same way: 5
        // becomes 6, then 5 again.
        val habit = HomePunch(id = 1, totalCount = 5)
        habit.punchClock()
        assertEquals(1 to 6, habit.isPunch to habit.totalCount)
        habit.punchClock()
        assertEquals(0 to 5, habit.isPunch to habit.totalCount)

        // Punches are always dated today: seen from yesterday the row is unpunched, and punching it is refused.
        TestEnv.login()
        await(PunchRespository.get().add("早睡", 14))
        val main = HomeSession.recordTab()
        val list = main.findViewById<RecyclerView>(R.id.punch_list)
        val grey = ContextCompat.getColor(main, R.color.text_b3)
        rows(list, 1)[0].performClick()
        TestEnv.waitUntil { ShadowToast.getTextOfLatestToast() == "打卡成功" }
        swipe(main, 100f, 500f)
        // Seen from yesterday, the habit punched today shows the grey text_b3 title.
        TestEnv.waitUntil { rows(list, 1)[0].findViewById<TextView>(R.id.title).currentTextColor == grey }
        rows(list, 1)[0].performClick()
        // The refused punch shows "今天已经打过卡了", and after 200 ms the row still shows a total of one
        // and a grey title.
        TestEnv.waitUntil { ShadowToast.getTextOfLatestToast() == "今天已经打过卡了" }
        TestEnv.idleFor(200)
        val row = rows(list, 1)[0]
        assertEquals("累计1次", row.findViewById<TextView>(R.id.punch).text.toString())
        assertEquals(grey, row.findViewById<TextView>(R.id.title).currentTextColor)
    }

    /**
     * Confirming a save of an empty inline field shows no toast within 500 ms, and nothing is
     * stored for today.
     */
    @Test
    fun anEmptyDiaryIsNotSaved() {
        TestEnv.login()
        val main = HomeSession.recordTab()
        main.findViewById<EditText>(R.id.record_et).onEditorAction(EditorInfo.IME_ACTION_DONE)
        dialog(main.supportFragmentManager, "confirmDlg").findViewById<View>(R.id.dialog_btn_right).performClick()
        TestEnv.idleFor(500)
        assertEquals(null, ShadowToast.getTextOfLatestToast())

        // Closing the write dialog with no text leaves without asking.
        main.findViewById<View>(R.id.write_nav_expand).performClick()
        val write = dialog(main.supportFragmentManager, "WriteDialog")
        TestEnv.idleFor(600)
        write.findViewById<View>(R.id.reduce_iv).performClick()
        TestEnv.idleFor(100)
        assertFalse(write.isShowing)
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing })
        assertEquals("", await(HomeRespository.get().home(LocalDate.now().toString())).diary.content)
    }
}
