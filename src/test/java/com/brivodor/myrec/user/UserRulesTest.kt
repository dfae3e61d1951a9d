/*
 * Checks two rules. The first is the SMS button's 60-second countdown, run on an RxJava
 * TestScheduler put in place of the computation scheduler so that time passes only when the test
 * advances it. The second is the pattern check, which must appear when the app starts afresh with
 * a pattern stored and each time the main screen comes back to the foreground. The scheduler hook
 * is global, so the finally block resets it; otherwise later tests would wait on a clock that
 * nobody advances. The second test rebuilds a process start: it clears static singletons and calls
 * the application's onCreate again before driving the launch screen.
 */
package com.brivodor.myrec.user

import android.content.Intent
import android.widget.TextView
import androidx.work.impl.WorkManagerImpl
import com.brivodor.myrec.AppTest
import com.brivodor.myrec.MyApp
import com.brivodor.myrec.R
import com.brivodor.myrec.TestEnv
import com.brivodor.myrec.TestEnv.toasted
import com.brivodor.myrec.TestEnv.until
import com.brivodor.myrec.app.LaunchActivity
import com.brivodor.myrec.app.MainActivity
import com.brivodor.myrec.app.ForegroundCallbacks
import com.brivodor.myrec.app.user.PatterLockCheckActivity
import com.brivodor.myrec.app.user.RegisterActivity
import com.brivodor.myrec.user.User.click
import com.brivodor.myrec.user.User.draw
import com.brivodor.myrec.user.User.str
import com.brivodor.myrec.user.User.type
import com.brivodor.myrec.utils.KVUtils
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.MyrecServer
import java.util.concurrent.TimeUnit

/** The rules the user jobs rest on: the SMS button's countdown (J5) and the pattern check at a new start and on coming back (J15). */
@RunWith(RobolectricTestRunner::class)
class UserRulesTest : AppTest() {

    @Test
    fun smsCodeButtonCountsDownSixtySeconds() {
        val clock = TestScheduler()
        // From here on, every computation-scheduler timer waits on clock, which moves only through
        // advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
            val send = register.findViewById<TextView>(R.id.btn_code_send)
            val phone = User.newPhone()
            // Dropping the leading digit of the 11-digit phone fails the phone check, so no code
            // is sent and no countdown starts.
            type(register, R.id.iv_mobile, phone.drop(1))
            click(register, R.id.btn_code_send)
            toasted(str(R.string.input_error_phone))
            type(register, R.id.iv_mobile, phone)
            click(register, R.id.btn_code_send)
            until { !send.isEnabled }
            assertTrue(MyrecServer.lastSmsCode(phone) != null)
            // At 58 s in, the label reads "2 s" and the button is still disabled. One more second,
            // 59 s in, re-enables it with the send-again label.
            clock.advanceTimeBy(58, TimeUnit.SECONDS)
            until { send.text.toString() == "2 s" }
            assertFalse(send.isEnabled)
            clock.advanceTimeBy(1, TimeUnit.SECONDS)
            until { send.isEnabled }
            assertEquals(str(R.string.ssdk_sms_send_again), send.text.toString())
        } finally {
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun storedPatternIsAskedForAtANewStartAboveTheMainScreenAndOnEachReturn() {
        // Stored before onCreate runs again, so the restarted app reads these values as a new
        // process would.
        KVUtils.put("isFirst", false)
        TestEnv.login()
        MyApp.user = MyApp.user.apply { patterPwd = "0125" }
        // What the next process start does: the app's onCreate with the pattern stored.
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            // These static singletons are left over from the first start. Nulling them lets
            // onCreate build them anew, as in a fresh process.
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true; set(null, null) }
        }
        ForegroundCallbacks::class.java.getDeclaredField("instance").apply { isAccessible = true; set(null, null) }
        val app = RuntimeEnvironment.getApplication()
        app.onCreate()

        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, LaunchActivity::class.java)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, launcher).setup()
        // LaunchActivity starts nothing at once. MainActivity is started only after the looper has
        // idled for 3000 ms.
        assertNull(shadowOf(app).peekNextStartedActivity())
        TestEnv.idleFor(3000)
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // The launch screen is paused and stopped, as it would be once the main screen covers it.
        launch.pause().stop()
        // Started after the main screen, so the lock lies above it.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PatterLockCheckActivity::class.java.name, intent.component!!.className)
        val lock = Robolectric.buildActivity(PatterLockCheckActivity::class.java, intent).setup()
        val check = lock.get()
        draw(check, 0, 1, 2)
        toasted(str(R.string.lock_hint_least))
        draw(check, 0, 1, 2, 4)
        // A wrong four-cell pattern gives the "Error" toast. Back is then ignored and the check
        // stays open.
        toasted("Error")
        check.onBackPressed()
        assertFalse(check.isFinishing)
        draw(check, 0, 1, 2, 5)
        assertTrue(check.isFinishing)

        // Stopping both screens and starting main again is a return to the foreground. Before it
        // no activity is queued; after it, exactly one PatterLockCheckActivity start is expected.
        lock.pause().stop()
        main.pause().stop()
        assertNull(shadowOf(app).peekNextStartedActivity())
        main.start()
        assertEquals(PatterLockCheckActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
