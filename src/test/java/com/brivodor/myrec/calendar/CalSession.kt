package com.brivodor.myrec.calendar

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.brivodor.myrec.TestEnv
import com.brivodor.myrec.app.MainActivity
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Shared steps of the punch, quota and calendar tests: a user logged in through the app, screens reached from the start. */
object CalSession {


    /** Registers a new phone and logs it in through the app's own view models. */
    fun login() {
        TestEnv.login()
    }

    /** MainActivity with [tab] chosen on its bottom navigation, once the view [ready] is there. */
    fun tab(tab: Int, ready: Int): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(tab).performClick()
        TestEnv.waitUntil { main.findViewById<View?>(ready) != null }
        return main
    }

    /** Starts the activity [from] asked for last, checking its class. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The dialog of the DialogFragment shown under [tag] in [fm] or any of its fragments' managers. */
    fun dialog(fm: FragmentManager, tag: String): Dialog {
        fun find(m: FragmentManager): DialogFragment? =
            m.findFragmentByTag(tag) as DialogFragment? ?: m.fragments.firstNotNullOfOrNull { find(it.childFragmentManager) }
        TestEnv.waitUntil { find(fm)?.dialog != null }
        return find(fm)!!.dialog!!
    }

    /** The value of a request of the app's own repositories (they deliver on the main looper). */
    fun <T : Any> await(single: Single<T>): T {
        val o = single.test()
        TestEnv.waitUntil { o.valueCount() + o.errorCount() > 0 }
        return o.assertNoErrors().values()[0]
    }

    /** Row [i] of [list] holding [n] rows, scrolled into view. */
    fun row(list: RecyclerView, n: Int, i: Int): View {
        TestEnv.waitUntil { list.adapter!!.itemCount == n }
        list.scrollToPosition(i)
        TestEnv.waitUntil { list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** The row views of [list], once it shows [n] rows. */
    fun rows(list: RecyclerView, n: Int): List<View> {
        TestEnv.waitUntil { list.adapter!!.itemCount == n && list.childCount == n }
        return (0 until n).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }
}
