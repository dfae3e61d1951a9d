/*
 * Checks, one at a time, the rules the Q&A and rooms screens follow. Most tests either open
 * DetailMainActivity directly with an id and mode, or push values into a screen's LiveData and
 * read the views that follow. The detail helper builds and sets up the activity, then waits until
 * the title is non-empty so the content has loaded before any check. The other tests cover label
 * parsing, rebinding list rows, room pages chosen by UserInfo, and the tag filter on room wishes.
 */
package com.brivodor.myrec.qa

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.brivodor.myrec.AppTest
import com.brivodor.myrec.R
import com.brivodor.myrec.TestEnv
import com.brivodor.myrec.app.question.MyQuestionFragment
import com.brivodor.myrec.app.question.QABean
import com.brivodor.myrec.app.question.detail.DetailMainActivity
import com.brivodor.myrec.app.question.detail.DetailViewModel
import com.brivodor.myrec.app.question.detail.QAContent
import com.brivodor.myrec.app.room.CheckerViewModel
import com.brivodor.myrec.app.room.RoomQAListFragment
import com.brivodor.myrec.app.room.RoomWishListFragment
import com.brivodor.myrec.app.user.model.UserInfo
import com.brivodor.myrec.app.user.resp.FileRespository
import com.brivodor.myrec.app.user.viewmodel.UserMainViewModel
import com.brivodor.myrec.ui.adapter.AppBaseAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.MyrecServer
import java.io.File

/** The rules the Q&A and rooms jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class QaRulesTest : AppTest() {

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    private fun detail(id: Int, mode: Int): DetailMainActivity {
        // Passes the item id and the mode as the "id" and "type" extras, and setup() drives the
        // activity to resumed.
        val d = Robolectric.buildActivity(DetailMainActivity::class.java, Intent().putExtra("id", id).putExtra("type", mode)).setup().get()
        TestEnv.until { text(d.window.decorView, R.id.qa_title).isNotEmpty() }
        return d
    }

    /**
     * A checker passes or denies three questions, and each check reads the checkStatus that
     * follows. For a, a deny gives 3, and a later pass sends nothing and leaves 3. For b, a pass
     * gives 2 and a second pass gives 4. For c, a pass gives 2 and a deny then gives 5. The status
     * sent therefore depends on both the current status and the button.
     */
    @Test
    fun auditSendsTheNextStatusFromTheCurrentOne() {
        TestEnv.login(TestEnv.register())
        val (a, b, c) = listOf("审核甲", "审核乙", "审核丙").map { Qa.ask(1, it, 1) }
        val checker = TestEnv.register()
        MyrecServer.grantChecker(checker)
        TestEnv.login(checker)
        fun tap(id: Int, button: Int, sends: Boolean = true): Int {
            val d = detail(id, 99)
            // With the activity as owner, ViewModelProvider returns the activity's existing
            // CheckerViewModel, so this is the same checkResult that the screen sets.
            val sent = ViewModelProvider(d).get(CheckerViewModel::class.java).checkResult
            d.findViewById<View>(button).performClick()
            TestEnv.until { !sends || sent.value != null }
            // With sends false, checkResult must stay null, meaning the tap made no request.
            assertEquals(if (sends) true else null, sent.value)
            return TestEnv.await(Qa.repo.detail(id, true)).contentList[0].checkStatus
        }
        assertEquals(3, tap(a, R.id.bot_checker_deny))
        assertEquals(3, tap(a, R.id.bot_checker_pass, sends = false))
        assertEquals(2, tap(b, R.id.bot_checker_pass))
        assertEquals(4, tap(b, R.id.bot_checker_pass))
        assertEquals(2, tap(c, R.id.bot_checker_pass))
        assertEquals(5, tap(c, R.id.bot_checker_deny))
    }

    /**
     * Feeds single QAContent values into the detail screen's contentResult for an own question in
     * mode 0. Status 2 shows the button row with add and reply enabled. An expiry of 1 ms since
     * the epoch, long past, disables add. Status 3 with evalStatus 2 shows an enabled public
     * button and ends replies, and isOpen 1 then disables the public button.
     */
    @Test
    fun ownAndReplyButtonsFollowContentEvalAndOpenStatus() {
        TestEnv.login(TestEnv.register())
        val d = detail(Qa.ask(1, "按钮规则", 1), 0)
        val vm = ViewModelProvider(d).get(DetailViewModel::class.java)
        // The default expiry is one hour (3,600,000 ms) ahead, so the add button stays enabled
        // unless a test overrides it.
        fun show(status: Int, eval: Int = 0, open: Int = 0, expiry: Long = System.currentTimeMillis() + 3_600_000) {
            // LiveData.setValue delivers to active observers at once on the main thread, so the
            // views can be checked right after each call without waiting.
            vm.contentResult.value = mutableListOf(QAContent(contentStatus = status, evalStatus = eval, isOpen = open, expiryTime = expiry))
        }
        val row = d.findViewById<View>(R.id.btn_my_qa_bts)
        val public = d.findViewById<TextView>(R.id.btn_my_public)
        val reply = d.findViewById<TextView>(R.id.reply_btn)
        show(2)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(row.visibility, public.visibility))
        assertEquals(listOf(true, true, "回复"), listOf(d.findViewById<View>(R.id.btn_my_add_qa).isEnabled, reply.isEnabled, reply.text.toString()))
        show(2, expiry = 1)
        assertEquals(false, d.findViewById<View>(R.id.btn_my_add_qa).isEnabled)
        show(3, eval = 2, open = 0)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(row.visibility, public.visibility))
        assertEquals(listOf(true, "公开", false), listOf(public.isEnabled, public.text.toString(), d.findViewById<View>(R.id.btn_my_comm).isEnabled))
        assertEquals(listOf(false, "已结束"), listOf(reply.isEnabled, reply.text.toString()))
        show(3, eval = 2, open = 1)
        assertEquals(listOf(false, "已公开"), listOf(public.isEnabled, public.text.toString()))
    }

    @Test
    fun labelLineNamesEveryTagIncludingTheHighest() {
        // Labels 1 and 6 must both be named. The rows of both lists show them with a leading
        // space, and the detail screen shows them without it.
        Qa.published(1, "标签规则", 1, 6)
        val own = Qa.tab(R.id.queastionTab)
        assertEquals(" 情感 理财", text(Qa.row(Qa.page(own, MyQuestionFragment::class.java), "标签规则"), R.id.type_tv))
        val room = Qa.tab(R.id.roomTab)
        val row = Qa.row(Qa.page(room, RoomQAListFragment::class.java), "标签规则")
        assertEquals(" 情感 理财", text(row, R.id.type_tv))
        row.performClick()
        val d = TestEnv.next(room.requireActivity(), DetailMainActivity::class.java)
        TestEnv.until { text(d.window.decorView, R.id.qa_type) == "情感 理财" }
    }

    @Test
    fun labelTextWithSpacesOrNoEntriesGivesItsLabels() {
        // getLabels must accept spaces after commas, give an empty list for "[]", and in QABean
        // also accept quoted numbers.
        assertEquals(listOf(3, 7), QAContent(contentLabel = "[3, 7]").getLabels().toList())
        assertEquals(emptyList<Int>(), QAContent(contentLabel = "[]").getLabels().toList())
        assertEquals(listOf(3, 7), QABean().apply { contentLabel = "[\"3\", \"7\"]" }.getLabels().toList())
    }

    @Test
    fun aReboundRowShowsOnlyItsOwnImages() {
        // This login only serves the upload; Qa.published and Qa.ask then log in as their own
        // askers.
        TestEnv.login(TestEnv.register())
        val url = TestEnv.await(FileRespository.get().upload(File.createTempFile("qaimg", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) })).data
        Qa.published(1, "有图的题", 1, images = listOf(url))
        Qa.published(1, "无图的题", 1)
        Qa.ask(1, "有图的问", 1, images = listOf(url))
        Qa.ask(1, "无图的问", 1)
        // Binds the item titled to into the view holder that shows from, then counts the images in
        // that row. A count of 0 shows that no images are left from the earlier item.
        fun rebind(list: RecyclerView, from: String, to: String): Int {
            val row = Qa.row(list, from)
            Qa.row(list, to)
            @Suppress("UNCHECKED_CAST")
            val adapter = list.adapter as AppBaseAdapter<QABean>
            // Binding at the position of to makes the holder show that item in place of from.
            adapter.bindViewHolder(list.getChildViewHolder(row) as BaseViewHolder, adapter.data.indexOfFirst { it.title == to })
            // A row with no adapter on its image list counts as 0.
            return row.findViewById<RecyclerView>(R.id.img_list).adapter?.itemCount ?: 0
        }
        assertEquals(0, rebind(Qa.page(Qa.tab(R.id.queastionTab), MyQuestionFragment::class.java), "有图的问", "无图的问"))
        assertEquals(0, rebind(Qa.page(Qa.tab(R.id.roomTab), RoomQAListFragment::class.java), "有图的题", "无图的题"))
    }

    /**
     * Sets UserInfo on the activity-scoped UserMainViewModel and reads the rooms pager. An
     * isCmngApply of 0 gives two pages, 1 adds CheckApplyFragment, and 2 adds CheckListFragment
     * instead.
     */
    @Test
    fun roomTabsFollowIsCmngApply() {
        TestEnv.login(TestEnv.register())
        val room = Qa.tab(R.id.roomTab)
        val user = ViewModelProvider(room.requireActivity()).get(UserMainViewModel::class.java).user
        val pager = room.requireView().findViewById<ViewPager>(R.id.viewPager)
        fun pages(apply: Int): List<String> {
            user.value = UserInfo().apply { isCmngApply = apply }
            TestEnv.until { true }
            // Each page is described as its title and the class of the fragment that getItem
            // returns for it.
            return (0 until pager.adapter!!.count).map { "${pager.adapter!!.getPageTitle(it)}:${(pager.adapter as androidx.fragment.app.FragmentStatePagerAdapter).getItem(it).javaClass.simpleName}" }
        }
        assertEquals(listOf("问题:RoomQAListFragment", "心愿:RoomWishListFragment"), pages(0))
        assertEquals(listOf("问题:RoomQAListFragment", "心愿:RoomWishListFragment", "审核:CheckApplyFragment"), pages(1))
        assertEquals(listOf("问题:RoomQAListFragment", "心愿:RoomWishListFragment", "审核:CheckListFragment"), pages(2))
    }

    /**
     * Two wishes are published with labels 3 and 4. The tag at position 4 is the one shown as
     * label 4, and clicking it must leave only wishes that carry label 4. Clicking the tag at
     * position 0 brings the label-3 wish back.
     */
    @Test
    fun tagFilterNarrowsTheRoomWishes() {
        Qa.published(2, "学习心愿", 3)
        Qa.published(2, "健康心愿", 4)
        TestEnv.login(TestEnv.register())
        val page = Qa.pageView(Qa.tab(R.id.roomTab), RoomWishListFragment::class.java)
        val tags = page.findViewById<RecyclerView>(R.id.type_list)
        val list = page.findViewById<RecyclerView>(R.id.base_list_recyclerview)
        @Suppress("UNCHECKED_CAST")
        val data = { (list.adapter as AppBaseAdapter<QABean>).data }
        Qa.row(list, "学习心愿")
        Qa.row(list, "健康心愿")
        TestEnv.until { tags.findViewHolderForAdapterPosition(4) != null }
        assertEquals("健康", text(tags.findViewHolderForAdapterPosition(4)!!.itemView, R.id.title))
        tags.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        TestEnv.until { data().none { it.title == "学习心愿" } }
        Qa.row(list, "健康心愿")
        assertEquals(true, data().all { 4 in it.getLabels() })
        tags.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Qa.row(list, "学习心愿")
    }
}
