package com.brivodor.myrec

import com.brivodor.myrec.app.record.note.model.NoteEntity
import com.brivodor.myrec.app.record.sql.AppDatabase
import com.brivodor.myrec.app.user.model.UserLocal
import com.brivodor.myrec.http.HttpResp
import com.brivodor.myrec.http.HttpRespList
import com.brivodor.myrec.http.ResponseComposer
import com.brivodor.myrec.utils.KVUtils
import com.brivodor.myrec.utils.StringUtils
import com.tencent.mmkv.MMKV
import io.reactivex.Single
import io.reactivex.observers.TestObserver
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response

/** The rules the start rests on: the response envelope, the key-value store, input checks, Room's del/upload rows. */
@RunWith(RobolectricTestRunner::class)
class CoreRulesTest : AppTest() {

    private fun <T> await(single: Single<T>): TestObserver<T> =
        single.test().also { o -> TestEnv.waitUntil { o.valueCount() + o.errorCount() > 0 } }

    private fun resp(ok: Boolean, msg: String) = HttpResp().apply { seccess = ok; resMsg = msg }

    @Test
    fun envelopeIsHandedOnOrTurnedIntoItsMessage() {
        // single() hands a refused envelope on: its callers read seccess and resMsg themselves.
        await(Single.just(Response.success(resp(false, "refused"))).compose(ResponseComposer.single()))
            .assertValue { !it.seccess && it.resMsg == "refused" }
        // The typed forms can only report a refusal as an error carrying the server's message.
        await(Single.just(Response.success(resp(false, "no such user"))).compose(ResponseComposer.single(UserLocal::class.java)))
            .assertError { it.message == "no such user" }
        val list = HttpRespList<String>().apply { seccess = true }
        await(Single.just(Response.success(list)).compose(ResponseComposer.singleListData(String::class.java)))
            .assertValue(emptyList())
        val failed = Response.error<HttpResp>(500, ResponseBody.create(MediaType.parse("text/plain"), "boom"))
        await(Single.just(failed).compose(ResponseComposer.single())).assertError { it.message!!.startsWith("500") }
    }

    @Test
    fun storedValuesOutliveARestart() {
        KVUtils.put("LANG", 2)
        MyApp.setUser(UserLocal().apply { token = "t-1"; phone = "13800138000" })
        MMKV.initialize(RuntimeEnvironment.getApplication()) // what the next process start does
        assertEquals(2, MyApp.language())
        val stored = KVUtils.getParcelable("UserLocal", UserLocal::class.java)
        assertEquals("t-1", stored.token)
        assertEquals("13800138000", stored.phone)
    }

    @Test
    fun inputChecksRefuseOneHarmlessMistakeEach() {
        assertTrue(StringUtils.isMobile("13800138000"))
        assertFalse(StringUtils.isMobile("1380013800"))
        assertTrue(StringUtils.isPwd("abc123"))
        assertFalse(StringUtils.isPwd("abc12"))
        assertTrue(StringUtils.isEmail("me@notes.cn"))
        assertFalse(StringUtils.isEmail("me@notes"))
        assertTrue(StringUtils.isEmpty(""))
    }

    @Test
    fun softDeletedRowsLeaveTheListButWaitForUpload() {
        val dao = AppDatabase.getInstance().noteDao()
        val note = NoteEntity().apply { title = "shopping"; waitUp() }
        val oid = dao.insert(note).subscribeOn(Schedulers.io()).blockingGet()
        val stored = dao.getAll().subscribeOn(Schedulers.io()).blockingGet().single()
        assertEquals("shopping", stored.title)
        assertEquals(oid, stored.oid)
        stored.delete()
        dao.update(stored).subscribeOn(Schedulers.io()).blockingAwait()
        assertTrue(dao.getAll().subscribeOn(Schedulers.io()).blockingGet().isEmpty())
        val waiting = dao.getWait().subscribeOn(Schedulers.io()).blockingGet().single()
        assertEquals(1, waiting.del)
        assertEquals(1, waiting.upload)
    }
}
