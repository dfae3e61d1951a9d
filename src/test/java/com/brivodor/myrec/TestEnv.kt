package com.brivodor.myrec

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.core.content.FileProvider
import androidx.work.impl.WorkManagerImpl
import com.brivodor.myrec.app.record.sql.AppDatabase
import com.brivodor.myrec.app.user.model.UserLocal
import com.brivodor.myrec.app.user.viewmodel.LoginViewModel
import com.brivodor.myrec.app.user.viewmodel.RegiserViewModel
import com.brivodor.myrec.app.user.viewmodel.SMSViewModel
import com.brivodor.myrec.utils.ToastUtils
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import stubserver.MyrecServer
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * Base of the app's tests: one back-end stand-in per JVM (HttpManager is built once per sandbox),
 * and the app singletons that outlive one test reset around each test.
 */
abstract class AppTest {

    @Before
    fun resetApp() {
        TestEnv.server
        MyApp.setUser(UserLocal())
        // FileProvider caches its roots statically, while each test gets new data dirs.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true; (get(null) as HashMap<*, *>).clear() }
        // ToastUtils drops a message repeated within 500 ms, and each test's clock starts anew.
        ToastUtils::class.java.getDeclaredField("mLastMsg").apply { isAccessible = true; set(null, null) }
        // Work a finished test left running must not end the whole test JVM.
        RxJavaPlugins.setErrorHandler { it.printStackTrace() }
    }

    @After
    fun releaseApp() {
        // The repositories keep the database for the process: empty it rather than close it.
        Thread { AppDatabase.getInstance().clearAllTables() }.apply { start(); join() }
        // WorkManager keeps itself in statics: leave it uninitialised for the next Application.
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true; set(null, null) }
        }
    }
}

object TestEnv {

    val server: MyrecServer by lazy {
        MyrecServer.start(0).also { System.setProperty("myrec.api", it.baseUrl()) }
    }

    private var phones = 0

    /** Registers a new phone through the app's own view models; returns it. */
    fun register(password: String = "pw1234"): String {
        val phone = "13" + String.format("%09d", ++phones)
        SMSViewModel().sendSms(phone)
        waitUntil { MyrecServer.lastSmsCode(phone) != null }
        val register = RegiserViewModel().apply { submit(phone, MyrecServer.lastSmsCode(phone), password) }
        waitUntil { register.result.value == true }
        return phone
    }

    /** A new user registered and logged in through the app's own view models. */
    fun login() {
        LoginViewModel().login(register(), "pw1234")
        waitUntil { MyApp.user.isLogined() }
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

    /** Draws the activity's window into target/screens/<name>.png. */
    fun shot(activity: Activity, name: String): File {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(720), decor.height.coerceAtLeast(1280), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        return File("target/screens/$name.png").also { out ->
            out.parentFile.mkdirs()
            FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
