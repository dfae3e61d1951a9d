package com.brivodor.myrec.sync

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.brivodor.myrec.R
import com.brivodor.myrec.TestEnv
import com.brivodor.myrec.app.record.matter.MatterListFragment
import com.brivodor.myrec.app.record.matter.MatterMainActivity
import com.brivodor.myrec.app.record.matter.model.MatterEntity
import com.brivodor.myrec.app.record.sql.AppDatabase
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog

/** Shared steps of the offline and sync tests. */
object Sync {

    val db: AppDatabase get() = AppDatabase.getInstance()

    /** The rows an adapter of the app shows in [list]. */
    @Suppress("UNCHECKED_CAST")
    fun <T> rows(list: RecyclerView): List<T> = (list.adapter as BaseQuickAdapter<*, *>).data as List<T>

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
}
