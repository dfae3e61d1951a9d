package com.brivodor.myrec.qa

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.WindowManagerGlobal
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brivodor.myrec.R
import com.brivodor.myrec.TestEnv
import com.brivodor.myrec.TestEnv.await
import com.brivodor.myrec.TestEnv.until
import com.brivodor.myrec.app.question.QAAddParam
import com.brivodor.myrec.app.question.QABean
import com.brivodor.myrec.app.question.QARespository
import com.brivodor.myrec.app.question.detail.AddReplyParam
import com.brivodor.myrec.app.question.detail.DetailMainActivity
import com.brivodor.myrec.app.room.CheckListFragment
import com.brivodor.myrec.app.question.detail.EvaParam
import com.brivodor.myrec.ui.adapter.AppBaseAdapter
import com.brivodor.myrec.ui.dialog.PhotoSelectDialog
import com.google.android.material.tabs.TabLayout
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.MyrecServer
import com.brivodor.myrec.utils.ImageUtils
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Shared steps of the Q&A and rooms tests: users registered and logged in through the app, screens reached from its start. */
object Qa {
    val repo: QARespository get() = QARespository.get()

    /** The logged-in user asks a question (1) or makes a wish (2); returns its id. */
    fun ask(type: Int, title: String, vararg labels: Int, images: List<String> = listOf()): Int {
        await(repo.add(QAAddParam(type).apply { this.title = title; content = "$title?"; contentLabel = labels; this.images.addAll(images) }))
        return await(repo.my(type)).first { it.title == title }.id
    }

    fun answer(id: Int, text: String) {
        await(repo.addReply(AddReplyParam(await(repo.detail(id)).contentList.last().id, text)))
    }

    /** A question or wish asked, answered and evaluated in public (status 0), by two new users. */
    fun published(type: Int, title: String, vararg labels: Int, images: List<String> = listOf()): Int {
        val asker = TestEnv.register()
        val answerer = TestEnv.register()
        TestEnv.login(asker)
        val id = ask(type, title, *labels, images = images)
        TestEnv.login(answerer)
        answer(id, "答$title")
        TestEnv.login(asker)
        await(repo.evaAdd(EvaParam().apply { contentId = id; content = "好" }))
        return id
    }

    /** MainActivity with [tab] chosen on its bottom navigation; returns the tab's fragment once it shows [pages] pages. */
    fun tab(tab: Int, pages: Int = if (tab == R.id.roomTab) 3 else 4): Fragment {
        val host = TestEnv.mainTab(tab, R.id.main_fragment).supportFragmentManager.findFragmentById(R.id.main_fragment)!!
        until { host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<TabLayout>(R.id.tabLayout)?.tabCount == pages }
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** The tab layout of a tab's fragment. */
    fun tabs(tab: Fragment): TabLayout = tab.requireView().findViewById(R.id.tabLayout)

    /** A new checker (granted by the tester's call) opens [title] from the audit page of the rooms tab. */
    fun audit(title: String): DetailMainActivity {
        val checker = TestEnv.register()
        MyrecServer.grantChecker(checker)
        TestEnv.login(checker)
        val room = tab(R.id.roomTab)
        tabs(room).getTabAt(2)!!.select()
        row(page(room, CheckListFragment::class.java), title).performClick()
        return TestEnv.next(room.requireActivity(), DetailMainActivity::class.java)
    }

    /** The view of the page of class [cls] in [parent]'s pager. */
    fun <F : Fragment> pageView(parent: Fragment, cls: Class<F>): View {
        until { parent.childFragmentManager.fragments.any { cls.isInstance(it) && it.view != null } }
        return parent.childFragmentManager.fragments.first { cls.isInstance(it) && it.view != null }.requireView()
    }

    /** The list of the page of class [cls] in [parent]'s pager. */
    fun <F : Fragment> page(parent: Fragment, cls: Class<F>): RecyclerView = pageView(parent, cls).findViewById(R.id.base_list_recyclerview)

    /** Waits for the row titled [title] in [list]; returns its view. */
    fun row(list: RecyclerView, title: String): View {
        var pos = -1
        until {
            @Suppress("UNCHECKED_CAST")
            pos = (list.adapter as AppBaseAdapter<QABean>).data.indexOfFirst { it.title == title }
            pos >= 0 && list.findViewHolderForAdapterPosition(pos) != null
        }
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** The content of the window shown last (a PopupWindow). */
    fun popup(): View = WindowManagerGlobal.getInstance().let { it.getRootView(it.viewRootNames.last()) }

    /** Takes a photo through [button]'s PhotoSelectDialog: the camera writes a PNG where the app asked. */
    fun photo(activity: AppCompatActivity, button: Int) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        activity.findViewById<View>(button).performClick()
        val take = { (activity.supportFragmentManager.fragments.firstOrNull { it is PhotoSelectDialog } as PhotoSelectDialog?)?.dialog?.findViewById<View>(R.id.take_photo) }
        until { take() != null }
        take()!!.performClick()
        until { shadowOf(activity).peekNextStartedActivityForResult()?.intent?.action == MediaStore.ACTION_IMAGE_CAPTURE }
        val camera = shadowOf(activity).nextStartedActivityForResult.intent
        val name = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", File(ImageUtils.getTakeDir(activity), name))
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null)
    }
}
