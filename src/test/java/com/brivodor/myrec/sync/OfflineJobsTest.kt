/*
 * Runs the record tab's jobs with the network off and checks that diaries, matters with their
 * progress items, and notes with their items are written to Room and read back from it. Each test
 * drives the screens and waits for the expected toast, then queries the DAOs through Sync.db. A
 * written row carries upload 1. A deleted row leaves the normal query but stays in the wait query
 * with del 1. Some tests pause and resume an activity so that its list reloads from Room. The last
 * test checks that uploading a photo from the camera is refused with a toast.
 */
package com.brivodor.myrec.sync

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivodor.myrec.AppTest
import com.brivodor.myrec.R
import com.brivodor.myrec.TestEnv
import com.brivodor.myrec.TestEnv.await
import com.brivodor.myrec.app.record.day.DayEntity
import com.brivodor.myrec.app.record.day.DayRespository
import com.brivodor.myrec.app.record.matter.MatterAddActivity
import com.brivodor.myrec.app.record.matter.MatterDetailActivity
import com.brivodor.myrec.app.record.matter.MatterItemUpdateActivity
import com.brivodor.myrec.app.record.matter.MatterMainActivity
import com.brivodor.myrec.app.record.matter.MatterUpdateActivity
import com.brivodor.myrec.app.record.matter.model.MatterEntity
import com.brivodor.myrec.app.record.matter.model.MatterItemEntity
import com.brivodor.myrec.app.record.matter.vm.MatterRespository
import com.brivodor.myrec.app.record.note.NoteDetailActivity
import com.brivodor.myrec.app.record.note.NoteItemUpdateAcitivty
import com.brivodor.myrec.app.record.note.NoteMainActivity
import com.brivodor.myrec.app.record.note.NoteRespository
import com.brivodor.myrec.app.record.note.model.NoteDetail
import com.brivodor.myrec.app.record.note.model.NoteEntity
import com.brivodor.myrec.app.record.note.model.NoteItemEntity
import com.brivodor.myrec.ui.dialog.PhotoSelectDialog
import com.brivodor.myrec.utils.ImageUtils
import com.brivodor.myrec.utils.JsonUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The record jobs with the network off: everything is read from and written to Room, waiting for upload. */
@RunWith(RobolectricTestRunner::class)
class OfflineJobsTest : AppTest() {

    /**
     * Getters, so the DAO is fetched from Sync.db again on each use.
     */
    private val matterDao get() = Sync.db.matterDao()
    private val noteDao get() = Sync.db.noteDao()

    @Before
    fun offline() {
        TestEnv.login()
        TestEnv.online(false)
    }

    @Test
    fun homePageOfADayComesFromRoom() {
        // Seeds one diary, one matter and one note through the repositories while offline. The
        // diary time is now, so the diary belongs to today's page.
        await(DayRespository.get().dayAdd(DayEntity("离线日记", "家").apply { diaryTime = System.currentTimeMillis() }))
        await(MatterRespository.get().addMatter(Sync.matter("离线事项")))
        await(NoteRespository.get().addNote(NoteEntity().apply { title = "离线记事" }))
        val main = TestEnv.recordTab()
        // The diary field fills asynchronously, so the test waits for it before reading the two
        // lists.
        TestEnv.waitUntil { main.findViewById<EditText>(R.id.record_et).text.toString() == "离线日记" }
        assertEquals(listOf("离线事项"), Sync.rows<MatterEntity>(main.findViewById(R.id.matter_list)).map { it.name })
        assertEquals(listOf("离线记事"), Sync.rows<NoteEntity>(main.findViewById(R.id.notes_list)).map { it.title })
    }

    @Test
    fun diaryWrittenOfflineWaitsInRoom() {
        val main = TestEnv.recordTab()
        // Pressing done on the editor submits the text. A confirm dialog follows, and its right
        // button saves.
        main.findViewById<EditText>(R.id.record_et).apply { setText("今天离线") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        Sync.dialogClick(R.id.dialog_btn_right)
        TestEnv.toasted("记了")
        // The diary waits in Room with upload 1.
        assertEquals(listOf("今天离线" to 1), await(Sync.db.dayDao().getAllWait()).map { it.content to it.upload })
    }

    @Test
    fun matterAddedOfflineIsListedFromRoom() {
        val main = TestEnv.recordTab()
        main.findViewById<View>(R.id.matter_btn).performClick()
        // TestEnv.start returns the activity controller, which later lets the test pause and
        // resume the list.
        val list = TestEnv.start(main, MatterMainActivity::class.java)
        val add = TestEnv.open(list.get(), R.id.topbar_iv_add, MatterAddActivity::class.java)
        add.findViewById<EditText>(R.id.name_et).setText("离线待办")
        add.findViewById<View>(R.id.time_start).performClick()
        // Confirms the start-time picker. dialogText finds the button by its text because the
        // button has no id.
        Sync.dialogText("确定")
        add.findViewById<View>(R.id.topbar_tv_right).performClick()
        TestEnv.toasted("添加成功")
        assertEquals(listOf("离线待办" to 1), await(matterDao.getMatterAll()).map { it.name to it.upload })
        // Pausing and resuming makes the list reload, and with the network off the rows must come
        // from Room.
        list.pause().resume()
        TestEnv.waitUntil { Sync.rows<MatterEntity>(Sync.matterRows(list.get())).map { it.name } == listOf("离线待办") }
    }

    @Test
    fun matterEditedAndDeletedOffline() {
        await(MatterRespository.get().addMatter(Sync.matter("旧名")))
        val list = TestEnv.open(TestEnv.recordTab(), R.id.matter_btn, MatterMainActivity::class.java)
        // Waits for the seeded matter to appear in the first tab's list before clicking it.
        TestEnv.waitUntil { Sync.rows<MatterEntity>(Sync.matterRows(list)).isNotEmpty() }
        TestEnv.row(Sync.matterRows(list), 0).performClick()
        val detail = TestEnv.next(list, MatterDetailActivity::class.java)
        TestEnv.waitUntil { detail.findViewById<TextView>(R.id.title_tv).text.toString() == "旧名" }

        val update = TestEnv.open(detail, R.id.update_btn, MatterUpdateActivity::class.java)
        update.findViewById<EditText>(R.id.name_et).setText("新名")
        update.findViewById<View>(R.id.topbar_tv_right).performClick()
        TestEnv.toasted("修改成功")
        // The rename is stored in Room and marked as waiting.
        assertEquals(listOf("新名" to 1), await(matterDao.getMatterAll()).map { it.name to it.upload })

        detail.findViewById<View>(R.id.btn_delete).performClick()
        TestEnv.toasted("删除成功")
        assertEquals(emptyList<MatterEntity>(), await(matterDao.getMatterAll()))
        // The deleted matter is gone from getMatterAll, but the wait query still holds it with del
        // 1 and upload 1.
        assertEquals(listOf(1 to 1), await(matterDao.getMatterWait()).map { it.del to it.upload })
    }

    @Test
    fun progressNotesAddedEditedAndDeletedOffline() {
        await(MatterRespository.get().addMatter(Sync.matter("有记录")))
        // Builds the detail screen directly, passing the stored matter as JSON in the 'matter'
        // extra instead of opening it from the list.
        val screen = Robolectric.buildActivity(MatterDetailActivity::class.java,
                Intent().putExtra("matter", JsonUtils.toJson(await(matterDao.getMatterAll())[0]))).setup()
        val detail = screen.get()
        TestEnv.waitUntil { detail.findViewById<TextView>(R.id.title_tv).text.toString() == "有记录" }
        // Pressing done on the add field adds a progress item to the matter.
        detail.findViewById<EditText>(R.id.add_content).apply { setText("进展一") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val items = detail.findViewById<RecyclerView>(R.id.recyler_view)
        TestEnv.waitUntil { Sync.rows<MatterItemEntity>(items).map { it.content } == listOf("进展一") }

        TestEnv.row(items, 0).performClick()
        val edit = TestEnv.next(detail, MatterItemUpdateActivity::class.java)
        edit.findViewById<EditText>(R.id.content_et).setText("进展改")
        edit.findViewById<View>(R.id.save_btn).performClick()
        Sync.dialogClick(R.id.dialog_btn_right)
        TestEnv.toasted("修改成功")
        // The edited item, read under matter id 0, waits with upload 1.
        assertEquals(listOf("进展改" to 1), await(matterDao.getItems(0)).map { it.content to it.upload })

        // Reloads the item list so that the edited content shows before the item is opened again.
        screen.pause().resume()
        TestEnv.waitUntil { Sync.rows<MatterItemEntity>(items).map { it.content } == listOf("进展改") }
        TestEnv.row(items, 0).performClick()
        TestEnv.next(detail, MatterItemUpdateActivity::class.java).findViewById<View>(R.id.delete_btn).performClick()
        Sync.dialogClick(R.id.dialog_btn_right)
        TestEnv.toasted("删除成功")
        assertEquals(emptyList<MatterItemEntity>(), await(matterDao.getItems(0)))
        // The deleted item is gone from getItems but stays in the wait query with del 1.
        assertEquals(listOf(1 to 1), await(matterDao.getItemsWait()).map { it.del to it.upload })
    }

    @Test
    fun notesCreatedRenamedAndDeletedOffline() {
        val notes = TestEnv.open(TestEnv.recordTab(), R.id.notes_btn, NoteMainActivity::class.java)
        notes.findViewById<View>(R.id.topbar_iv_add).performClick()
        // Types the notebook title into the dialog field and confirms.
        Sync.dialogInput(R.id.dialog_et, "离线本", R.id.dialog_btn_ensure)
        TestEnv.toasted("添加成功")
        val rows = notes.findViewById<RecyclerView>(R.id.base_list_recyclerview)
        TestEnv.waitUntil { Sync.rows<NoteDetail>(rows).map { it.title } == listOf("离线本") }

        // The row's title_edit_iv opens the same input dialog, this time to rename the note.
        TestEnv.row(rows, 0).findViewById<View>(R.id.title_edit_iv).performClick()
        Sync.dialogInput(R.id.dialog_et, "改名本", R.id.dialog_btn_ensure)
        TestEnv.waitUntil { Sync.rows<NoteDetail>(rows).map { it.title } == listOf("改名本") }
        // The row is renamed in memory before the write to Room ends.
        TestEnv.waitUntil { await(noteDao.getWait()).map { it.title to it.upload } == listOf("改名本" to 1) }

        // more_btn opens the note's detail. Its top-bar right button deletes the note once the
        // dialog is confirmed.
        TestEnv.row(rows, 0).findViewById<View>(R.id.more_btn).performClick()
        val detail = TestEnv.next(notes, NoteDetailActivity::class.java)
        detail.findViewById<View>(R.id.topbar_tv_right).performClick()
        Sync.dialogClick(R.id.dialog_btn_right)
        TestEnv.toasted("删除成功")
        assertEquals(emptyList<NoteEntity>(), await(noteDao.getAll()))
        // The deleted note is gone from getAll but still waits with del 1.
        assertEquals(listOf(1 to 1), await(noteDao.getWait()).map { it.del to it.upload })
    }

    @Test
    fun noteItemsAddedEditedAndDeletedOffline() {
        // The note is stored before the screen opens, so its row exists to add an item to.
        await(NoteRespository.get().addNote(NoteEntity().apply { title = "清单" }))
        val main = TestEnv.recordTab()
        main.findViewById<View>(R.id.notes_btn).performClick()
        val notes = TestEnv.start(main, NoteMainActivity::class.java)
        val rows = notes.get().findViewById<RecyclerView>(R.id.base_list_recyclerview)
        TestEnv.waitUntil { Sync.rows<NoteDetail>(rows).size == 1 }
        // Types into the row's content field and presses ensure_btn, which adds an item inline.
        TestEnv.row(rows, 0).apply { findViewById<EditText>(R.id.content_et).setText("买菜") }.findViewById<View>(R.id.ensure_btn).performClick()
        TestEnv.waitUntil { await(noteDao.getItemsAll()).map { it.content to it.upload } == listOf("买菜" to 1) }

        notes.pause().resume()
        // After the reload, waits until the single item carries an oid above 0 before opening the
        // detail.
        TestEnv.waitUntil { Sync.rows<NoteDetail>(rows).single().noteItemsList.single().oid > 0 }
        TestEnv.row(rows, 0).findViewById<View>(R.id.more_btn).performClick()
        val detail = TestEnv.next(notes.get(), NoteDetailActivity::class.java)
        val items = detail.findViewById<RecyclerView>(R.id.base_list_recyclerview)
        // Clicking the first row of the detail list opens that item's edit screen.
        TestEnv.row(items, 0).performClick()
        val edit = TestEnv.next(detail, NoteItemUpdateAcitivty::class.java)
        edit.findViewById<EditText>(R.id.content_et).setText("买水果")
        edit.findViewById<View>(R.id.save_btn).performClick()
        Sync.dialogClick(R.id.dialog_btn_right)
        TestEnv.toasted("修改成功")
        assertEquals(listOf("买水果" to 1), await(noteDao.getItemsAll()).map { it.content to it.upload })

        TestEnv.row(items, 0).performClick()
        TestEnv.next(detail, NoteItemUpdateAcitivty::class.java).findViewById<View>(R.id.delete_btn).performClick()
        Sync.dialogClick(R.id.dialog_btn_right)
        TestEnv.toasted("删除成功")
        assertEquals(emptyList<NoteItemEntity>(), await(noteDao.getItemsAll()))
        // The deleted note item leaves getItemsAll and waits with del 1 and upload 1.
        assertEquals(listOf(1 to 1), await(noteDao.getItemsWait()).map { it.del to it.upload })
    }

    @Test
    fun imageUploadRefusedOffline() {
        // Grants the camera permission so that taking a photo starts the camera intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val main = TestEnv.recordTab()
        main.findViewById<View>(R.id.write_nav_expand).performClick()
        Sync.dialogClick(R.id.image_upload)
        Sync.dialogClick(R.id.take_photo)
        // Reads the output Uri the app put on the camera intent, so the test can write the picture
        // there.
        val uri = shadowOf(main).nextStartedActivityForResult.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Writes a 40×30 JPEG under the app's take directory, using the Uri's file name, as the
        // picture the camera would have saved.
        File(ImageUtils.getTakeDir(main), uri.lastPathSegment!!).outputStream()
                .use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // the camera's answer, as Android hands it to the dialog (its REQUESTCODE_TAKE)
        Sync.fragment(main.supportFragmentManager, PhotoSelectDialog::class.java).onActivityResult(9002, Activity.RESULT_OK, null)
        // With the network off, the upload is refused with this toast.
        TestEnv.toasted("离线无法上传图片")
    }
}
