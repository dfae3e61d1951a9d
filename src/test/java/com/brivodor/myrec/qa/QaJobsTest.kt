/*
 * Runs each Q&A job end to end through the app's screens under Robolectric. Users are registered
 * and logged in through TestEnv, and items are seeded through the Qa helpers and the repository. A
 * test usually sets up data as one or more users and then logs in as the user under test. It
 * reaches a screen by tapping rows, popup entries or buttons, and uses TestEnv.until to wait for
 * asynchronous loads before it checks views, toasts, intent extras or what the repository returns
 * afterward. The order of login calls matters, because Qa.ask, Qa.answer and the repository act
 * for whoever logged in last.
 */
package com.brivodor.myrec.qa

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.brivodor.myrec.AppTest
import com.brivodor.myrec.R
import com.brivodor.myrec.TestEnv
import com.brivodor.myrec.app.question.EvaluateActivity
import com.brivodor.myrec.app.question.MyQuestionFragment
import com.brivodor.myrec.app.question.MyReceQAFragment
import com.brivodor.myrec.app.question.MyWishFragment
import com.brivodor.myrec.app.question.NewQuestionActivity
import com.brivodor.myrec.app.question.QAMainFragment
import com.brivodor.myrec.app.question.QASearchActivity
import com.brivodor.myrec.app.question.detail.BtnCommentFragment
import com.brivodor.myrec.app.question.detail.DetailMainActivity
import com.brivodor.myrec.app.room.RoomQAListFragment
import com.brivodor.myrec.base.getTopbar
import com.brivodor.myrec.ui.dialog.PhotoSelectDialog
import com.brivodor.myrec.ui.widget.StarBar
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The Q&A jobs (J1–J12), each from MainActivity's queastionTab, or roomTab for public items and the checker's audit page, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class QaJobsTest : AppTest() {

    /**
     * Reads the text of the TextView with this id inside v, as a String; it fails if v holds no
     * such view.
     */
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    /**
     * Reports whether the fragment in the given container of the detail screen is hidden. The
     * tests use it to see which button bar a given mode shows, and the !! fails if the container
     * holds no fragment.
     */
    private fun hidden(d: DetailMainActivity, id: Int) = d.supportFragmentManager.findFragmentById(id)!!.isHidden

    /** Opens the row titled [title] of [page] in the Q&A tab. */
    private fun open(qa: QAMainFragment, page: Class<out androidx.fragment.app.Fragment>, title: String): DetailMainActivity {
        // Qa.row waits until the row is bound to a view holder, so the click only lands on a
        // laid-out row.
        Qa.row(Qa.page(qa, page), title).performClick()
        // The detail screen is the activity that the row click started from the tab's hosting
        // activity.
        return TestEnv.next(qa.requireActivity(), DetailMainActivity::class.java)
    }

    /** A public question opened from the rooms tab (mode 11). */
    private fun openPublic(title: String): DetailMainActivity {
        // Qa.tab defaults to waiting for three pages on the rooms tab, so the question list page
        // exists before it is looked up.
        val room = Qa.tab(R.id.roomTab)
        Qa.row(Qa.page(room, RoomQAListFragment::class.java), title).performClick()
        return TestEnv.next(room.requireActivity(), DetailMainActivity::class.java)
    }

    /**
     * b makes a wish and a asks a question, both with label 1; then b is checked. On b's hub, the
     * received-questions tab (index 1) must show a badge and the received-wishes tab (index 3)
     * must not. Opening a's question from b's received page passes type 1, and b's own wish
     * appears on the wish page.
     */
    @Test
    fun j1HubListsOwnAndReceivedWithRedDot() {
        val b = TestEnv.register()
        val a = TestEnv.register()
        TestEnv.login(b)
        Qa.ask(2, "b的心愿J1", 1)
        TestEnv.login(a)
        Qa.ask(1, "周末去哪J1", 1)
        val own = Qa.tab(R.id.queastionTab) as QAMainFragment
        // Waiting for a's own row confirms the question is listed before the test switches to b.
        Qa.row(Qa.page(own, MyQuestionFragment::class.java), "周末去哪J1")

        TestEnv.login(b)
        val qa = Qa.tab(R.id.queastionTab) as QAMainFragment
        val tabs = qa.requireView().findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("我的问题", "收到的问题", "我的心愿", "收到的心愿"), (0..3).map { text(tabs.getTabAt(it)!!.customView!!, R.id.tab_title) })
        // The badge appears asynchronously, so the test waits for it rather than asserting at
        // once.
        TestEnv.until { tabs.getTabAt(1)!!.customView!!.findViewById<View>(R.id.tab_badge).visibility == View.VISIBLE }
        assertEquals(View.GONE, tabs.getTabAt(3)!!.customView!!.findViewById<View>(R.id.tab_badge).visibility)
        val detail = open(qa, MyReceQAFragment::class.java, "周末去哪J1")
        assertEquals(1, detail.intent.getIntExtra("type", -1))
        Qa.row(Qa.page(qa, MyWishFragment::class.java), "b的心愿J1")
    }

    /**
     * Checks the order of validation on send: with nothing filled in, the first toast asks for a
     * label; after a label is picked, the next toast reports an empty title or content. After
     * three photos, a fourth tap on the upload button adds no dialog. Blank content then ends in
     * the failed layout, and real content ends in the success layout.
     */
    @Test
    fun j2NewQuestionChecksInputAndUploadsUpToThreeImages() {
        TestEnv.login(TestEnv.register())
        val qa = Qa.tab(R.id.queastionTab) as QAMainFragment
        // The add icon opens a popup window, and its qa_pop_0 entry starts NewQuestionActivity.
        qa.getTopbar().getAddIcon().performClick()
        Qa.popup().findViewById<View>(R.id.qa_pop_0).performClick()
        val add = TestEnv.next(qa.requireActivity(), NewQuestionActivity::class.java)
        val send = add.findViewById<View>(R.id.topbar_tv_right)
        send.performClick()
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast())
        // Picks the third chip of the flow layout; the repository later reports the labels as [3]
        // for this chip.
        add.findViewById<View>(R.id.flow_layout).let { (it as android.view.ViewGroup).getChildAt(2).performClick() }
        send.performClick()
        assertEquals("主题和内容都不能为空", ShadowToast.getTextOfLatestToast())
        add.findViewById<EditText>(R.id.title_et).setText("怎么学吉他J2")
        // Content of two spaces is not caught by the empty-field toast. The send below ends in the
        // failed layout instead, with the form still visible.
        add.findViewById<EditText>(R.id.content_et).setText("  ")
        val images = add.findViewById<RecyclerView>(R.id.image_list)
        // Each photo waits for the image list to reach n items, so the next photo starts only
        // after the previous one has been added.
        for (n in 1..3) {
            Qa.photo(add, R.id.image_upload)
            TestEnv.until { images.adapter!!.itemCount == n }
        }
        // A fourth tap with three images already listed must not open another PhotoSelectDialog.
        add.findViewById<View>(R.id.image_upload).performClick()
        // Passes once through TestEnv.until with a condition that is always true, before checking
        // that the tap added no dialog.
        TestEnv.until { true }
        assertFalse(add.supportFragmentManager.fragments.any { it is PhotoSelectDialog })
        send.performClick()
        TestEnv.until { add.findViewById<View>(R.id.failed_layout).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, add.findViewById<View>(R.id.param_layout).visibility)
        add.findViewById<EditText>(R.id.content_et).setText("零基础")
        send.performClick()
        TestEnv.until { add.findViewById<View>(R.id.success_layout).visibility == View.VISIBLE }
        assertEquals(View.GONE, add.findViewById<View>(R.id.failed_layout).visibility)
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())
        // The three local photos must have become http URLs on the server, so they were uploaded
        // before the item was published.
        val mine = TestEnv.await(Qa.repo.my(1)).first { it.title == "怎么学吉他J2" }
        assertEquals(listOf(3), mine.getLabels().toList())
        assertEquals(3, mine.imgList().count { it.startsWith("http") })
    }

    /**
     * The asker follows up on their own wish. The follow-up screen uses the wish_add title, and
     * the item's title is prefilled and locked. Qa.ask stores the content as the title plus "?",
     * so the thread must read that content followed by the new text.
     */
    @Test
    fun j3FollowUpOnOwnWishIsAWish() {
        TestEnv.register()
        TestEnv.login(TestEnv.register())
        val id = Qa.ask(2, "想学画画J3", 5)
        val qa = Qa.tab(R.id.queastionTab) as QAMainFragment
        val detail = open(qa, MyWishFragment::class.java, "想学画画J3")
        // The follow-up button and the title both depend on the loaded content, so the test waits
        // for both.
        TestEnv.until { detail.findViewById<View>(R.id.btn_my_add_qa).isEnabled && text(detail.window.decorView, R.id.qa_title).isNotEmpty() }
        detail.findViewById<View>(R.id.btn_my_add_qa).performClick()
        val add = TestEnv.next(detail, NewQuestionActivity::class.java)
        assertEquals(add.getString(R.string.wish_add), text(add.window.decorView, R.id.topbar_tv_title))
        val title = add.findViewById<EditText>(R.id.title_et)
        assertEquals("想学画画J3", title.text.toString())
        assertFalse(title.isEnabled)
        add.findViewById<EditText>(R.id.content_et).setText("最好是水彩")
        (add.findViewById<View>(R.id.flow_layout) as android.view.ViewGroup).getChildAt(0).performClick()
        add.findViewById<View>(R.id.topbar_tv_right).performClick()
        TestEnv.until { add.findViewById<View>(R.id.success_layout).visibility == View.VISIBLE }
        val thread = TestEnv.await(Qa.repo.detail(id)).contentList
        // The latest toast is passed as the assertion message, so a failure also shows what the
        // app reported.
        assertEquals(ShadowToast.getTextOfLatestToast(), listOf("想学画画J3?", "最好是水彩"), thread.map { it.content })
    }

    /**
     * A wish published by two other users is searched for by a third user. A query with no match
     * shows the empty view together with the app_search_empty toast. A shorter query that is part
     * of the title finds the wish, and opening it passes type 11 and shows the rooms button bar.
     */
    @Test
    fun j4SearchFindsPublicWishesAndOpensThemAsPublic() {
        Qa.published(2, "环游世界J4", 2)
        TestEnv.login(TestEnv.register())
        val qa = Qa.tab(R.id.queastionTab) as QAMainFragment
        qa.requireView().findViewById<View>(R.id.topbar_iv_search).performClick()
        // The search icon opens a popup, and its qa_pop_search_1 entry starts the search screen
        // used here for wishes.
        Qa.popup().findViewById<View>(R.id.qa_pop_search_1).performClick()
        val search = TestEnv.next(qa.requireActivity(), QASearchActivity::class.java)
        search.findViewById<EditText>(R.id.search_input).setText("没有这种心愿J4")
        search.findViewById<View>(R.id.search_btn).performClick()
        TestEnv.until { search.findViewById<View>(R.id.search_empty).visibility == View.VISIBLE }
        assertEquals(search.getString(R.string.app_search_empty), ShadowToast.getTextOfLatestToast())
        search.findViewById<EditText>(R.id.search_input).setText("环游世界")
        search.findViewById<View>(R.id.search_btn).performClick()
        Qa.row(search.findViewById(R.id.search_list), "环游世界J4").performClick()
        val detail = TestEnv.next(search, DetailMainActivity::class.java)
        assertEquals(11, detail.intent.getIntExtra("type", -1))
        TestEnv.until { text(detail.window.decorView, R.id.qa_title) == "环游世界J4" }
        assertFalse(hidden(detail, R.id.btn_room_fragment))
    }

    /**
     * Uploads a three-byte temporary PNG through FileRespository to get a URL. The URL goes on a
     * question with labels 1 and 3 that the user then opens as the owner. On the detail screen,
     * the countdown text must take the form digits:digits:digits, and only the owner's button bar
     * may be shown. Tapping the first image opens the photo viewer, and its close button hides it
     * again.
     */
    @Test
    fun j5DetailShowsTheItemItsButtonsCountdownAndImage() {
        TestEnv.register()
        TestEnv.login(TestEnv.register())
        val url = TestEnv.await(com.brivodor.myrec.app.user.resp.FileRespository.get().upload(
            java.io.File.createTempFile("qaimg", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) })).data
        Qa.ask(1, "家里养猫J5", 1, 3, images = listOf(url))
        val qa = Qa.tab(R.id.queastionTab) as QAMainFragment
        val detail = open(qa, MyQuestionFragment::class.java, "家里养猫J5")
        val v = detail.window.decorView
        TestEnv.until { text(v, R.id.qa_title) == "家里养猫J5" && text(v, R.id.btn_time).matches(Regex("\\d+:\\d+:\\d+")) }
        assertEquals("家里养猫J5?", text(v, R.id.qa_content))
        // The expected flags follow the order of the five container ids: own buttons, reply, room,
        // checker and the second comment container.
        assertEquals(listOf(false, true, true, true, true), listOf(R.id.btn_my_fragment, R.id.btn_reply_fragment,
            R.id.btn_room_fragment, R.id.btn_checker_fragment, R.id.comment2_fragment).map { hidden(detail, it) })
        val images = detail.findViewById<RecyclerView>(R.id.qa_img_list)
        TestEnv.until { images.findViewHolderForAdapterPosition(0) != null }
        images.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.photo_view_layout).visibility)
        detail.findViewById<View>(R.id.photo_view_close).performClick()
        assertEquals(View.GONE, detail.findViewById<View>(R.id.photo_view_layout).visibility)
    }

    /**
     * Qa.published leaves the asker logged in. The second question and the opened tab therefore
     * belong to the same user.
     */
    @Test
    fun j6OwnItemOpensEvaluateAndPublicAfterEvaluation() {
        Qa.published(1, "学做菜J6", 4)
        val other = Qa.ask(1, "学游泳J6", 4)
        val qa = Qa.tab(R.id.queastionTab) as QAMainFragment
        val detail = open(qa, MyQuestionFragment::class.java, "学做菜J6")
        val public = detail.findViewById<TextView>(R.id.btn_my_public)
        TestEnv.until { public.text.toString() == "已公开" }
        // On a published item the button row is gone and the public button shows the published
        // text, disabled.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(detail.findViewById<View>(R.id.btn_my_qa_bts).visibility, public.visibility))
        assertFalse(public.isEnabled)
        // An item still taking answers offers evaluation instead.
        val second = open(qa, MyQuestionFragment::class.java, "学游泳J6")
        // The content loads asynchronously, so the test waits for the public button to be gone
        // before tapping the evaluate button.
        TestEnv.until { second.findViewById<View>(R.id.btn_my_public).visibility == View.GONE }
        second.findViewById<View>(R.id.btn_my_comm).performClick()
        assertEquals(other, TestEnv.next(second, EvaluateActivity::class.java).intent.getIntExtra("id", 0))
    }

    /**
     * a asks and b answers; a then evaluates the item from the detail screen. An empty evaluation
     * toasts an error. The evaluation is sent with four stars and with hiding from the public
     * chosen. Afterward the repository must report contentStatus 3, evalStatus 2 and isOpen 0.
     */
    @Test
    fun j7EvaluateAnAnsweredItemHiddenFromPublic() {
        val b = TestEnv.register()
        val a = TestEnv.register()
        TestEnv.login(a)
        val id = Qa.ask(1, "换工作J7", 2)
        TestEnv.login(b)
        Qa.answer(id, "先攒钱")
        TestEnv.login(a)
        val qa = Qa.tab(R.id.queastionTab) as QAMainFragment
        val detail = open(qa, MyQuestionFragment::class.java, "换工作J7")
        detail.findViewById<View>(R.id.btn_my_comm).performClick()
        val eva = TestEnv.next(detail, EvaluateActivity::class.java)
        eva.findViewById<View>(R.id.topbar_tv_right).performClick()
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast())
        eva.findViewById<EditText>(R.id.et_content).setText("很有用")
        val stars = eva.findViewById<StarBar>(R.id.star_bar)
        // The x position is 3.5 star widths in, taking a star as 36 dp, so it scales with the
        // display density. The test expects StarBar to report 4f for this point.
        val at = 3.5f * 36 * eva.resources.displayMetrics.density
        // Sends a single ACTION_UP event at that x position, with y at 5, down and event times of
        // 0, and no meta state.
        stars.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, at, 5f, 0))
        assertEquals(4f, stars.getStarMark())
        eva.findViewById<android.widget.RadioButton>(R.id.radio_hide_yes).performClick()
        eva.findViewById<View>(R.id.topbar_tv_right).performClick()
        TestEnv.until { eva.isFinishing }
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast())
        val item = TestEnv.await(Qa.repo.detail(id)).contentList[0]
        assertEquals(listOf(3, 2, 0), listOf(item.contentStatus, item.evalStatus, item.isOpen))
    }

    /**
     * b registers first but stays logged out while another user asks. b then opens the question
     * from the received page, where the reply bar is shown. An empty reply toasts an error, and a
     * real reply appears in tv_content.
     */
    @Test
    fun j8ReplyToAReceivedQuestion() {
        val b = TestEnv.register()
        TestEnv.login(TestEnv.register())
        Qa.ask(1, "怎么早起J8", 4)
        TestEnv.login(b)
        val qa = Qa.tab(R.id.queastionTab) as QAMainFragment
        val detail = open(qa, MyReceQAFragment::class.java, "怎么早起J8")
        assertFalse(hidden(detail, R.id.btn_reply_fragment))
        val reply = detail.findViewById<TextView>(R.id.reply_btn)
        TestEnv.until { text(detail.window.decorView, R.id.qa_title) == "怎么早起J8" && reply.isEnabled && reply.text.toString() == "回复" }
        reply.performClick()
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.reply_layout_1).visibility)
        detail.findViewById<View>(R.id.reply_btn_do).performClick()
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast())
        detail.findViewById<EditText>(R.id.reply_et).setText("早睡")
        detail.findViewById<View>(R.id.reply_btn_do).performClick()
        // The lookup uses a nullable type because tv_content exists only once the reply is
        // rendered.
        TestEnv.until { detail.findViewById<TextView?>(R.id.tv_content)?.text?.toString() == "早睡" }
    }

    /**
     * A third user c comments on a published item. A blank comment adds no "msg" dialog, while a
     * real comment raises the count to one and adds that dialog. Another user then replies to c's
     * comment. The reply hint must end with the last four characters of c, and the reply appears
     * in the nested list while the comment count stays one.
     */
    @Test
    fun j9CommentOnAPublicItemAndReplyToTheComment() {
        Qa.published(1, "读书方法J9", 3)
        val c = TestEnv.register()
        TestEnv.login(c)
        val detail = openPublic("读书方法J9")
        val input = detail.findViewById<EditText>(R.id.comment_et)
        val send = detail.findViewById<View>(R.id.comment_btn)
        TestEnv.until { text(detail.window.decorView, R.id.qa_title) == "读书方法J9" }
        val buttons = detail.supportFragmentManager.findFragmentById(R.id.btn_room_fragment) as BtnCommentFragment
        input.setText(" ")
        send.performClick()
        // The send button is re-enabled once the blank attempt has finished, so waiting for it
        // keeps the check that follows in order.
        TestEnv.until { send.isEnabled }
        assertEquals(null, buttons.childFragmentManager.findFragmentByTag("msg"))
        input.setText("写笔记")
        send.performClick()
        TestEnv.until { text(detail.window.decorView, R.id.all_comment_title) == "所有评论（1）" && send.isEnabled }
        assertTrue((buttons.childFragmentManager.findFragmentByTag("msg") as DialogFragment).isAdded)

        TestEnv.login(TestEnv.register())
        val other = openPublic("读书方法J9")
        val comments = other.findViewById<RecyclerView>(R.id.all_comment_list)
        TestEnv.until { comments.findViewHolderForAdapterPosition(0) != null }
        comments.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.reply_tv).performClick()
        assertEquals("回复@用户" + c.takeLast(4), other.findViewById<EditText>(R.id.comment_et).hint.toString())
        other.findViewById<EditText>(R.id.comment_et).setText(" ")
        other.findViewById<View>(R.id.comment_btn).performClick()
        TestEnv.until { other.findViewById<View>(R.id.comment_btn).isEnabled }
        other.findViewById<EditText>(R.id.comment_et).setText("同意")
        other.findViewById<View>(R.id.comment_btn).performClick()
        TestEnv.until {
            val nested = comments.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.reply_list)
            // The nested reply text has a prefix before the full-width colon, so only its ending
            // is compared.
            nested?.findViewHolderForAdapterPosition(0)?.itemView?.let { text(it, R.id.reply_tv).endsWith("：同意") } == true
        }
        assertEquals("所有评论（1）", text(other.window.decorView, R.id.all_comment_title))
    }

    /**
     * One user adds a comment through the repository, and a different user likes it. When the
     * detail is opened again, it must already show that user's like, and a second tap must leave
     * the count, including the count on the server, at 1.
     */
    @Test
    fun j10LikeACommentOnce() {
        Qa.published(1, "跑步装备J10", 4)
        TestEnv.login(TestEnv.register())
        val id = TestEnv.await(Qa.repo.search(1, "跑步装备J10"))[0].id
        TestEnv.await(Qa.repo.addComment(com.brivodor.myrec.app.question.detail.AddReplyParam(id, "买双好鞋")))
        TestEnv.login(TestEnv.register())
        // The row is looked up again on each call, since the view holder at position 0 can be
        // replaced as the list refreshes.
        fun row(detail: DetailMainActivity): View {
            val comments = detail.findViewById<RecyclerView>(R.id.all_comment_list)
            TestEnv.until { comments.findViewHolderForAdapterPosition(0) != null }
            return comments.findViewHolderForAdapterPosition(0)!!.itemView
        }
        val first = openPublic("跑步装备J10")
        row(first).findViewById<View>(R.id.like_layout).performClick()
        TestEnv.until { text(row(first), R.id.like_num) == "1" }
        // Opened again, the comment knows this user's like: a second tap changes nothing.
        val again = openPublic("跑步装备J10")
        TestEnv.until { text(row(again), R.id.like_num) == "1" }
        row(again).findViewById<View>(R.id.like_layout).performClick()
        // Passes once through TestEnv.until with an always-true condition before the unchanged
        // count is read.
        TestEnv.until { true }
        assertEquals("1", text(row(again), R.id.like_num))
        assertEquals("1", TestEnv.await(Qa.repo.detail(id)).allComment.commentList[0].likeNum.toString())
    }

    /**
     * b answers a question, and a new checker opens it from the audit page. Tapping the reply's
     * status changes its text from the normal label to the violation label. The server-side update
     * is read through detail(id, true) and polled until the reply status becomes 1.
     */
    @Test
    fun j11CheckerMarksAReplyViolating() {
        val b = TestEnv.register()
        TestEnv.login(TestEnv.register())
        val id = Qa.ask(1, "考研J11", 3)
        TestEnv.login(b)
        Qa.answer(id, "多做题J11")
        val detail = Qa.audit("考研J11")
        assertFalse(hidden(detail, R.id.content_fragment))
        // The view is looked up again on each call because reply_status is absent until the reply
        // is rendered.
        val status = { detail.findViewById<TextView?>(R.id.reply_status) }
        TestEnv.until { status()?.visibility == View.VISIBLE && status()!!.text.toString() == "正常" }
        status()!!.performClick()
        TestEnv.until { status()!!.text.toString() == "违规" }
        TestEnv.until { TestEnv.await(Qa.repo.detail(id, true)).contentList[0].replyList[0].status == 1 }
    }

    /**
     * A new checker passes a freshly asked question from the audit page. The test waits for the
     * pass toast, and the repository must then report checkStatus 2.
     */
    @Test
    fun j12CheckerPassesAnItem() {
        TestEnv.login(TestEnv.register())
        val id = Qa.ask(1, "装修J12", 5)
        val detail = Qa.audit("装修J12")
        assertFalse(hidden(detail, R.id.btn_checker_fragment))
        TestEnv.until { text(detail.window.decorView, R.id.qa_title) == "装修J12" }
        detail.findViewById<View>(R.id.bot_checker_pass).performClick()
        TestEnv.until { ShadowToast.getTextOfLatestToast() == "审核通过" }
        assertEquals(2, TestEnv.await(Qa.repo.detail(id, true)).contentList[0].checkStatus)
    }
}
