package com.brivodor.myrec.matter

import android.app.Activity
import android.view.View
import com.brivodor.myrec.MyApp
import com.brivodor.myrec.R
import com.brivodor.myrec.TestEnv
import com.brivodor.myrec.app.MainActivity
import com.brivodor.myrec.app.user.viewmodel.LoginViewModel
import com.brivodor.myrec.app.user.viewmodel.RegiserViewModel
import com.brivodor.myrec.app.user.viewmodel.SMSViewModel
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.MyrecServer

/** Shared steps of the matter and note tests: a user logged in through the app, the screens reached from the start. */
object RecordSession {

    private var count = 0

    /** Registers a new phone and logs it in through the app's own view models. */
    fun login() {
        val phone = "1390000" + String.format("%04d", ++count) + (System.nanoTime() % 1000)
        SMSViewModel().sendSms(phone)
        TestEnv.waitUntil { MyrecServer.lastSmsCode(phone) != null }
        val register = RegiserViewModel().apply { submit(phone, MyrecServer.lastSmsCode(phone), "pw1234") }
        TestEnv.waitUntil { register.result.value == true }
        LoginViewModel().login(phone, "pw1234")
        TestEnv.waitUntil { MyApp.user.isLogined() }
    }

    /** MainActivity with the record tab chosen on its bottom navigation. */
    fun recordTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.recordTab).performClick()
        TestEnv.waitUntil { main.findViewById<View?>(R.id.matter_btn) != null }
        return main
    }

    /** Starts the activity [from] asked for last, checking its class. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Opens [cls] by clicking [button] on [from]. */
    fun <T : Activity> open(from: Activity, button: Int, cls: Class<T>): T {
        from.findViewById<View>(button).performClick()
        return next(from, cls)
    }
}
