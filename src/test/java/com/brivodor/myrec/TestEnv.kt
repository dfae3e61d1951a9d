package com.brivodor.myrec

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import com.brivodor.myrec.app.MainActivity
import com.brivodor.myrec.app.record.sql.AppDatabase
import com.brivodor.myrec.app.user.model.UserLocal
import com.brivodor.myrec.app.user.viewmodel.LoginViewModel
import com.brivodor.myrec.app.user.viewmodel.RegiserViewModel
import com.brivodor.myrec.app.user.viewmodel.SMSViewModel
import com.brivodor.myrec.app.user.viewmodel.TagViewModel
import com.brivodor.myrec.utils.ToastUtils
import io.reactivex.Single
import io.reactivex.observers.TestObserver
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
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

    /** Logs [phone] (a new one by default) in as LoginActivity does: a fresh local user, the login, then the tags stored. */
    fun login(phone: String = register()) {
        MyApp.setUser(UserLocal())
        LoginViewModel().login(phone, "pw1234")
        waitUntil { MyApp.user.isLogined() }
        val tags = TagViewModel().apply { get() }
        waitUntil { tags.tagList.value != null }
        MyApp.tags(tags.tagList.value)
    }

    /** Turns the network on or off where NetworkUtils reads it (ConnectivityManager.activeNetworkInfo). */
    fun online(on: Boolean) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(if (!on) null else ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    }

    /** The observer of [single] (an app repository or Room call, run off the main thread) once it has answered. */
    fun <T> observe(single: Single<T>): TestObserver<T> =
        single.subscribeOn(Schedulers.io()).test().also { o -> waitUntil { o.valueCount() + o.errorCount() > 0 } }

    /** The value [single] gives. */
    fun <T> await(single: Single<T>): T = observe(single).assertNoErrors().values()[0]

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

    /** Runs the main looper and its frames until [done] holds. */
    fun until(done: () -> Boolean) = waitUntil { idleFor(17); done() }

    /** MainActivity with [tab] chosen on its bottom navigation, once the view [shown] is there. */
    fun mainTab(tab: Int, shown: Int): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(tab).performClick()
        waitUntil { main.findViewById<View?>(shown) != null }
        return main
    }

    fun recordTab() = mainTab(R.id.recordTab, R.id.matter_btn)

    /** Starts the activity [from] asked for last, checking its class; its controller can close it. */
    fun <T : Activity> start(from: Activity, cls: Class<T>): ActivityController<T> {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** Starts the activity [from] asked for last, checking its class. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T = start(from, cls).get()

    /** Clicks [button] on [from] and starts the activity it asks for. */
    fun <T : Activity> open(from: Activity, button: Int, cls: Class<T>): T {
        from.findViewById<View>(button).performClick()
        return next(from, cls)
    }

    /** The dialog of the DialogFragment shown under [tag] in [fm] or any of its fragments' managers. */
    fun dialog(fm: FragmentManager, tag: String): Dialog {
        fun find(m: FragmentManager): DialogFragment? =
            m.findFragmentByTag(tag) as DialogFragment? ?: m.fragments.firstNotNullOfOrNull { find(it.childFragmentManager) }
        waitUntil { find(fm)?.dialog?.isShowing == true }
        return find(fm)!!.dialog!!
    }

    /** The view of row [i] of [list], laid out. */
    fun row(list: RecyclerView, i: Int): View {
        waitUntil { list.adapter!!.itemCount > i }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** The row views of [list], once it shows [n] rows. */
    fun rows(list: RecyclerView, n: Int): List<View> {
        waitUntil { list.adapter!!.itemCount == n && list.childCount == n }
        return (0 until n).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /** Every TextView under [v], in layout order. */
    fun texts(v: View, out: ArrayList<TextView> = ArrayList()): ArrayList<TextView> {
        if (v is TextView) out.add(v)
        if (v is ViewGroup && v !is NumberPicker) (0 until v.childCount).forEach { texts(v.getChildAt(it), out) }
        return out
    }

    /** Pulls [refresh] (a SmartRefreshLayout) down far enough to refresh. */
    fun pull(refresh: View) {
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 1200f, MotionEvent.ACTION_UP to 1200f)) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 50f, y, 0))
        }
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Waits for the toast [text]. */
    fun toasted(text: String) = try {
        until { toast() == text }
    } catch (e: AssertionError) {
        throw AssertionError("toast '$text' not shown; last: '${toast()}'")
    }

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
