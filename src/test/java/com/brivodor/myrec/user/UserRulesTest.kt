package com.brivodor.myrec.user

import android.widget.TextView
import androidx.work.impl.WorkManagerImpl
import com.brivodor.myrec.AppTest
import com.brivodor.myrec.MyApp
import com.brivodor.myrec.R
import com.brivodor.myrec.app.ForegroundCallbacks
import com.brivodor.myrec.app.user.PatterLockCheckActivity
import com.brivodor.myrec.app.user.RegisterActivity
import com.brivodor.myrec.app.user.ServiceActivity
import com.brivodor.myrec.user.User.click
import com.brivodor.myrec.user.User.draw
import com.brivodor.myrec.user.User.str
import com.brivodor.myrec.user.User.toasted
import com.brivodor.myrec.user.User.type
import com.brivodor.myrec.user.User.until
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

/** The rules the user jobs rest on: the SMS button's countdown (J5) and the pattern check on coming back (J15). */
@RunWith(RobolectricTestRunner::class)
class UserRulesTest : AppTest() {

    @Test
    fun smsCodeButtonCountsDownSixtySeconds() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
            val send = register.findViewById<TextView>(R.id.btn_code_send)
            val phone = User.newPhone()
            type(register, R.id.iv_mobile, phone.drop(1))
            click(register, R.id.btn_code_send)
            toasted(str(R.string.input_error_phone))
            type(register, R.id.iv_mobile, phone)
            click(register, R.id.btn_code_send)
            until { !send.isEnabled }
            assertTrue(MyrecServer.lastSmsCode(phone) != null)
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
    fun storedPatternIsAskedForWhenTheAppComesBackAfterARestart() {
        MyApp.user = MyApp.user.apply { patterPwd = "0125" }
        // What the next process start does: the app's onCreate with the pattern stored.
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true; set(null, null) }
        }
        ForegroundCallbacks::class.java.getDeclaredField("instance").apply { isAccessible = true; set(null, null) }
        val app = RuntimeEnvironment.getApplication()
        app.onCreate()

        val screen = Robolectric.buildActivity(ServiceActivity::class.java).setup()
        assertNull(shadowOf(app).peekNextStartedActivity())
        screen.pause().stop()
        screen.start()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PatterLockCheckActivity::class.java.name, intent.component!!.className)
        val check = Robolectric.buildActivity(PatterLockCheckActivity::class.java, intent).setup().get()
        draw(check, 0, 1, 2)
        toasted(str(R.string.lock_hint_least))
        draw(check, 0, 1, 2, 4)
        toasted("Error")
        check.onBackPressed()
        assertFalse(check.isFinishing)
        draw(check, 0, 1, 2, 5)
        assertTrue(check.isFinishing)
    }
}
