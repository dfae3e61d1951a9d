/*
 * Exercises the matter screens under Robolectric: the list with its normal and cycle tabs, adding,
 * the detail with its progress notes, editing, finishing, deleting and searching. Matters seed and
 * read data through the repository, and RecordSession reads texts, picks dates and queries Room
 * through db. TestEnv's start, open and next follow the activities each click starts. Several
 * tests destroy an activity and then poll the Room tables, because the list and the detail copy
 * what they loaded into Room when they close.
 */
package com.brivodor.myrec.matter

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.brivodor.myrec.AppTest
import com.brivodor.myrec.R
import com.brivodor.myrec.TestEnv
import com.brivodor.myrec.app.record.matter.MatterAddActivity
import com.brivodor.myrec.app.record.matter.MatterDetailActivity
import com.brivodor.myrec.app.record.matter.MatterItemUpdateActivity
import com.brivodor.myrec.app.record.matter.MatterMainActivity
import com.brivodor.myrec.app.record.matter.MatterSearchActivity
import com.brivodor.myrec.app.record.matter.MatterUpdateActivity
import com.brivodor.myrec.app.record.matter.model.MatterItemEntity
import com.brivodor.myrec.app.record.matter.vm.MatterRespository
import com.brivodor.myrec.app.record.matter.worker.MatterItemSaveWorker
import com.brivodor.myrec.TestEnv.dialog
import com.brivodor.myrec.TestEnv.next
import com.brivodor.myrec.TestEnv.open
import com.brivodor.myrec.TestEnv.row
import com.brivodor.myrec.TestEnv.start
import com.brivodor.myrec.TestEnv.toast
import com.brivodor.myrec.matter.RecordSession.db
import com.brivodor.myrec.matter.RecordSession.rowText
import com.brivodor.myrec.matter.RecordSession.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The matter jobs, each from the app's start against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MatterJobsTest : AppTest() {

    /**
     * Runs before every test, so each one starts logged in.
     */
    @Before
    fun logIn() = TestEnv.login()

    @Test
    fun listShowsBothTabsAndCachesTheMattersWhenClosed() {
        Matters.add("买菜")
        // type = 2 puts the matter in the cycle tab; the default type puts it in the normal tab.
        Matters.add("交房租", type = 2)
        val main = TestEnv.recordTab()
        main.findViewById<View>(R.id.matter_btn).performClick()
        val list = start(main, MatterMainActivity::class.java)
        val (normal, cycle) = Matters.tabs(list.get())
        TestEnv.waitUntil { normal.adapter!!.itemCount == 1 && cycle.adapter!!.itemCount == 1 }
        assertEquals("买菜", rowText(normal, 0, R.id.title_tv))
        assertEquals("交房租", rowText(cycle, 0, R.id.title_tv))
        // Destroying the list activity writes its matters into Room. The names are compared sorted
        // because no order is assumed.
        list.pause().stop().destroy()
        TestEnv.waitUntil { db { it.matterDao().getMatterAll() }.map { it.name }.sorted() == listOf("买菜", "交房租").sorted() }
    }

    @Test
    fun aLongListAndADetailWithManyItemsAreCachedWhole() {
        // 60 matters and 100 items on one of them check that the copies in Room hold every row the
        // screens loaded.
        repeat(60) { Matters.add("杂事$it") }
        val matter = Matters.all().first { it.name == "杂事0" }
        repeat(100) { TestEnv.await(MatterRespository.get().itemAdd(MatterItemEntity(matter.id, "第${it}步"))) }
        val main = TestEnv.recordTab()
        main.findViewById<View>(R.id.matter_btn).performClick()
        val list = start(main, MatterMainActivity::class.java)
        TestEnv.waitUntil { Matters.tabs(list.get())[0].adapter!!.itemCount == 60 }
        // The detail is built from Matters.intent for the chosen matter rather than reached by
        // clicking a row.
        val detail = Robolectric.buildActivity(MatterDetailActivity::class.java, Matters.intent(MatterDetailActivity::class.java, matter)).setup()
        TestEnv.waitUntil { Matters.items(detail.get()).adapter!!.itemCount == 100 }
        detail.pause().stop().destroy()
        list.pause().stop().destroy()
        TestEnv.waitUntil { db { it.matterDao().getMatterAll() }.size == 60 && db { it.matterDao().getItems(matter.id) }.size == 100 }
    }

    @Test
    fun addCycleMatterFromCalendarTab() {
        val main = TestEnv.mainTab(R.id.calenderTab, R.id.matter_layout)
        val list = open(main, R.id.matter_layout, MatterMainActivity::class.java)
        val add = open(list, R.id.topbar_iv_add, MatterAddActivity::class.java)
        add.findViewById<EditText>(R.id.name_et).setText("交房租")
        // The cycle switch shows cycle_layout and hides narmal_layout.
        add.findViewById<View>(R.id.cycle_switch).performClick()
        assertEquals(View.VISIBLE, add.findViewById<View>(R.id.cycle_layout).visibility)
        assertEquals(View.GONE, add.findViewById<View>(R.id.narmal_layout).visibility)
        add.findViewById<View>(R.id.cycle_type).performClick()
        val pop = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // Choosing a month cycle fills cycle_type with its label and closes the popup.
        pop.contentView.findViewById<View>(R.id.matter_type_month).performClick()
        assertEquals(add.getString(R.string.matter_time_cycle_type_month), text(add, R.id.cycle_type))
        assertFalse(pop.isShowing)
        add.findViewById<View>(R.id.time_cycle).performClick()
        RecordSession.pick(2025, 3, 15)
        assertTrue(text(add, R.id.time_cycle).startsWith("2025-03-15"))
        add.findViewById<View>(R.id.topbar_tv_right).performClick()
        TestEnv.waitUntil { add.isFinishing }
        assertEquals("添加成功", toast())
        next(add, MatterAddActivity::class.java)
        val saved = Matters.all().single()
        // A month cycle is stored with matterType 2 and circleType 2.
        assertEquals(listOf("交房租", 2, 2), listOf(saved.name, saved.matterType, saved.circleType))
    }

    @Test
    fun detailShowsTheMatterAndItsProgressNotes() {
        val matter = Matters.add("写周报")
        Matters.addItem(matter, "写了一半")
        // openDetail opens the detail of the one seeded matter.
        val detail = Matters.openDetail().get()
        assertEquals("写周报", text(detail, R.id.title_tv))
        TestEnv.waitUntil { Matters.items(detail).adapter!!.itemCount == 1 }
        assertEquals("写了一半", rowText(Matters.items(detail), 0, R.id.content_tv))
        // The loaded items replace the matter's items kept in Room.
        TestEnv.waitUntil { db { it.matterDao().getItems(matter.id) }.map { it.content } == listOf("写了一半") }
    }

    @Test
    fun addProgressNote() {
        Matters.add("写周报")
        val detail = Matters.openDetail().get()
        val input = detail.findViewById<EditText>(R.id.add_content)
        // An empty note is refused with the toast "内容不能为空"; a saved one clears the input.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals("内容不能为空", toast())
        input.setText("写了一半")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        TestEnv.waitUntil { Matters.items(detail).adapter!!.itemCount == 1 }
        assertEquals("写了一半", rowText(Matters.items(detail), 0, R.id.content_tv))
        assertEquals("", input.text.toString())
    }

    @Test
    fun editMatter() {
        Matters.add("写周报")
        val detail = Matters.openDetail()
        val edit = open(detail.get(), R.id.update_btn, MatterUpdateActivity::class.java)
        edit.findViewById<EditText>(R.id.name_et).setText("写月报")
        edit.findViewById<View>(R.id.time_start).performClick()
        // Picking 09:00 as the start also moves the end to 09:30, half an hour later.
        RecordSession.pick(2030, 1, 2, 9, 0)
        TestEnv.waitUntil { text(edit, R.id.time_start).startsWith("2030-01-02 09:00") }
        assertTrue(text(edit, R.id.time_end).startsWith("2030-01-02 09:30"))
        edit.findViewById<View>(R.id.topbar_tv_right).performClick()
        TestEnv.waitUntil { edit.isFinishing }
        assertEquals("修改成功", toast())
        // Pausing and resuming the detail reloads it, which shows the new name.
        detail.pause().resume()
        TestEnv.waitUntil { text(detail.get(), R.id.title_tv) == "写月报" }
    }

    @Test
    fun finishMatter() {
        Matters.add("写周报")
        val detail = Matters.openDetail()
        // A fresh matter shows 50% progress. After btn_end its status becomes 3 and the reloaded
        // detail shows 100%.
        assertEquals("50%", text(detail.get(), R.id.progress_value_tv))
        val edit = open(detail.get(), R.id.update_btn, MatterUpdateActivity::class.java)
        edit.findViewById<EditText>(R.id.name_et).setText("写月报")
        edit.findViewById<View>(R.id.topbar_tv_right).performClick()
        TestEnv.waitUntil { edit.isFinishing }
        detail.pause().resume()
        TestEnv.waitUntil { text(detail.get(), R.id.title_tv) == "写月报" }
        detail.get().findViewById<View>(R.id.btn_end).performClick()
        // Finishing keeps the name edited just before.
        TestEnv.waitUntil { Matters.all().single().matterStatus == 3 }
        assertEquals("写月报", Matters.all().single().name)
        detail.pause().resume()
        TestEnv.waitUntil { text(detail.get(), R.id.progress_value_tv) == "100%" }
    }

    @Test
    fun deleteMatter() {
        Matters.add("写周报")
        val detail = Matters.openDetail().get()
        // Deleting shows "删除成功", finishes the detail and leaves no matters.
        detail.findViewById<View>(R.id.btn_delete).performClick()
        TestEnv.waitUntil { detail.isFinishing }
        assertEquals("删除成功", toast())
        assertEquals(0, Matters.all().size)
    }

    @Test
    fun editThenDeleteProgressNote() {
        Matters.addItem(Matters.add("写周报"), "写了一半")
        val detail = Matters.openDetail()
        TestEnv.waitUntil { Matters.items(detail.get()).adapter!!.itemCount == 1 }
        row(Matters.items(detail.get()), 0).performClick()
        val editing = start(detail.get(), MatterItemUpdateActivity::class.java)
        // The confirm is rebuilt after a recreate (a rotation); it is closed and asked for again.
        editing.get().findViewById<View>(R.id.save_btn).performClick()
        TestEnv.idleFor(100)
        editing.recreate()
        // After the recreate, the "saveDlg" dialog is showing again; the test dismisses it before
        // editing.
        dialog(editing.get().supportFragmentManager, "saveDlg").apply { assertTrue(isShowing) }.dismiss()
        TestEnv.idleFor(100)
        val edit = editing.get()
        edit.findViewById<EditText>(R.id.content_et).setText("写完了")
        edit.findViewById<View>(R.id.save_btn).performClick()
        // The right button of "saveDlg" confirms the save.
        dialog(edit.supportFragmentManager, "saveDlg").findViewById<View>(R.id.dialog_btn_right).performClick()
        TestEnv.waitUntil { edit.isFinishing }
        assertEquals("修改成功", toast())
        detail.pause().resume()
        TestEnv.waitUntil { rowText(Matters.items(detail.get()), 0, R.id.content_tv) == "写完了" }

        // The same row now opens the editor to delete the note, confirmed through the "delDlg"
        // dialog.
        row(Matters.items(detail.get()), 0).performClick()
        val delete = next(detail.get(), MatterItemUpdateActivity::class.java)
        delete.findViewById<View>(R.id.delete_btn).performClick()
        dialog(delete.supportFragmentManager, "delDlg").findViewById<View>(R.id.dialog_btn_right).performClick()
        TestEnv.waitUntil { delete.isFinishing }
        assertEquals("删除成功", toast())
        detail.pause().resume()
        TestEnv.waitUntil { Matters.items(detail.get()).adapter!!.itemCount == 0 }
    }

    @Test
    fun searchListsMatchesAndOpensTheirDetail() {
        Matters.add("写周报")
        Matters.add("买菜")
        val list = open(TestEnv.recordTab(), R.id.matter_btn, MatterMainActivity::class.java)
        val search = open(list, R.id.topbar_iv_search, MatterSearchActivity::class.java)
        search.findViewById<EditText>(R.id.search_input).setText("周报")
        // Searching "周报" matches only "写周报" of the two matters, and its row opens that matter's
        // detail.
        search.findViewById<View>(R.id.search_btn).performClick()
        val results = search.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.search_list)
        TestEnv.waitUntil { results.adapter!!.itemCount == 1 }
        row(results, 0).performClick()
        val detail = next(search, MatterDetailActivity::class.java)
        assertFalse(detail.isFinishing)
        TestEnv.waitUntil { text(detail, R.id.title_tv) == "写周报" }
    }

    @Test
    fun closingTheDetailCachesItsItems() {
        val matter = Matters.add("写周报")
        Matters.addItem(matter, "写了一半")
        val detail = Matters.openDetail()
        TestEnv.waitUntil { Matters.items(detail.get()).adapter!!.itemCount == 1 }
        // Destroying the detail queues MatterItemSaveWorker, tagged with its class name. The test
        // waits for a succeeded run and then for the items in Room.
        detail.pause().stop().destroy()
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        TestEnv.waitUntil { work.getWorkInfosByTag(MatterItemSaveWorker::class.java.name).get().any { it.state == WorkInfo.State.SUCCEEDED } }
        TestEnv.waitUntil { db { it.matterDao().getItems(matter.id) }.map { it.content } == listOf("写了一半") }
    }
}
