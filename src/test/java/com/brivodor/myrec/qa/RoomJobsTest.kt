/*
 * Drives four jobs of the main screen's rooms tab. Each test registers and logs in a fresh
 * account, seeds questions through the Qa helpers, and then opens the tab. It clicks rows, buttons
 * and tabs, and waits with TestEnv.until until the views and the repository agree. In J16 the
 * server grants checker rights to the phone number between two openings of the tab, so tab 2 first
 * hosts CheckApplyFragment and then CheckListFragment.
 */
package com.brivodor.myrec.qa

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.brivodor.myrec.AppTest
import com.brivodor.myrec.R
import com.brivodor.myrec.TestEnv
import com.brivodor.myrec.app.question.QABean
import com.brivodor.myrec.app.question.detail.DetailMainActivity
import com.brivodor.myrec.app.room.CheckApplyFragment
import com.brivodor.myrec.app.room.CheckListFragment
import com.brivodor.myrec.app.room.CheckerApplyActivity
import com.brivodor.myrec.app.room.CheckerDemoActivity
import com.brivodor.myrec.app.room.CheckerViewModel
import com.brivodor.myrec.app.room.RoomQAListFragment
import com.brivodor.myrec.app.room.RoomSearchActivity
import com.brivodor.myrec.ui.adapter.AppBaseAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.MyrecServer

/** The rooms tab's jobs (J14–J17), each from MainActivity's roomTab against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class RoomJobsTest : AppTest() {

    /**
     * Reads the text of the TextView with this id under v, and fails with a null pointer if v has
     * no view with that id.
     */
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    @Test
    fun j14BrowsePublicQuestionsRefreshLikeAndOpenAsPublic() {
        Qa.published(1, "理财入门J14", 6)
        val viewer = TestEnv.register()
        TestEnv.login(viewer)
        val room = Qa.tab(R.id.roomTab)
        val page = Qa.pageView(room, RoomQAListFragment::class.java)
        val list = page.findViewById<RecyclerView>(R.id.base_list_recyclerview)
        // The type strip above the list is expected to show seven entries.
        assertEquals(7, page.findViewById<RecyclerView>(R.id.type_list).adapter!!.itemCount)
        Qa.row(list, "理财入门J14").findViewById<View>(R.id.like_tv).performClick()
        // The like is checked twice: first the row's counter text, then the server's copy read
        // back through the repository search. A change made only in the views would not pass.
        TestEnv.until { text(Qa.row(list, "理财入门J14"), R.id.like_tv) == "1" }
        TestEnv.until { TestEnv.await(Qa.repo.search(1, "理财入门J14"))[0].isLike == 1 }

        Qa.published(1, "买基金J14", 6)
        // The viewer logs in again after the second publish, so the pull to refresh runs under the
        // viewer's session.
        TestEnv.login(viewer)
        TestEnv.pull(page.findViewById(R.id.base_refresh))
        Qa.row(list, "买基金J14").performClick()
        // A row opened from the public list must put type 11 in the intent. The default of -1
        // makes a missing extra fail the assertion.
        assertEquals(11, TestEnv.next(room.requireActivity(), DetailMainActivity::class.java).intent.getIntExtra("type", -1))
    }

    @Test
    fun j15SearchFindsPublicQuestionsOnly() {
        // Both questions contain the search word. The assertion below expects only the one
        // published with 1 in the results.
        Qa.published(1, "种花技巧J15", 5)
        Qa.published(2, "种花心愿J15", 5)
        TestEnv.login(TestEnv.register())
        val room = Qa.tab(R.id.roomTab)
        room.requireView().findViewById<View>(R.id.search_iv).performClick()
        val search = TestEnv.next(room.requireActivity(), RoomSearchActivity::class.java)
        search.findViewById<EditText>(R.id.search_input).setText("种花")
        search.findViewById<View>(R.id.search_btn).performClick()
        val list = search.findViewById<RecyclerView>(R.id.search_list)
        Qa.row(list, "种花技巧J15").performClick()
        @Suppress("UNCHECKED_CAST")
        assertFalse((list.adapter as AppBaseAdapter<QABean>).data.any { it.title == "种花心愿J15" })
        assertEquals(11, TestEnv.next(search, DetailMainActivity::class.java).intent.getIntExtra("type", -1))
    }

    @Test
    fun j16ApplyWithTwoIdPhotosThenTheGrantOpensTheAuditPage() {
        val phone = TestEnv.register()
        TestEnv.login(phone)
        val room = Qa.tab(R.id.roomTab)
        // Tab index 2 holds the checker pages, and before any grant it hosts CheckApplyFragment.
        Qa.tabs(room).getTabAt(2)!!.select()
        Qa.pageView(room, CheckApplyFragment::class.java).findViewById<View>(R.id.btn_chek_apply).performClick()
        val apply = TestEnv.next(room.requireActivity(), CheckerApplyActivity::class.java)
        apply.findViewById<View>(R.id.topbar_tv_right).performClick()
        // The top bar's right button opens the demo screen, but the test keeps driving the apply
        // activity.
        TestEnv.next(apply, CheckerDemoActivity::class.java)
        val button = apply.findViewById<View>(R.id.btn_apply)
        button.performClick()
        TestEnv.until { true }
        // Clicking apply before any photo is chosen must not post a toast.
        assertEquals(null, ShadowToast.getLatestToast())
        // The view model's upload result tells the test when each photo upload has finished.
        val uploads = ViewModelProvider(apply).get(CheckerViewModel::class.java).fileUploadResult
        Qa.photo(apply, R.id.idcard_img0)
        TestEnv.until { uploads.value != null }
        val first = uploads.value
        Qa.photo(apply, R.id.idcard_img1)
        // The second upload is only detected if its result differs from the first one.
        TestEnv.until { uploads.value != first }
        button.performClick()
        // A successful submission finishes the apply screen, and the toast is checked afterwards.
        TestEnv.until { apply.isFinishing }
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast())
        // A freshly opened tab still shows the apply fragment on tab 2, because no grant exists
        // yet.
        val applied = Qa.tab(R.id.roomTab)
        Qa.tabs(applied).getTabAt(2)!!.select()
        Qa.pageView(applied, CheckApplyFragment::class.java)

        // After MyrecServer grants checker rights to this phone, a newly opened rooms tab shows
        // the audit list on tab 2.
        MyrecServer.grantChecker(phone)
        val granted = Qa.tab(R.id.roomTab)
        Qa.tabs(granted).getTabAt(2)!!.select()
        Qa.pageView(granted, CheckListFragment::class.java)
    }

    @Test
    fun j17AuditListOpensOthersPendingItemsForChecking() {
        TestEnv.login(TestEnv.register())
        Qa.ask(1, "待审核J17", 2)
        val detail = Qa.audit("待审核J17")
        // An item opened from the audit list carries type 99.
        assertEquals(99, detail.intent.getIntExtra("type", -1))
        TestEnv.until { text(detail.window.decorView, R.id.qa_title) == "待审核J17" }
        // Of the four fragment containers, only the checker container is shown.
        assertEquals(listOf(true, true, true, false), listOf(R.id.btn_my_fragment, R.id.btn_reply_fragment,
            R.id.btn_room_fragment, R.id.btn_checker_fragment).map { detail.supportFragmentManager.findFragmentById(it)!!.isHidden })
    }
}
