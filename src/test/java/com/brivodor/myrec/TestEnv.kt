package com.brivodor.myrec

import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import com.brivodor.myrec.app.record.sql.AppDatabase
import com.brivodor.myrec.app.user.model.UserLocal
import org.robolectric.Shadows.shadowOf
import stubserver.MyrecServer
import java.util.concurrent.TimeUnit

/**
 * Shared test set-up: one back-end stand-in per JVM (the app's HttpManager is built once per
 * sandbox), and the app singletons that outlive one test reset between tests.
 */
object TestEnv {

    val server: MyrecServer by lazy {
        MyrecServer.start(0).also { System.setProperty("myrec.api", it.baseUrl()) }
    }

    /** Call first in @Before, before the app touches HttpManager. */
    fun reset() {
        server
        MyApp.setUser(UserLocal())
        AppDatabase::class.java.getDeclaredField("instance").apply {
            isAccessible = true
            (get(null) as AppDatabase?)?.close()
            set(null, null)
        }
    }

    /** Leaves WorkManager uninitialised for the next Application (it is kept in statics). */
    fun resetWorkManager() {
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true; set(null, null) }
        }
    }

    /** Runs the main looper (and waits for background threads) until [done] holds. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
            Thread.sleep(20)
        }
    }

    /** Moves the main looper's clock on, running what falls due. */
    fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)
}
