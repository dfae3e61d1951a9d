/*
 * Checks two rules of the note screens: what a list row shows for a note's last item, and which
 * inputs the detail and item edit screens refuse. Both tests log in, seed notes through Notes and
 * open the list with the expected row count. The second test clears the user's position first, so
 * the place check can be reached.
 */
package com.brivodor.myrec.note

import android.view.View
import android.widget.EditText
import com.brivodor.myrec.AppTest
import com.brivodor.myrec.MyApp
import com.brivodor.myrec.R
import com.brivodor.myrec.app.record.note.NoteDetailActivity
import com.brivodor.myrec.app.record.note.NoteItemUpdateAcitivty
import com.brivodor.myrec.TestEnv
import com.brivodor.myrec.TestEnv.next
import com.brivodor.myrec.TestEnv.row
import com.brivodor.myrec.TestEnv.toast
import com.brivodor.myrec.matter.RecordSession.rowText
import com.brivodor.myrec.note.Notes.list
import com.brivodor.myrec.utils.AppDateUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The rules the note jobs rest on: the last item a row shows, the detail's empty checks. */
@RunWith(RobolectricTestRunner::class)
class NoteRulesTest : AppTest() {

    @Before
    fun logIn() = TestEnv.login()

    @Test
    fun rowShowsTheLastItemOrNothing() {
        val full = Notes.add("购物", "牛奶", "面包")
        Notes.add("空的")
        val notes = Notes.openList(2).get()
        // Each title is mapped to its row index, so the checks do not depend on the order of the
        // rows.
        val rows = (0..1).associate { rowText(list(notes), it, R.id.title_tv) to it }
        assertEquals("面包", rowText(list(notes), rows.getValue("购物"), R.id.last_item_tv))
        // The time shown is AppDateUtils.formatTime2 applied to the createTime of the last item
        // added.
        assertEquals(AppDateUtils.formatTime2(full.noteItemsList.last().createTime), rowText(list(notes), rows.getValue("购物"), R.id.last_time_tv))
        // A note with no items shows empty text in both last-item fields rather than leftover
        // text.
        assertEquals("", rowText(list(notes), rows.getValue("空的"), R.id.last_item_tv))
        assertEquals("", rowText(list(notes), rows.getValue("空的"), R.id.last_time_tv))
    }

    @Test
    fun emptyContentOrPlaceIsRefused() {
        Notes.add("购物", "牛奶")
        val notes = Notes.openList(1).get()
        // With the user's position emptied, an add that has content still fails the place check.
        MyApp.getUser().position = ""
        row(list(notes), 0).findViewById<View>(R.id.more_btn).performClick()
        val detail = next(notes, NoteDetailActivity::class.java)
        // Pressing the button with no content typed is refused with the content toast.
        detail.findViewById<View>(R.id.ensure_btn).performClick()
        assertEquals("请输入内容", toast())
        // Content without a place is refused the same way (ToastUtils drops a repeat within 500 ms).
        ShadowToast.reset()
        // Waiting 600 ms on the test thread passes the repeat window, so the second toast is
        // actually shown and can be read after the reset.
        Thread.sleep(600)
        detail.findViewById<EditText>(R.id.content_et).setText("鸡蛋")
        detail.findViewById<View>(R.id.ensure_btn).performClick()
        assertEquals("请输入内容", toast())
        // This passes only when the adapter reports two rows, meaning the refused add left the
        // list unchanged.
        assertEquals(1, list(detail).adapter!!.itemCount - 1)

        row(list(detail), 0).performClick()
        val edit = next(detail, NoteItemUpdateAcitivty::class.java)
        edit.findViewById<EditText>(R.id.content_et).setText("")
        edit.findViewById<View>(R.id.save_btn).performClick()
        Notes.confirm(edit, "saveDlg")
        // An emptied item is refused on the edit screen, and the stored item keeps its old text.
        assertEquals("内容不能为空", toast())
        assertEquals("牛奶", Notes.all().single().noteItemsList.single().content)
    }
}
