package com.brivodor.myrec.home

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.brivodor.myrec.MyApp
import com.brivodor.myrec.R
import com.brivodor.myrec.TestEnv
import com.brivodor.myrec.app.MainActivity
import com.brivodor.myrec.app.record.day.DayRespository
import com.brivodor.myrec.app.record.home.repo.HomeRespository
import com.brivodor.myrec.app.record.sql.AppDatabase
import com.brivodor.myrec.app.user.viewmodel.LoginViewModel
import com.brivodor.myrec.app.user.viewmodel.RegiserViewModel
import com.brivodor.myrec.app.user.viewmodel.SMSViewModel
import io.reactivex.Single
import org.robolectric.Robolectric
import stubserver.MyrecServer

/** Shared steps of the home tests: a user logged in through the app, the record tab, dialogs and lists. */
object HomeSession {

    private var count = 0

    /** Registers a new phone and logs it in through the app's own view models. */
    fun login() {
        val phone = "1360000" + String.format("%04d", ++count) + (System.nanoTime() % 1000)
        SMSViewModel().sendSms(phone)
        TestEnv.waitUntil { MyrecServer.lastSmsCode(phone) != null }
        val register = RegiserViewModel().apply { submit(phone, MyrecServer.lastSmsCode(phone), "pw1234") }
        TestEnv.waitUntil { register.result.value == true }
        LoginViewModel().login(phone, "pw1234")
        TestEnv.waitUntil { MyApp.user.isLogined() }
        reattach()
    }

    /**
     * DayRespository and HomeRespository are process singletons whose lazy DAOs keep the database of the first test
     * that used them, and AppTest closes each test's database: point them at this test's.
     */
    private fun reattach() {
        for (repo in listOf(DayRespository.get(), HomeRespository.get())) {
            for (f in repo.javaClass.declaredFields.filter { it.name.endsWith("Dao\$delegate") }) {
                f.isAccessible = true
                f.set(repo, lazy {
                    val db = AppDatabase.getInstance()
                    if (f.name.contains("Day")) db.dayDao() else if (f.name.contains("Matter")) db.matterDao() else db.noteDao()
                })
            }
        }
    }

    /** The value of an app repository call (they deliver on the main looper). */
    fun <T : Any> await(single: Single<T>): T {
        var value: T? = null
        single.subscribe({ value = it }, { throw AssertionError(it) })
        TestEnv.waitUntil { value != null }
        return value!!
    }

    /** MainActivity with the record tab chosen, once today's home page has loaded. */
    fun recordTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        main.findViewById<View>(R.id.recordTab).performClick()
        TestEnv.waitUntil { main.findViewById<ViewGroup?>(R.id.day_layout)?.getChildAt(0)?.let { (it as TextView).text.isNotEmpty() } == true }
        return main
    }

    /** The dialog of the DialogFragment shown under [tag] in [fm] or any of its fragments' managers. */
    fun dialog(fm: FragmentManager, tag: String): Dialog {
        fun find(m: FragmentManager): DialogFragment? =
            m.findFragmentByTag(tag) as DialogFragment? ?: m.fragments.firstNotNullOfOrNull { find(it.childFragmentManager) }
        TestEnv.waitUntil { find(fm)?.dialog?.isShowing == true }
        return find(fm)!!.dialog!!
    }

    /**
     * Waits until no Rx io thread has been running for a few polls, so a fire-and-forget write
     * (the diary cache of H8) does not reach Room after the test has closed it.
     */
    fun settle() {
        var quiet = 0
        TestEnv.waitUntil {
            val busy = Thread.getAllStackTraces().keys.any { it.name.startsWith("RxCachedThreadScheduler") && it.state == Thread.State.RUNNABLE }
            quiet = if (busy) 0 else quiet + 1
            quiet >= 5
        }
    }

    /** The row views of [list], once it shows [n] rows. */
    fun rows(list: RecyclerView, n: Int): List<View> {
        TestEnv.waitUntil { list.adapter!!.itemCount == n && list.childCount == n }
        return (0 until n).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }
}
