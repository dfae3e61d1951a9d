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
import com.brivodor.myrec.app.record.day.DayEntity
import com.brivodor.myrec.app.record.day.DayRespository
import com.brivodor.myrec.app.record.matter.MatterAddActivity
import com.brivodor.myrec.app.record.matter.MatterDetailActivity
import com.brivodor.myrec.app.record.matter.MatterItemUpdateActivity
import com.brivodor.myrec.app.record.matter.MatterListFragment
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

    private val matterDao get() = Sync.db.matterDao()
    private val noteDao get() = Sync.db.noteDao()

    @Before
    fun offline() {
        Sync.login()
        Sync.online(false)
    }

    @Test
    fun homePageOfADayComesFromRoom() {
        val now = System.currentTimeMillis()
        Sync.get(DayRespository.get().dayAdd(DayEntity("离线日记", "家").apply { diaryTime = now }))
        Sync.get(MatterRespository.get().addMatter(MatterEntity().apply { name = "离线事项"; startTime = now; endTime = now + 3600_000 }))
        Sync.get(NoteRespository.get().addNote(NoteEntity().apply { title = "离线记事" }))
        val main = Sync.recordTab()
        TestEnv.waitUntil { main.findViewById<EditText>(R.id.record_et).text.toString() == "离线日记" }
        assertEquals(listOf("离线事项"), Sync.rows<MatterEntity>(main.findViewById(R.id.matter_list)).map { it.name })
        assertEquals(listOf("离线记事"), Sync.rows<NoteEntity>(main.findViewById(R.id.notes_list)).map { it.title })
    }

    @Test
    fun diaryWrittenOfflineWaitsInRoom() {
        val main = Sync.recordTab()
        main.findViewById<EditText>(R.id.record_et).apply { setText("今天离线") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        Sync.dialogClick(R.id.dialog_btn_right)
        Sync.toast("记了")
        val wait = Sync.get(Sync.db.dayDao().getAllWait())
        assertEquals(listOf("今天离线" to 1), wait.map { it.content to it.upload })
    }

    @Test
    fun matterAddedOfflineIsListedFromRoom() {
        val list = Sync.open(Sync.recordTab(), R.id.matter_btn, MatterMainActivity::class.java)
        val add = Sync.open(list, R.id.topbar_iv_add, MatterAddActivity::class.java)
        add.findViewById<EditText>(R.id.name_et).setText("离线待办")
        add.findViewById<View>(R.id.time_start).performClick()
        Sync.dialogText("确定")
        add.findViewById<View>(R.id.topbar_tv_right).performClick()
        Sync.toast("添加成功")
        assertEquals(listOf("离线待办" to 1), Sync.get(matterDao.getMatterAll()).map { it.name to it.upload })

        val again = Robolectric.buildActivity(MatterMainActivity::class.java).setup().get()
        val normal = again.supportFragmentManager.fragments.filterIsInstance<MatterListFragment>()[0]
        val rows = normal.requireView().findViewById<RecyclerView>(R.id.base_list_recyclerview)
        TestEnv.waitUntil { Sync.rows<MatterEntity>(rows).map { it.name } == listOf("离线待办") }
    }

    @Test
    fun matterEditedAndDeletedOffline() {
        val now = System.currentTimeMillis()
        Sync.get(MatterRespository.get().addMatter(MatterEntity().apply { name = "旧名"; startTime = now; endTime = now + 3600_000 }))
        val list = Sync.open(Sync.recordTab(), R.id.matter_btn, MatterMainActivity::class.java)
        val rows = list.supportFragmentManager.fragments.filterIsInstance<MatterListFragment>()[0]
                .requireView().findViewById<RecyclerView>(R.id.base_list_recyclerview)
        TestEnv.waitUntil { Sync.rows<MatterEntity>(rows).isNotEmpty() }
        Sync.clickRow(rows, 0)
        val detail = Sync.next(list, MatterDetailActivity::class.java)
        TestEnv.waitUntil { detail.findViewById<TextView>(R.id.title_tv).text.toString() == "旧名" }

        val update = Sync.open(detail, R.id.update_btn, MatterUpdateActivity::class.java)
        update.findViewById<EditText>(R.id.name_et).setText("新名")
        update.findViewById<View>(R.id.topbar_tv_right).performClick()
        Sync.toast("修改成功")
        assertEquals(listOf("新名" to 1), Sync.get(matterDao.getMatterAll()).map { it.name to it.upload })

        detail.findViewById<View>(R.id.btn_delete).performClick()
        Sync.toast("删除成功")
        assertEquals(emptyList<MatterEntity>(), Sync.get(matterDao.getMatterAll()))
        assertEquals(listOf(1 to 1), Sync.get(matterDao.getMatterWait()).map { it.del to it.upload })
    }

    @Test
    fun progressNotesAddedEditedAndDeletedOffline() {
        val now = System.currentTimeMillis()
        Sync.get(MatterRespository.get().addMatter(MatterEntity().apply { name = "有记录"; startTime = now; endTime = now + 3600_000 }))
        val matter = Sync.get(matterDao.getMatterAll())[0]
        val detail = Robolectric.buildActivity(MatterDetailActivity::class.java, Intent()
                .putExtra("matter", JsonUtils.toJson(matter))).setup().resume().get()
        detail.findViewById<EditText>(R.id.add_content).apply { setText("进展一") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val items = detail.findViewById<RecyclerView>(R.id.recyler_view)
        TestEnv.waitUntil { Sync.rows<MatterItemEntity>(items).map { it.content } == listOf("进展一") }

        Sync.clickRow(items, 0)
        val edit = Sync.next(detail, MatterItemUpdateActivity::class.java)
        edit.findViewById<EditText>(R.id.content_et).setText("进展改")
        edit.findViewById<View>(R.id.save_btn).performClick()
        Sync.dialogClick(R.id.dialog_btn_right)
        Sync.toast("修改成功")
        assertEquals(listOf("进展改" to 1), Sync.get(matterDao.getItems(0)).map { it.content to it.upload })

        val again = Robolectric.buildActivity(MatterItemUpdateActivity::class.java, Intent()
                .putExtra("item", JsonUtils.toJson(Sync.get(matterDao.getItems(0))[0]))).setup().get()
        again.findViewById<View>(R.id.delete_btn).performClick()
        Sync.dialogClick(R.id.dialog_btn_right)
        Sync.toast("删除成功")
        assertEquals(emptyList<MatterItemEntity>(), Sync.get(matterDao.getItems(0)))
        assertEquals(listOf(1 to 1), Sync.get(matterDao.getItemsWait()).map { it.del to it.upload })
    }

    @Test
    fun notesCreatedRenamedAndDeletedOffline() {
        val notes = Sync.open(Sync.recordTab(), R.id.notes_btn, NoteMainActivity::class.java)
        notes.findViewById<View>(R.id.topbar_iv_add).performClick()
        Sync.dialogInput(R.id.dialog_et, "离线本", R.id.dialog_btn_ensure)
        Sync.toast("添加成功")
        val rows = notes.findViewById<RecyclerView>(R.id.base_list_recyclerview)
        TestEnv.waitUntil { Sync.rows<NoteDetail>(rows).map { it.title } == listOf("离线本") }

        Sync.clickRow(rows, 0, R.id.title_edit_iv)
        Sync.dialogInput(R.id.dialog_et, "改名本", R.id.dialog_btn_ensure)
        TestEnv.waitUntil { Sync.rows<NoteDetail>(rows).map { it.title } == listOf("改名本") }
        assertEquals(listOf("改名本" to 1), Sync.get(noteDao.getWait()).map { it.title to it.upload })

        Sync.clickRow(rows, 0, R.id.more_btn)
        val detail = Sync.next(notes, NoteDetailActivity::class.java)
        detail.findViewById<View>(R.id.topbar_tv_right).performClick()
        Sync.dialogClick(R.id.dialog_btn_right)
        Sync.toast("删除成功")
        assertEquals(emptyList<NoteEntity>(), Sync.get(noteDao.getAll()))
        assertEquals(listOf(1 to 1), Sync.get(noteDao.getWait()).map { it.del to it.upload })
    }

    @Test
    fun noteItemsAddedEditedAndDeletedOffline() {
        Sync.get(NoteRespository.get().addNote(NoteEntity().apply { title = "清单" }))
        val notes = Sync.open(Sync.recordTab(), R.id.notes_btn, NoteMainActivity::class.java)
        val rows = notes.findViewById<RecyclerView>(R.id.base_list_recyclerview)
        TestEnv.waitUntil { Sync.rows<NoteDetail>(rows).size == 1 }
        Sync.clickRow(rows, 0)
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<EditText>(R.id.content_et).setText("买菜")
        row.findViewById<View>(R.id.ensure_btn).performClick()
        TestEnv.waitUntil { Sync.get(noteDao.getItemsAll()).map { it.content to it.upload } == listOf("买菜" to 1) }

        val edit = Robolectric.buildActivity(NoteItemUpdateAcitivty::class.java, Intent()
                .putExtra("item", JsonUtils.toJson(Sync.get(noteDao.getItemsAll())[0]))).setup().get()
        edit.findViewById<EditText>(R.id.content_et).setText("买水果")
        edit.findViewById<View>(R.id.save_btn).performClick()
        Sync.dialogClick(R.id.dialog_btn_right)
        Sync.toast("修改成功")
        assertEquals(listOf("买水果" to 1), Sync.get(noteDao.getItemsAll()).map { it.content to it.upload })

        val del = Robolectric.buildActivity(NoteItemUpdateAcitivty::class.java, Intent()
                .putExtra("item", JsonUtils.toJson(Sync.get(noteDao.getItemsAll())[0]))).setup().get()
        del.findViewById<View>(R.id.delete_btn).performClick()
        Sync.dialogClick(R.id.dialog_btn_right)
        Sync.toast("删除成功")
        assertEquals(emptyList<NoteItemEntity>(), Sync.get(noteDao.getItemsAll()))
        assertEquals(listOf(1 to 1), Sync.get(noteDao.getItemsWait()).map { it.del to it.upload })
    }

    @Test
    fun imageUploadRefusedOffline() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val main = Sync.recordTab()
        main.findViewById<View>(R.id.write_nav_expand).performClick()
        Sync.dialogClick(R.id.image_upload)
        Sync.dialogClick(R.id.take_photo)
        val camera = shadowOf(main).nextStartedActivityForResult.intent
        val uri = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        val photo = File(ImageUtils.getTakeDir(main), uri.lastPathSegment!!)
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null)
        Sync.toast("离线无法上传图片")
    }
}
