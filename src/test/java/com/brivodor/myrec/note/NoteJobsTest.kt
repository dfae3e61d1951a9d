/*
 * Runs each note job end to end from the record tab: seed notes through Notes, open the list once
 * it holds the expected number of rows, then act on rows, dialogs and screens reached with
 * TestEnv.next. Results are checked three ways: in the toast, on screen, and in a fresh read
 * through Notes.all or a Room query via db. Dialogs are found by their fragment tag, so each step
 * depends on the screen having shown that dialog first.
 */
package com.brivodor.myrec.note

import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.brivodor.myrec.AppTest
import com.brivodor.myrec.R
import com.brivodor.myrec.TestEnv
import com.brivodor.myrec.app.record.note.NoteDetailActivity
import com.brivodor.myrec.app.record.note.NoteDetailViewModel
import com.brivodor.myrec.app.record.note.NoteItemUpdateAcitivty
import com.brivodor.myrec.app.record.note.NoteRespository
import com.brivodor.myrec.app.record.note.NoteSearchActivity
import com.brivodor.myrec.TestEnv.dialog
import com.brivodor.myrec.TestEnv.next
import com.brivodor.myrec.TestEnv.open
import com.brivodor.myrec.TestEnv.row
import com.brivodor.myrec.TestEnv.toast
import com.brivodor.myrec.matter.RecordSession.db
import com.brivodor.myrec.matter.RecordSession.rowText
import com.brivodor.myrec.note.Notes.list
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The note jobs, each from the app's start against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class NoteJobsTest : AppTest() {

    @Before
    fun logIn() = TestEnv.login()

    @Test
    fun listShowsNotesAndCachesThemWhenClosed() {
        Notes.add("购物", "牛奶", "面包")
        val notes = Notes.openList(1)
        assertEquals("购物", rowText(list(notes.get()), 0, R.id.title_tv))
        // Driving the list screen through to destroy is what should make it write its notes into
        // the local Room tables.
        notes.pause().stop().destroy()
        // The write is asynchronous, so both tables are polled. Items must come back in the order
        // they were added.
        TestEnv.waitUntil { db { it.noteDao().getAll() }.map { it.title } == listOf("购物") }
        TestEnv.waitUntil { db { it.noteDao().getItemsAll() }.map { it.content } == listOf("牛奶", "面包") }
    }

    @Test
    fun createNote() {
        val notes = Notes.openList(0).get()
        notes.findViewById<View>(R.id.topbar_iv_add).performClick()
        // The new-note dialog is tagged "Input". Its confirm button creates the note, and the list
        // then grows from zero rows to one.
        Notes.input(notes, "Input", "旅行")
        TestEnv.waitUntil { list(notes).adapter!!.itemCount == 1 }
        assertEquals("添加成功", toast())
        assertEquals("旅行", rowText(list(notes), 0, R.id.title_tv))
    }

    @Test
    fun renameNote() {
        Notes.add("旅行")
        val notes = Notes.openList(1).get()
        row(list(notes), 0).findViewById<View>(R.id.title_edit_iv).performClick()
        // The rename dialog opens already filled with the note's current title.
        assertEquals("旅行", dialog(notes.supportFragmentManager, "updateTitle").findViewById<EditText>(R.id.dialog_et).text.toString())
        Notes.input(notes, "updateTitle", "远行")
        TestEnv.waitUntil { rowText(list(notes), 0, R.id.title_tv) == "远行" }
        assertEquals("修改成功", toast())
    }

    @Test
    fun pinNoteToTheTop() {
        Notes.add("旧的")
        Notes.add("新的")
        val notes = Notes.openList(2).get()
        // The note added later is listed first. Pressing top on the older note in row 1 should
        // move it to row 0.
        assertEquals("新的", rowText(list(notes), 0, R.id.title_tv))
        row(list(notes), 1).findViewById<View>(R.id.top_btn).performClick()
        TestEnv.waitUntil { rowText(list(notes), 0, R.id.title_tv) == "旧的" }
    }

    @Test
    fun addItemFromTheListRow() {
        Notes.add("购物", "牛奶")
        val notes = Notes.openList(1).get()
        val item = row(list(notes), 0)
        item.findViewById<EditText>(R.id.content_et).setText("鸡蛋")
        item.findViewById<View>(R.id.ensure_btn).performClick()
        // The row's last item field updates to the item just added, and the stored list keeps the
        // items in the order they were added.
        TestEnv.waitUntil { rowText(list(notes), 0, R.id.last_item_tv) == "鸡蛋" }
        assertEquals(listOf("牛奶", "鸡蛋"), Notes.all().single().noteItemsList.map { it.content })
    }

    @Test
    fun detailAddsItemsAndDeletesTheNote() {
        Notes.add("购物", "牛奶")
        val notes = Notes.openList(1).get()
        row(list(notes), 0).findViewById<View>(R.id.more_btn).performClick()
        val detail = next(notes, NoteDetailActivity::class.java)
        detail.findViewById<EditText>(R.id.content_et).setText("鸡蛋")
        detail.findViewById<View>(R.id.ensure_btn).performClick()
        // The detail list shows the new item straight away, before the stored note is confirmed to
        // have two items.
        assertEquals(listOf("牛奶", "鸡蛋"), (0..1).map { rowText(list(detail), it, R.id.content_tv) })
        TestEnv.waitUntil { Notes.all().single().noteItemsList.size == 2 }

        detail.findViewById<View>(R.id.topbar_tv_right).performClick()
        // Confirming presses the delete dialog's right button. The screen finishes only when the
        // delete succeeds.
        Notes.confirm(detail, "deleteDlg")
        TestEnv.waitUntil { detail.isFinishing }
        assertEquals("删除成功", toast())
        assertEquals(0, Notes.all().size)
    }

    @Test
    fun aRefusedDeleteKeepsTheNoteOpen() {
        val note = Notes.add("购物")
        val notes = Notes.openList(1).get()
        row(list(notes), 0).findViewById<View>(R.id.more_btn).performClick()
        val detail = next(notes, NoteDetailActivity::class.java)
        // The note is deleted behind the open detail's back, so the screen's own delete has
        // nothing left to remove.
        TestEnv.await(NoteRespository.get().deleteeNote(note))
        detail.findViewById<View>(R.id.topbar_tv_right).performClick()
        Notes.confirm(detail, "deleteDlg")
        TestEnv.until { toast() == "记录不存在" }
        // Idling lets any pending finish call run before checking that the screen stayed open.
        TestEnv.idleFor(100)
        assertFalse(detail.isFinishing)
    }

    @Test
    fun editThenDeleteAnItem() {
        Notes.add("购物", "牛奶")
        val notes = Notes.openList(1).get()
        row(list(notes), 0).findViewById<View>(R.id.more_btn).performClick()
        val detail = next(notes, NoteDetailActivity::class.java)
        row(list(detail), 0).performClick()
        val edit = next(detail, NoteItemUpdateAcitivty::class.java)
        // Text of spaces alone is refused by the server, and the screen stays.
        edit.findViewById<EditText>(R.id.content_et).setText("  ")
        edit.findViewById<View>(R.id.save_btn).performClick()
        Notes.confirm(edit, "saveDlg")
        // This fetches the NoteDetailViewModel from the edit activity's own ViewModelStore, which
        // is the instance the screen holds if it made one, so the refusal result can be observed.
        val result = ViewModelProvider(edit).get(NoteDetailViewModel::class.java).itemUpdateResult
        TestEnv.until { result.value == false }
        assertFalse(edit.isFinishing)
        edit.findViewById<EditText>(R.id.content_et).setText("酸奶")
        edit.findViewById<View>(R.id.save_btn).performClick()
        Notes.confirm(edit, "saveDlg")
        TestEnv.waitUntil { edit.isFinishing }
        assertEquals("修改成功", toast())
        assertEquals("酸奶", Notes.all().single().noteItemsList.single().content)

        // The same detail row is opened again, this time to delete the now edited item.
        row(list(detail), 0).performClick()
        val delete = next(detail, NoteItemUpdateAcitivty::class.java)
        delete.findViewById<View>(R.id.delete_btn).performClick()
        Notes.confirm(delete, "delDlg")
        TestEnv.waitUntil { delete.isFinishing }
        assertEquals("删除成功", toast())
        assertEquals(0, Notes.all().single().noteItemsList.size)
    }

    @Test
    fun searchListsMatchesWithTheRowActions() {
        Notes.add("旅行", "订机票")
        Notes.add("购物")
        val notes = Notes.openList(2).get()
        val search = open(notes, R.id.topbar_iv_search, NoteSearchActivity::class.java)
        // The query matches the item text of one note only, so exactly one result is expected even
        // though two notes exist.
        search.findViewById<EditText>(R.id.search_input).setText("机票")
        search.findViewById<View>(R.id.search_btn).performClick()
        val results = search.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.search_list)
        TestEnv.waitUntil { results.adapter!!.itemCount == 1 }
        assertEquals("订机票", rowText(results, 0, R.id.last_item_tv))
        row(results, 0).findViewById<View>(R.id.title_edit_iv).performClick()
        Notes.input(search, "updateTitle", "远行")
        TestEnv.waitUntil { toast() == "修改成功" }
        // Both sides are sorted, so the check ignores the order in which the notes come back.
        TestEnv.waitUntil { Notes.all().map { it.title }.sorted() == listOf("购物", "远行").sorted() }
        row(results, 0).findViewById<View>(R.id.more_btn).performClick()
        // The more button on a search result opens the same detail screen that the list uses.
        next(search, NoteDetailActivity::class.java)
    }
}
