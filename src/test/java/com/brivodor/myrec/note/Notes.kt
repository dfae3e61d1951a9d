/*
 * Test helpers for notes. They create and read notes through NoteViewModel, open the note list
 * from the record tab, and fill in or confirm dialogs found by fragment tag. View model work is
 * asynchronous, so every helper polls LiveData with TestEnv.waitUntil before it returns. A test
 * seeds notes with add and then calls openList with the row count it expects.
 */
package com.brivodor.myrec.note

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brivodor.myrec.R
import com.brivodor.myrec.TestEnv
import com.brivodor.myrec.app.record.note.NoteMainActivity
import com.brivodor.myrec.app.record.note.model.NoteDetail
import com.brivodor.myrec.app.record.note.model.NoteEntity
import com.brivodor.myrec.app.record.note.model.NoteItemEntity
import com.brivodor.myrec.app.record.note.vm.NoteViewModel
import org.robolectric.android.controller.ActivityController

/** Notes made and read through the app's own view model, and the note list reached from the record tab. */
object Notes {

    /**
     * The note is looked up by its title, so titles must be unique within a test, since a
     * duplicate returns the first match. Each item is waited for before the next one is added,
     * which keeps the items in the order given.
     */
    fun add(title: String, vararg items: String): NoteDetail {
        val vm = NoteViewModel().apply { addNote(NoteEntity().also { it.title = title }) }
        TestEnv.waitUntil { vm.detailList.value?.any { it.title == title } == true }
        val note = vm.detailList.value!!.first { it.title == title }
        for (item in items) {
            vm.addItem(NoteItemEntity(note.id, item))
            TestEnv.waitUntil { all().first { it.id == note.id }.noteItemsList.any { it.content == item } }
        }
        // The note is re-read at the end so that the returned NoteDetail includes every item
        // added.
        return all().first { it.id == note.id }
    }

    fun all(): List<NoteDetail> {
        // A new view model is made on every call, so the read never sees a cached list from an
        // earlier call.
        val vm = NoteViewModel().apply { getList() }
        TestEnv.waitUntil { vm.detailList.value != null }
        return vm.detailList.value!!
    }

    /** Record tab → notes_btn → the note list, loaded with [rows] rows. */
    fun openList(rows: Int): ActivityController<NoteMainActivity> {
        val main = TestEnv.recordTab()
        main.findViewById<View>(R.id.notes_btn).performClick()
        // Returning only when the adapter holds exactly the expected number of rows means the
        // list's load is finished before the test acts on it.
        return TestEnv.start(main, NoteMainActivity::class.java).also { TestEnv.waitUntil { list(it.get()).adapter!!.itemCount == rows } }
    }

    fun list(a: FragmentActivity): RecyclerView = a.findViewById(R.id.base_list_recyclerview)

    /** Types [text] into the input dialog shown under [tag] and confirms it. */
    fun input(a: FragmentActivity, tag: String, text: String) {
        val dialog = TestEnv.dialog(a.supportFragmentManager, tag)
        dialog.findViewById<EditText>(R.id.dialog_et).setText(text)
        // The ensure button submits the typed text. The tag selects which dialog is used, such as
        // "Input" for a new note or "updateTitle" for a rename.
        dialog.findViewById<View>(R.id.dialog_btn_ensure).performClick()
    }

    /**
     * The right button is the confirming choice in the tagged dialogs, for example deleteDlg,
     * saveDlg and delDlg.
     */
    fun confirm(a: FragmentActivity, tag: String) = TestEnv.dialog(a.supportFragmentManager, tag).findViewById<View>(R.id.dialog_btn_right).performClick()
}
