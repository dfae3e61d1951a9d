package com.brivodor.myrec.sync

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.brivodor.myrec.R
import com.brivodor.myrec.TestEnv
import com.brivodor.myrec.app.MainActivity
import com.brivodor.myrec.app.record.matter.MatterListFragment
import com.brivodor.myrec.app.record.matter.MatterMainActivity
import com.brivodor.myrec.app.record.matter.model.MatterEntity
import com.brivodor.myrec.app.record.sql.AppDatabase
import com.chad.library.adapter.base.BaseQuickAdapter
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

/** Shared steps of the offline and sync tests. */
object Sync {


    val db: AppDatabase get() = AppDatabase.getInstance()

    /**
     * The record repositories are process singletons whose lazy DAOs keep the database of the test that used them
     * first, and AppTest closes each test's database: point them at this test's.
     */

    /** Turns the network on or off where NetworkUtils reads it (ConnectivityManager.activeNetworkInfo). */
    fun online(on: Boolean) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(if (!on) null else ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    }

    /** Registers a new phone and logs it in through the app's own view models (online). */
    fun login() {
        online(true)
        TestEnv.login()
    }

    /** The value of a Room or server call (run off the main thread, answered through the main looper). */
    fun <T : Any> get(single: Single<T>): T {
        var value: T? = null
        var error: Throwable? = null
        single.subscribeOn(Schedulers.io()).subscribe({ value = it }, { error = it })
        TestEnv.waitUntil { value != null || error != null }
        error?.let { throw AssertionError(it) }
        return value!!
    }

    /** MainActivity with the record tab chosen on its bottom navigation. */
    fun recordTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.recordTab).performClick()
        TestEnv.waitUntil { main.findViewById<View?>(R.id.matter_btn) != null }
        return main
    }

    /** Starts the activity [from] asked for last, checking its class. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T = start(from, cls).get()

    /** Starts the activity [from] asked for last, checking its class; its controller can close it. */
    fun <T : Activity> start(from: Activity, cls: Class<T>): ActivityController<T> {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** Clicks [id] on [from] and starts the activity it asks for. */
    fun <T : Activity> open(from: Activity, id: Int, cls: Class<T>): T {
        from.findViewById<View>(id).performClick()
        return next(from, cls)
    }

    /** The rows an adapter of the app shows in [list]. */
    @Suppress("UNCHECKED_CAST")
    fun <T> rows(list: RecyclerView): List<T> = (list.adapter as BaseQuickAdapter<*, *>).data as List<T>

    /** Lays [list] out and gives the view of row [position]. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** A matter of the next hour. */
    fun matter(name: String) = MatterEntity().apply {
        this.name = name; startTime = System.currentTimeMillis(); endTime = startTime + 3600_000
    }

    /** The list of the matter screen's first tab (normal matters). */
    fun matterRows(list: MatterMainActivity): RecyclerView = list.supportFragmentManager.fragments
            .filterIsInstance<MatterListFragment>()[0].requireView().findViewById(R.id.base_list_recyclerview)

    /** Clicks [button] of the dialog shown last, once it shows. */
    fun dialogClick(button: Int) {
        TestEnv.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
    }

    /** Types [text] into the shown dialog's field [field] and clicks its [button]. */
    fun dialogInput(field: Int, text: String, button: Int) {
        TestEnv.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<EditText>(field).setText(text)
        dialogClick(button)
    }

    /** Clicks the view showing [text] in the dialog shown last (the stand-in pickers' buttons have no id). */
    fun dialogText(text: String) {
        TestEnv.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()
    }

    /** The fragment of class [cls] anywhere under [fm]. */
    fun <T : Fragment> fragment(fm: FragmentManager, cls: Class<T>): T = fm.fragments.firstNotNullOfOrNull {
        if (cls.isInstance(it)) cls.cast(it) else runCatching { fragment(it.childFragmentManager, cls) }.getOrNull()
    }!!

    /** Waits until [actual] gives [expected], failing with the last value it gave. */
    fun <T> await(expected: T, timeoutMs: Long = 10_000, actual: () -> T) {
        var last: T? = null
        try {
            TestEnv.waitUntil(timeoutMs) { actual().also { last = it } == expected }
        } catch (e: AssertionError) {
            if (e.message?.startsWith("condition not met") != true) throw e
            assertEquals(expected, last)
        }
    }

    /** Waits for the toast [text]. */
    fun toast(text: String) = try {
        TestEnv.waitUntil { ShadowToast.getTextOfLatestToast() == text }
    } catch (e: AssertionError) {
        throw AssertionError("toast '$text' not shown; last: '${ShadowToast.getTextOfLatestToast()}'")
    }
}
