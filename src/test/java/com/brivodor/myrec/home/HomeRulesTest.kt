package com.brivodor.myrec.home

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brivodor.myrec.AppTest
import com.brivodor.myrec.R
import com.brivodor.myrec.TestEnv
import com.brivodor.myrec.app.record.HomePunch
import com.brivodor.myrec.app.record.home.repo.HomeRespository
import com.brivodor.myrec.app.record.punch.PunchRespository
import com.brivodor.myrec.home.HomeSession.await
import com.brivodor.myrec.home.HomeSession.dialog
import com.brivodor.myrec.home.HomeSession.rows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** The rules the home jobs rest on: day paging, the punch toggle, the diary's empty check. */
@RunWith(RobolectricTestRunner::class)
class HomeRulesTest : AppTest() {

    @After
    fun settle() = HomeSession.settle()

    private fun texts(v: View, out: ArrayList<TextView> = ArrayList()): ArrayList<TextView> {
        if (v is TextView) out.add(v)
        if (v is ViewGroup && v !is NumberPicker) (0 until v.childCount).forEach { texts(v.getChildAt(it), out) }
        return out
    }

    private fun shownDay(main: Activity) = texts(main.findViewById(R.id.day_layout)).joinToString(" ") { it.text }

    private fun swipe(main: Activity, fromX: Float, toX: Float) {
        val layout = main.findViewById<View>(R.id.home_layout)
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 300f, 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, toX, 300f, 0))
    }

    @Test
    fun dayPagingCrossesMonthAndYearEnds() {
        HomeSession.login()
        val main = HomeSession.recordTab()
        main.findViewById<View>(R.id.day_layout).performClick()
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        val columns = ArrayList<NumberPicker>()
        fun walk(v: View) {
            if (v is NumberPicker && v.visibility == View.VISIBLE) columns.add(v)
            if (v is ViewGroup && v !is NumberPicker) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(picker)
        columns[0].value = 2023; columns[1].value = 12; columns[2].value = 31
        texts(picker).first { it.text == "确定" }.performClick()
        TestEnv.waitUntil { shownDay(main) == "31 星期日 2023年 12月" }
        swipe(main, 500f, 100f)
        TestEnv.waitUntil { shownDay(main) == "1 星期一 2024年 1月" }
        swipe(main, 100f, 500f)
        swipe(main, 100f, 500f)
        TestEnv.waitUntil { shownDay(main) == "30 星期六 2023年 12月" }
        swipe(main, 100f, 250f)
        TestEnv.idleFor(300)
        assertEquals("30 星期六 2023年 12月", shownDay(main))
    }

    @Test
    fun punchToggleCountsAndARefusedPunchLeavesTheRow() {
        val habit = HomePunch(id = 1, totalCount = 5)
        habit.punchClokc()
        assertEquals(1 to 6, habit.isPunch to habit.totalCount)
        habit.punchClokc()
        assertEquals(0 to 5, habit.isPunch to habit.totalCount)

        // Punches are always dated today: seen from yesterday the row is unpunched, and punching it again is refused.
        HomeSession.login()
        await(PunchRespository.get().add("早睡", 14))
        val main = HomeSession.recordTab()
        val list = main.findViewById<RecyclerView>(R.id.punch_list)
        rows(list, 1)[0].performClick()
        TestEnv.waitUntil { ShadowToast.getTextOfLatestToast() == "打卡成功" }
        swipe(main, 100f, 500f)
        TestEnv.waitUntil { rows(list, 1)[0].findViewById<TextView>(R.id.title).currentTextColor == ContextCompat.getColor(main, R.color.text_b3) }
        rows(list, 1)[0].performClick()
        TestEnv.waitUntil { ShadowToast.getTextOfLatestToast() == "今天已经打过卡了" }
        TestEnv.idleFor(200)
        val row = rows(list, 1)[0]
        assertEquals("累计1次", row.findViewById<TextView>(R.id.punch).text.toString())
        assertEquals(ContextCompat.getColor(main, R.color.text_b3), row.findViewById<TextView>(R.id.title).currentTextColor)
    }

    @Test
    fun anEmptyDiaryIsNotSaved() {
        HomeSession.login()
        val main = HomeSession.recordTab()
        main.findViewById<EditText>(R.id.record_et).onEditorAction(EditorInfo.IME_ACTION_DONE)
        dialog(main.supportFragmentManager, "confirmDlg").findViewById<View>(R.id.dialog_btn_right).performClick()
        TestEnv.idleFor(500)
        assertEquals(null, ShadowToast.getTextOfLatestToast())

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
