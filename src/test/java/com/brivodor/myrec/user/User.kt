package com.brivodor.myrec.user

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.brivodor.myrec.MyApp
import com.brivodor.myrec.R
import com.brivodor.myrec.TestEnv
import com.brivodor.myrec.TestEnv.until
import com.brivodor.myrec.app.user.LoginActivity
import com.brivodor.myrec.app.user.UserMainFragment
import com.brivodor.myrec.app.user.model.UserLocal
import com.brivodor.myrec.ui.widget.InputView
import com.brivodor.myrec.utils.KVUtils
import com.github.ihsg.patternlocker.PatternLockerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.MyrecServer

/** Shared steps of the user tests: phones registered and logged in through the app, its screens and their input. */
object User {
    const val PW = "abc123"
    private var count = 0

    fun newPhone() = "136" + String.format("%08d", (System.nanoTime() / 1000 % 1_000_000) * 100 + ++count % 100)

    /** Logs [phone] in on LoginActivity; returns the screen once it has asked for the next one. */
    fun logIn(phone: String, pwd: String = PW): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        type(login, R.id.iv_mobile, phone)
        type(login, R.id.iv_pwd, pwd)
        click(login, R.id.btn_login)
        TestEnv.waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        return login
    }

    /** MainActivity with the "my" tab chosen on its bottom navigation, once the tab shows the user's phone. */
    fun myTab(): UserMainFragment {
        val host = TestEnv.mainTab(R.id.myTab, R.id.main_fragment).supportFragmentManager.findFragmentById(R.id.main_fragment)!!
        until { host.childFragmentManager.primaryNavigationFragment?.view?.let { sub(it, R.id.mobile_item) } == MyApp.user.phone }
        return host.childFragmentManager.primaryNavigationFragment as UserMainFragment
    }

    /** The value shown on a row of the "my" tab. */
    fun sub(root: View, row: Int): String = root.findViewById<View>(row).findViewById<TextView>(R.id.tv_sub).text.toString()

    /** Clicks [button] on [a] and waits for the new SMS code the stand-in sends to [phone]; returns it. */
    fun sendCode(a: Activity, button: Int, phone: String): String {
        val old = MyrecServer.lastSmsCode(phone)
        click(a, button)
        until { MyrecServer.lastSmsCode(phone).let { it != null && it != old } }
        return MyrecServer.lastSmsCode(phone)
    }

    fun stored(): UserLocal = KVUtils.getParcelable("UserLocal", UserLocal::class.java)

    fun type(a: Activity, id: Int, text: String) = a.findViewById<InputView>(id).editText.setText(text)

    fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick()

    fun str(id: Int): String = RuntimeEnvironment.getApplication().getString(id)

    /** Runs the main looper for half a second of real time, letting answers that might still come arrive. */
    fun settle() {
        val end = System.currentTimeMillis() + 500
        until { System.currentTimeMillis() > end }
    }

    /** The view [id] of the dialog [a] shows that holds one. */
    fun inDialog(a: FragmentActivity, id: Int): View {
        fun find() = a.supportFragmentManager.fragments.mapNotNull { (it as? DialogFragment)?.dialog?.findViewById<View>(id) }.lastOrNull()
        until { find() != null }
        return find()!!
    }

    /** Draws a pattern through [cells] (0-8, row by row) of the lock grid in [a]. */
    fun draw(a: Activity, vararg cells: Int) {
        until { a.findViewById<View>(R.id.pattern_lock_view).width > 0 }
        val lock = a.findViewById<PatternLockerView>(R.id.pattern_lock_view)
        val cell = minOf(lock.width, lock.height) / 3f
        val points = cells.map { (lock.width - 3 * cell) / 2 + cell * (it % 3 + 0.5f) to (lock.height - 3 * cell) / 2 + cell * (it / 3 + 0.5f) }
        points.forEachIndexed { i, (x, y) ->
            lock.dispatchTouchEvent(MotionEvent.obtain(0, 0, if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, x, y, 0))
        }
        lock.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, points.last().first, points.last().second, 0))
    }
}
