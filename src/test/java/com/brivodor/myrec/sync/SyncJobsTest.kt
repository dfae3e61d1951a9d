/*
 * Checks how rows that waited in Room while offline are uploaded. The first test creates rows
 * online and caches them in Room, then adds, edits and deletes rows offline. It goes back online
 * and starts LaunchActivity, then reads the server through serverHolds until the server holds the
 * offline changes and the wait queries are empty. The other two tests insert rows the way the
 * caches write them, make changes offline, and check which rows the DAOs' wait queries select and
 * what an item update would send.
 */
package com.brivodor.myrec.sync

import com.brivodor.myrec.AppTest
import com.brivodor.myrec.TestEnv
import com.brivodor.myrec.TestEnv.await
import com.brivodor.myrec.app.LaunchActivity
import com.brivodor.myrec.app.api.MatterService
import com.brivodor.myrec.app.record.day.DayEntity
import com.brivodor.myrec.app.record.day.DayRespository
import com.brivodor.myrec.app.record.matter.model.MatterDetail
import com.brivodor.myrec.app.record.matter.model.MatterItemEntity
import com.brivodor.myrec.app.record.matter.model.MatterItemUpdateParam
import com.brivodor.myrec.app.record.matter.vm.MatterRespository
import com.brivodor.myrec.app.record.matter.vm.MatterViewModel
import com.brivodor.myrec.app.record.note.NoteRespository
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

/** The upload of the waiting rows at the next online start, and the rows the upload selects. */
@RunWith(RobolectricTestRunner::class)
class SyncJobsTest : AppTest() {

    private val matters get() = MatterRespository.get()
    private val notes get() = NoteRespository.get()
    private val matterDao get() = Sync.db.matterDao()
    private val noteDao get() = Sync.db.noteDao()

    /**
     * Turns the Completable into a Single of true, so the shared await blocks until the
     * Completable completes.
     */
    private fun done(c: Completable) = await(c.toSingleDefault(true))

    @Test
    fun waitingRowsAreUploadedAtTheNextOnlineStart() {
        TestEnv.login()
        // While online, two matters are created, two items go on '甲', two notes are created and
        // two items go on '丙'.
        await(matters.addMatter(Sync.matter("甲")))
        await(matters.addMatter(Sync.matter("乙")))
        val a = await(matters.getMatterList()).first { it.name == "甲" }
        await(matters.itemAdd(MatterItemEntity(a.id, "a1")))
        await(matters.itemAdd(MatterItemEntity(a.id, "a2")))
        await(notes.addNote(NoteEntity().apply { title = "丙" }))
        await(notes.addNote(NoteEntity().apply { title = "丁" }))
        val n = await(notes.main()).first { it.title == "丙" }
        await(notes.addItem(NoteItemEntity(n.id, "n1")))
        await(notes.addItem(NoteItemEntity(n.id, "n2")))
        // cached the way the list and detail screens cache them when they close
        val mvm = MatterViewModel().apply { getList(); getDetail(a) }
        val nvm = NoteViewModel().apply { getList() }
        // Waits for all three loads, so the saves below have data to write.
        TestEnv.waitUntil { mvm.matterList.value != null && mvm.matterDetail.value != null && nvm.detailList.value != null }
        mvm.saveMatterToSql(); mvm.saveItemToSql(); nvm.saveToSql()
        // Room must hold two matters, a's two items, two notes and two note items before the
        // network goes off.
        TestEnv.waitUntil {
            await(matterDao.getMatterAll()).size == 2 && await(matterDao.getItems(a.id)).size == 2 &&
                    await(noteDao.getAll()).size == 2 && await(noteDao.getItemsAll()).size == 2
        }

        // The offline steps below cover adding, editing and deleting diaries, matters, matter
        // items, notes and note items.
        TestEnv.online(false)
        await(DayRespository.get().dayAdd(DayEntity("补记", "").apply { diaryTime = System.currentTimeMillis() }))
        await(matters.addMatter(Sync.matter("戊")))
        val local = await(matterDao.getMatterAll())
        await(matters.updateMatter(local.first { it.name == "甲" }.apply { name = "甲改" }))
        await(matters.deleteMatter(local.first { it.name == "乙" }))
        val items = await(matterDao.getItems(a.id))
        await(matters.itemDelete(items.first { it.content == "a1" }))
        await(matters.itemUpdate(items.first { it.content == "a2" }.apply { content = "a2改" }))
        await(matters.itemAdd(MatterItemEntity(a.id, "a3")))
        await(notes.addNote(NoteEntity().apply { title = "己" }))
        await(notes.deleteeNote(await(noteDao.getAll()).first { it.title == "丁" }))
        val noteItems = await(noteDao.getItemsAll())
        await(notes.updateItem(noteItems.first { it.content == "n1" }.apply { content = "n1改" }))
        await(notes.deleteItem(noteItems.first { it.content == "n2" }))
        await(notes.addItem(NoteItemEntity(n.id, "n3")))

        TestEnv.online(true)
        // Back online, starting LaunchActivity is what sends the waiting rows.
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        // The format matches serverHolds: diaries, then matters and notes by sorted name with
        // their item contents. 乙, 丁, a1 and n2 are gone, and the edited texts show.
        val expected = "[补记] {戊=[], 甲改=[a2改, a3]} {丙=[n1改, n3], 己=[]}"
        // read again until it holds them (a read may meet a row the worker is deleting)
        Sync.await(expected, 20_000) { runCatching { serverHolds() }.getOrNull() }
        // What the server took waits no more, so the next start sends nothing again.
        TestEnv.waitUntil {
            // The day, matter, matter item and note wait queries must all end empty.
            await(Sync.db.dayDao().getAllWait()).isEmpty() && await(matterDao.getMatterWait()).isEmpty() &&
                    await(matterDao.getItemsWait()).isEmpty() && await(noteDao.getWait()).isEmpty()
        }
    }

    /**
     * What the server holds, read through the app's services: diaries, matters with their items, notes with theirs
     * (the matter detail through its service: the repository's detail also replaces the cached items).
     */
    private fun serverHolds(): String {
        val days = await(DayRespository.get().daySearch("")).map { it.content }
        // Uses a raw MatterService so that reading a detail does not replace the items cached in
        // Room.
        val service = HttpManager.retrofit.create(MatterService::class.java)
        // Maps each matter's name to its item contents, so two matters with the same name would
        // keep only the last one.
        val ms = await(matters.getMatterList()).associate { m ->
            m.name to await(service.detail(m.id).compose(ResponseComposer.single(MatterDetail::class.java))).itemsList.map { it.content }
        }
        val ns = await(notes.main()).associate { it.title to it.noteItemsList.map { i -> i.content } }
        // Sorted maps make the string independent of the server's order, while the days keep the
        // order daySearch returns them in.
        return "$days ${ms.toSortedMap()} ${ns.toSortedMap()}"
    }

    @Test
    fun waitingAndDeletedRowsAreSelectedForUpload() {
        // rows as the caches write them: nothing waits
        done(Sync.db.dayDao().insertAll(listOf(DayEntity("旧日记", "").apply { id = 1; diaryTime = 1 })))
        // Matters 1 to 3 get fixed ids so the offline steps can pick them by id.
        done(matterDao.inserMatters(listOf(1 to "不动", 2 to "删", 3 to "加记录").map { (i, s) -> Sync.matter(s).apply { id = i } }))
        // Item 11 belongs to matter 1, which stays untouched offline.
        done(matterDao.insertItem(listOf(MatterItemEntity(1, "旧").apply { id = 11 })))
        done(noteDao.insertAll(listOf(4 to "不动", 5 to "删", 6 to "加条目").map { (i, s) -> NoteEntity().apply { id = i; title = s } }))
        // Item 14 belongs to note 4, which stays untouched offline.
        done(noteDao.insertItems(listOf(NoteItemEntity(4, "旧").apply { itemsId = 14 })))

        TestEnv.online(false)
        await(DayRespository.get().dayAdd(DayEntity("新日记", "").apply { diaryTime = 2 }))
        await(matters.addMatter(Sync.matter("新")))
        await(matters.deleteMatter(await(matterDao.getMatterAll()).first { it.id == 2 }))
        await(matters.itemAdd(MatterItemEntity(3, "新记录")))
        await(notes.addNote(NoteEntity().apply { title = "新" }))
        await(notes.deleteeNote(await(noteDao.getAll()).first { it.id == 5 }))
        await(notes.addItem(NoteItemEntity(6, "新条目")))

        // Only the diary added offline waits. The one inserted through the DAO does not.
        assertEquals(listOf("新日记"), await(Sync.db.dayDao().getAllWait()).map { it.content })
        // The deleted matter waits with del 1, matter 3 waits because an item was added to it, and
        // the new matter waits too, but matter 1 does not.
        assertEquals(setOf("删" to 1, "加记录" to 0, "新" to 0), await(matterDao.getMatterWait()).map { it.name to it.del }.toSet())
        assertEquals(listOf("新记录"), await(matterDao.getItemsWaitByMatterId(3)).map { it.content })
        // Matter 1's old item is not selected.
        assertEquals(emptyList<String>(), await(matterDao.getItemsWaitByMatterId(1)).map { it.content })
        // The notes mirror the matters: the deleted note waits with del 1, note 6 waits for its
        // new item, and the new note waits.
        assertEquals(setOf("删" to 1, "加条目" to 0, "新" to 0), await(noteDao.getWait()).map { it.title to it.del }.toSet())
        assertEquals(listOf("新条目"), await(noteDao.getItemsWaitByNoteId(6)).map { it.content })
        assertEquals(emptyList<String>(), await(noteDao.getItemsWaitByNoteId(4)).map { it.content })
    }

    @Test
    fun matterItemIsUpdatedUnderItsOwnId() {
        // Matter 7 gets two items, with ids 21 and 22, and only item 22 is edited.
        done(matterDao.insertItem(listOf(MatterItemEntity(7, "一").apply { id = 21 }, MatterItemEntity(7, "二").apply { id = 22 })))
        TestEnv.online(false)
        await(matters.itemUpdate(await(matterDao.getItems(7)).first { it.id == 22 }.apply { content = "二改" }))
        // Only the edited item gets upload 1. Item 21 keeps its text and upload 0.
        assertEquals(setOf(Triple(21, "一", 0), Triple(22, "二改", 1)),
                await(matterDao.getItems(7)).map { Triple(it.id, it.content, it.upload) }.toSet())
        // The update built from the single waiting item must carry id 22 with the new content.
        val sent = MatterItemUpdateParam.formEntity(await(matterDao.getItemsWaitByMatterId(7)).single())
        assertEquals(22 to "二改", sent.id to sent.content)
    }
}
