package com.brivodor.myrec.matter

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivodor.myrec.R
import com.brivodor.myrec.TestEnv
import com.brivodor.myrec.app.record.matter.MatterDetailActivity
import com.brivodor.myrec.app.record.matter.MatterListFragment
import com.brivodor.myrec.app.record.matter.MatterMainActivity
import com.brivodor.myrec.app.record.matter.model.MatterEntity
import com.brivodor.myrec.app.record.matter.model.MatterItemEntity
import com.brivodor.myrec.app.record.matter.vm.MatterViewModel
import com.brivodor.myrec.app.record.sql.AppDatabase
import com.brivodor.myrec.utils.JsonUtils
import io.reactivex.Single
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Steps shared by the matter and note tests: texts shown, the time picker, Room read. */
object RecordSession {

    fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    fun rowText(list: RecyclerView, i: Int, id: Int) = TestEnv.row(list, i).findViewById<TextView>(id).text.toString()

    /** Sets the columns of the time picker on screen (year, month, day, hour, minute) and confirms. */
    fun pick(vararg values: Int) {
        val views = mutableListOf<View>()
        fun walk(v: View) { views.add(v); if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(ShadowDialog.getLatestDialog().window!!.decorView)
        views.filterIsInstance<NumberPicker>().zip(values.toList()).forEach { (p, v) -> p.value = v }
        views.filterIsInstance<TextView>().first { it.text == "确定" }.performClick()
    }

    /** Runs a Room query off the main thread. */
    fun <T> db(query: (AppDatabase) -> Single<T>): T = TestEnv.await(query(AppDatabase.getInstance()))
}

/** Matters made and read through the app's own view model, and the matter screens reached from the record tab. */
object Matters {

    const val HOUR = 3_600_000L

    fun add(name: String, type: Int = 1, start: Long = System.currentTimeMillis() - HOUR, end: Long = start + 2 * HOUR, cycle: Int = 1): MatterEntity {
        val vm = MatterViewModel()
        vm.matterAdd(MatterEntity().apply { this.name = name; matterType = type; startTime = start; endTime = end; circleTime = start; circleType = cycle })
        TestEnv.waitUntil { vm.matterAddResult.value == true }
        return all().first { it.name == name }
    }

    fun all(): List<MatterEntity> {
        val vm = MatterViewModel().apply { getList() }
        TestEnv.waitUntil { vm.matterList.value != null }
        return vm.matterList.value!!
    }

    fun addItem(matter: MatterEntity, content: String) {
        val vm = MatterViewModel().apply { getDetail(matter) }
        TestEnv.waitUntil { vm.matterDetail.value != null }
        vm.addItem(MatterItemEntity(matter.id, content))
        TestEnv.waitUntil { vm.matterDetail.value!!.itemsList.any { it.content == content } }
    }

    /** The two tabs' lists (normal, cycle) of the matter screen. */
    fun tabs(a: MatterMainActivity): List<RecyclerView> {
        TestEnv.waitUntil { a.supportFragmentManager.fragments.filterIsInstance<MatterListFragment>().count { it.view != null } == 2 }
        return a.supportFragmentManager.fragments.filterIsInstance<MatterListFragment>()
            .sortedBy { it.requireArguments().getInt("TAG_CAT") }.map { it.requireView().findViewById(R.id.base_list_recyclerview) }
    }

    /** Record tab → matter_btn → the first row of the normal tab → its detail, loaded. */
    fun openDetail(): ActivityController<MatterDetailActivity> {
        val list = TestEnv.open(TestEnv.recordTab(), R.id.matter_btn, MatterMainActivity::class.java)
        TestEnv.row(tabs(list)[0], 0).performClick()
        return TestEnv.start(list, MatterDetailActivity::class.java).also { d ->
            TestEnv.waitUntil { RecordSession.text(d.get(), R.id.title_tv).isNotEmpty() }
        }
    }

    /** The intent the matter screens are started with: the matter's JSON under "matter". */
    fun intent(cls: Class<*>, matter: MatterEntity) = Intent(RuntimeEnvironment.getApplication(), cls).putExtra("matter", JsonUtils.toJson(matter))

    fun items(d: Activity): RecyclerView = d.findViewById(R.id.recyler_view)
}
