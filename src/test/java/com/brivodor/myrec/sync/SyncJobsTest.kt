package com.brivodor.myrec.sync

import android.view.View
import com.brivodor.myrec.AppTest
import com.brivodor.myrec.R
import com.brivodor.myrec.TestEnv
import com.brivodor.myrec.app.LaunchActivity
import com.brivodor.myrec.app.api.MatterService
import com.brivodor.myrec.app.record.day.DayEntity
import com.brivodor.myrec.app.record.day.DayRespository
import com.brivodor.myrec.app.record.matter.MatterDetailActivity
import com.brivodor.myrec.app.record.matter.MatterMainActivity
import com.brivodor.myrec.app.record.matter.model.MatterDetail
import com.brivodor.myrec.app.record.matter.model.MatterEntity
import com.brivodor.myrec.app.record.matter.model.MatterItemEntity
import com.brivodor.myrec.app.record.matter.model.MatterItemUpdateParam
import com.brivodor.myrec.app.record.matter.vm.MatterRespository
import com.brivodor.myrec.app.record.matter.vm.MatterViewModel
import com.brivodor.myrec.app.record.note.NoteMainActivity
import com.brivodor.myrec.app.record.note.NoteRespository
import com.brivodor.myrec.app.record.note.model.NoteDetail
import com.brivodor.myrec.app.record.note.model.NoteEntity
import com.brivodor.myrec.app.record.note.model.NoteItemEntity
import com.brivodor.myrec.app.record.note.vm.NoteViewModel
import com.brivodor.myrec.http.HttpManager
import com.brivodor.myrec.http.ResponseComposer
import io.reactivex.Completable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The Room caches the screens leave behind, and the upload of the waiting rows at the next online start. */
@RunWith(RobolectricTestRunner::class)
class SyncJobsTest : AppTest() {

    private val matters get() = MatterRespository.get()
    private val notes get() = NoteRespository.get()
    private val matterDao get() = Sync.db.matterDao()
    private val noteDao get() = Sync.db.noteDao()

    private fun done(c: Completable) = Sync.get(c.toSingleDefault(true))

    @Test
    fun matterListCachedWhenTheListCloses() {
        Sync.login()
        Sync.get(matters.addMatter(Sync.matter("缓存事项")))
        val main = Sync.recordTab()
        main.findViewById<View>(R.id.matter_btn).performClick()
        val list = Sync.start(main, MatterMainActivity::class.java)
        TestEnv.waitUntil { Sync.rows<MatterEntity>(Sync.matterRows(list.get())).isNotEmpty() }
        list.pause().stop().destroy()
        TestEnv.waitUntil { Sync.get(matterDao.getMatterAll()).map { it.name } == listOf("缓存事项") }
    }

    @Test
    fun matterItemsCachedWhenTheDetailCloses() {
        Sync.login()
        Sync.get(matters.addMatter(Sync.matter("带记录")))
        val id = Sync.get(matters.getMatterList())[0].id
        Sync.get(matters.itemAdd(MatterItemEntity(id, "第一步")))
        val list = Sync.open(Sync.recordTab(), R.id.matter_btn, MatterMainActivity::class.java)
        TestEnv.waitUntil { Sync.rows<MatterEntity>(Sync.matterRows(list)).isNotEmpty() }
        Sync.row(Sync.matterRows(list), 0).performClick()
        val detail = Sync.start(list, MatterDetailActivity::class.java)
        TestEnv.waitUntil { Sync.rows<MatterItemEntity>(detail.get().findViewById(R.id.recyler_view)).size == 1 }
        detail.pause().stop().destroy()
        TestEnv.waitUntil { Sync.get(matterDao.getItems(id)).map { it.content } == listOf("第一步") }
    }

    @Test
    fun notesCachedWhenTheListCloses() {
        Sync.login()
        Sync.get(notes.addNote(NoteEntity().apply { title = "缓存本" }))
        val id = Sync.get(notes.main())[0].id
        Sync.get(notes.addItem(NoteItemEntity(id, "第一条")))
        val main = Sync.recordTab()
        main.findViewById<View>(R.id.notes_btn).performClick()
        val list = Sync.start(main, NoteMainActivity::class.java)
        TestEnv.waitUntil { Sync.rows<NoteDetail>(list.get().findViewById(R.id.base_list_recyclerview)).isNotEmpty() }
        list.pause().stop().destroy()
        TestEnv.waitUntil { Sync.get(noteDao.getItemsAll()).map { it.noteId to it.content } == listOf(id to "第一条") }
        assertEquals(listOf(id to "缓存本"), Sync.get(noteDao.getAll()).map { it.id to it.title })
    }

    @Test
    fun waitingRowsAreUploadedAtTheNextOnlineStart() {
        Sync.login()
        Sync.get(matters.addMatter(Sync.matter("甲")))
        Sync.get(matters.addMatter(Sync.matter("乙")))
        val a = Sync.get(matters.getMatterList()).first { it.name == "甲" }
        Sync.get(matters.itemAdd(MatterItemEntity(a.id, "a1")))
        Sync.get(matters.itemAdd(MatterItemEntity(a.id, "a2")))
        Sync.get(notes.addNote(NoteEntity().apply { title = "丙" }))
        Sync.get(notes.addNote(NoteEntity().apply { title = "丁" }))
        val n = Sync.get(notes.main()).first { it.title == "丙" }
        Sync.get(notes.addItem(NoteItemEntity(n.id, "n1")))
        Sync.get(notes.addItem(NoteItemEntity(n.id, "n2")))
        // cached the way the list and detail screens cache them when they close
        val mvm = MatterViewModel().apply { getList(); getDetail(a) }
        val nvm = NoteViewModel().apply { getList() }
        TestEnv.waitUntil { mvm.matterList.value != null && mvm.matterDetail.value != null && nvm.detailList.value != null }
        mvm.saveMatterToSql(); mvm.saveItemToSql(); nvm.saveToSql()
        TestEnv.waitUntil {
            Sync.get(matterDao.getMatterAll()).size == 2 && Sync.get(matterDao.getItems(a.id)).size == 2 &&
                    Sync.get(noteDao.getAll()).size == 2 && Sync.get(noteDao.getItemsAll()).size == 2
        }

        Sync.online(false)
        Sync.get(DayRespository.get().dayAdd(DayEntity("补记", "").apply { diaryTime = System.currentTimeMillis() }))
        Sync.get(matters.addMatter(Sync.matter("戊")))
        val local = Sync.get(matterDao.getMatterAll())
        Sync.get(matters.updateMatter(local.first { it.name == "甲" }.apply { name = "甲改" }))
        Sync.get(matters.deleteMatter(local.first { it.name == "乙" }))
        val items = Sync.get(matterDao.getItems(a.id))
        Sync.get(matters.itemDelete(items.first { it.content == "a1" }))
        Sync.get(matters.itemUpdate(items.first { it.content == "a2" }.apply { content = "a2改" }))
        Sync.get(matters.itemAdd(MatterItemEntity(a.id, "a3")))
        Sync.get(notes.addNote(NoteEntity().apply { title = "己" }))
        Sync.get(notes.deleteeNote(Sync.get(noteDao.getAll()).first { it.title == "丁" }))
        val noteItems = Sync.get(noteDao.getItemsAll())
        Sync.get(notes.updateItem(noteItems.first { it.content == "n1" }.apply { content = "n1改" }))
        Sync.get(notes.deleteItem(noteItems.first { it.content == "n2" }))
        Sync.get(notes.addItem(NoteItemEntity(n.id, "n3")))

        Sync.online(true)
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        val expected = "[补记] {戊=[], 甲改=[a2改, a3]} {丙=[n1改, n3], 己=[]}"
        // read again until it holds them (a read may meet a row the worker is deleting)
        Sync.await(expected, 20_000) { runCatching { serverHolds() }.getOrNull() }
    }

    /**
     * What the server holds, read through the app's services: diaries, matters with their items, notes with theirs
     * (the matter detail through its service: the repository's detail also replaces the cached items).
     */
    private fun serverHolds(): String {
        val days = Sync.get(DayRespository.get().daySearch("")).map { it.content }
        val service = HttpManager.retrofit.create(MatterService::class.java)
        val ms = Sync.get(matters.getMatterList()).associate { m ->
            m.name to Sync.get(service.detail(m.id).compose(ResponseComposer.single(MatterDetail::class.java))).itemsList.map { it.content }
        }
        val ns = Sync.get(notes.main()).associate { it.title to it.noteItemsList.map { i -> i.content } }
        return "$days ${ms.toSortedMap()} ${ns.toSortedMap()}"
    }

    @Test
    fun waitingAndDeletedRowsAreSelectedForUpload() {
        // rows as the caches write them: nothing waits
        done(Sync.db.dayDao().insertAll(listOf(DayEntity("旧日记", "").apply { id = 1; diaryTime = 1 })))
        done(matterDao.inserMatters(listOf(1 to "不动", 2 to "删", 3 to "加记录").map { (i, s) -> Sync.matter(s).apply { id = i } }))
        done(matterDao.insertItem(listOf(MatterItemEntity(1, "旧").apply { id = 11 })))
        done(noteDao.insertAll(listOf(4 to "不动", 5 to "删", 6 to "加条目").map { (i, s) -> NoteEntity().apply { id = i; title = s } }))
        done(noteDao.insertItems(listOf(NoteItemEntity(4, "旧").apply { itemsId = 14 })))

        Sync.online(false)
        Sync.get(DayRespository.get().dayAdd(DayEntity("新日记", "").apply { diaryTime = 2 }))
        Sync.get(matters.addMatter(Sync.matter("新")))
        Sync.get(matters.deleteMatter(Sync.get(matterDao.getMatterAll()).first { it.id == 2 }))
        Sync.get(matters.itemAdd(MatterItemEntity(3, "新记录")))
        Sync.get(notes.addNote(NoteEntity().apply { title = "新" }))
        Sync.get(notes.deleteeNote(Sync.get(noteDao.getAll()).first { it.id == 5 }))
        Sync.get(notes.addItem(NoteItemEntity(6, "新条目")))

        assertEquals(listOf("新日记"), Sync.get(Sync.db.dayDao().getAllWait()).map { it.content })
        assertEquals(setOf("删" to 1, "加记录" to 0, "新" to 0), Sync.get(matterDao.getMatterWait()).map { it.name to it.del }.toSet())
        assertEquals(listOf("新记录"), Sync.get(matterDao.getItemsWaitByMatterId(3)).map { it.content })
        assertEquals(emptyList<String>(), Sync.get(matterDao.getItemsWaitByMatterId(1)).map { it.content })
        assertEquals(setOf("删" to 1, "加条目" to 0, "新" to 0), Sync.get(noteDao.getWait()).map { it.title to it.del }.toSet())
        assertEquals(listOf("新条目"), Sync.get(noteDao.getItemsWaitByNoteId(6)).map { it.content })
        assertEquals(emptyList<String>(), Sync.get(noteDao.getItemsWaitByNoteId(4)).map { it.content })
    }

    @Test
    fun matterItemIsUpdatedUnderItsOwnId() {
        done(matterDao.insertItem(listOf(MatterItemEntity(7, "一").apply { id = 21 }, MatterItemEntity(7, "二").apply { id = 22 })))
        Sync.online(false)
        Sync.get(matters.itemUpdate(Sync.get(matterDao.getItems(7)).first { it.id == 22 }.apply { content = "二改" }))
        assertEquals(setOf(Triple(21, "一", 0), Triple(22, "二改", 1)),
                Sync.get(matterDao.getItems(7)).map { Triple(it.id, it.content, it.upload) }.toSet())
        val sent = MatterItemUpdateParam.formEntity(Sync.get(matterDao.getItemsWaitByMatterId(7)).single())
        assertEquals(22 to "二改", sent.id to sent.content)
    }
}
