/*
 * Drives the app's user screens end to end under Robolectric. Each test gets a fresh phone from
 * TestEnv.register or User.newPhone, types into and clicks the views of the activity under test,
 * and waits on the main looper with until or toasted. It then checks the outcome twice: on screen,
 * and through UserRespository calls or the UserLocal that User.stored reads back. The tests share
 * MyrecServer for accounts and SMS codes, so a fresh phone per test keeps one test's state from
 * reaching another. Within a test the order matters: a code is read only after its send click, and
 * login comes before the screens that use the account.
 */
package com.brivodor.myrec.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivodor.myrec.AppTest
import com.brivodor.myrec.MyApp
import com.brivodor.myrec.R
import com.brivodor.myrec.TestEnv
import com.brivodor.myrec.TestEnv.await
import com.brivodor.myrec.TestEnv.next
import com.brivodor.myrec.TestEnv.observe
import com.brivodor.myrec.TestEnv.pull
import com.brivodor.myrec.TestEnv.texts
import com.brivodor.myrec.TestEnv.toasted
import com.brivodor.myrec.TestEnv.until
import com.brivodor.myrec.app.MainActivity
import com.brivodor.myrec.app.user.DownloadActivity
import com.brivodor.myrec.app.user.ForgetActivity
import com.brivodor.myrec.app.user.LoginActivity
import com.brivodor.myrec.app.user.MobileActivity
import com.brivodor.myrec.app.user.PatterLockSetActivity
import com.brivodor.myrec.app.user.RegisterActivity
import com.brivodor.myrec.app.user.ServiceActivity
import com.brivodor.myrec.app.user.SettingActivity
import com.brivodor.myrec.app.user.SysMsgListActivity
import com.brivodor.myrec.app.user.UserInfoActivity
import com.brivodor.myrec.app.user.model.PerfectInfoParam
import com.brivodor.myrec.app.user.resp.UserRespository
import com.brivodor.myrec.user.User.click
import com.brivodor.myrec.user.User.draw
import com.brivodor.myrec.user.User.inDialog
import com.brivodor.myrec.user.User.logIn
import com.brivodor.myrec.user.User.myTab
import com.brivodor.myrec.user.User.sendCode
import com.brivodor.myrec.user.User.settle
import com.brivodor.myrec.user.User.str
import com.brivodor.myrec.user.User.type
import com.brivodor.myrec.utils.ImageUtils
import com.zhy.view.flowlayout.TagFlowLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The user jobs (J1, J3, J4, J6-J14), each through its screens from login or the "my" tab, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserJobsTest : AppTest() {

    /**
     * A getter, so UserRespository.get() is called on each use rather than captured when the test
     * instance is built.
     */
    private val repo get() = UserRespository.get()

    @Test
    fun logInStoresTokenAndTagsAndOpensMainOncePerTry() {
        val phone = TestEnv.register(User.PW)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // With one digit short, the screen's own phone check fails and its toast shows before any
        // password is typed or any request is made.
        type(login, R.id.iv_mobile, phone.dropLast(1))
        click(login, R.id.btn_login)
        toasted(str(R.string.input_error_phone))
        type(login, R.id.iv_mobile, phone)
        // "abc12" is one character shorter than PW and is refused locally. "abc1234" at the next
        // attempt passes that check and is refused by the server instead, so the user stays logged
        // out.
        type(login, R.id.iv_pwd, "abc12")
        click(login, R.id.btn_login)
        toasted(str(R.string.input_error_pwd))
        type(login, R.id.iv_pwd, "abc1234")
        click(login, R.id.btn_login)
        toasted("密码错误")
        assertFalse(MyApp.user.isLogined())

        // Logs in twice on the same activity. Each pass must start MainActivity exactly once.
        // settle() then gives a late second answer half a second to start it again, which would
        // make the null check fail.
        repeat(2) {
            type(login, R.id.iv_pwd, User.PW)
            click(login, R.id.btn_login)
            // peekNextStartedActivity only looks at the queue. nextStartedActivity on the next
            // line takes the entry off, leaving the queue empty for the null check.
            until { shadowOf(login).peekNextStartedActivity() != null }
            assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
            settle()
            assertNull(shadowOf(login).nextStartedActivity)
        }
        assertEquals(phone, User.stored().phone)
        assertTrue(User.stored().isLogined())
        assertTrue(MyApp.tags().isNotEmpty())
    }

    @Test
    fun registerFromLoginWithTheSmsCode() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        click(login, R.id.btn_register)
        val register = next(login, RegisterActivity::class.java)
        val phone = User.newPhone()
        type(register, R.id.iv_mobile, phone)
        // sendCode returns only a code that differs from the last one the server held for this
        // phone, so this is the code from this click.
        val code = sendCode(register, R.id.btn_code_send, phone)
        type(register, R.id.iv_pwd, User.PW)
        // Submitting before any code is typed must give the code error toast and leave the screen
        // open.
        click(register, R.id.btn_submit)
        toasted(str(R.string.input_error_code))
        type(register, R.id.iv_code, code)
        click(register, R.id.btn_submit)
        until { register.isFinishing }
        toasted("注册成功")
        // The new account is proved by a direct repository login, not through the screens.
        assertTrue(await(repo.login(phone, User.PW)).token.isNotEmpty())
    }

    @Test
    fun resetPasswordFromLoginWithTheSmsCode() {
        val phone = TestEnv.register(User.PW)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        click(login, R.id.btn_forget)
        val forget = next(login, ForgetActivity::class.java)
        type(forget, R.id.iv_mobile, phone)
        type(forget, R.id.iv_code, sendCode(forget, R.id.btn_code_send, phone))
        type(forget, R.id.iv_pwd, "new123")
        // The two new passwords differ by one character, which gives forget_error_same_pwd. The
        // matching pair then succeeds.
        type(forget, R.id.iv_pwd2, "new124")
        click(forget, R.id.btn_submit)
        toasted(str(R.string.forget_error_same_pwd))
        type(forget, R.id.iv_pwd2, "new123")
        click(forget, R.id.btn_submit)
        until { forget.isFinishing }
        toasted("密码已重置")
        // observe hands back the refusal for the old password without throwing, while await
        // returns the value of the successful login.
        assertEquals("密码错误", observe(repo.login(phone, User.PW)).errors()[0].message)
        assertTrue(await(repo.login(phone, "new123")).token.isNotEmpty())
    }

    @Test
    fun mobileChangesInTwoStepsCarryingTheStepOneId() {
        val phone = TestEnv.register(User.PW)
        logIn(phone)
        val mobile = Robolectric.buildActivity(MobileActivity::class.java).setup().get()
        type(mobile, R.id.old_input, phone)
        val code = sendCode(mobile, R.id.old_code_send, phone)
        // Picks a six-digit code sure to be wrong: 111111 if the real code is 000000, otherwise
        // 000000.
        type(mobile, R.id.old_iv_code, if (code == "000000") "111111" else "000000")
        click(mobile, R.id.old_submit)
        toasted("验证码错误")
        // After a wrong step-one code, the new-number section stays GONE.
        assertEquals(View.GONE, mobile.findViewById<View>(R.id.mobile_new_layout).visibility)

        type(mobile, R.id.old_iv_code, code)
        click(mobile, R.id.old_submit)
        // Once step one passes, the new section appears. Its send button is already enabled and
        // labelled ssdk_sms_send_again, with no countdown running.
        until { mobile.findViewById<View>(R.id.mobile_new_layout).visibility == View.VISIBLE }
        val newSend = mobile.findViewById<TextView>(R.id.new_code_send)
        assertTrue(newSend.isEnabled)
        assertEquals(str(R.string.ssdk_sms_send_again), newSend.text.toString())

        val newPhone = User.newPhone()
        type(mobile, R.id.new_input, newPhone)
        type(mobile, R.id.new_iv_code, sendCode(mobile, R.id.new_code_send, newPhone))
        click(mobile, R.id.new_submit)
        until { mobile.isFinishing }
        toasted("手机号修改成功")
        // The server's user info must now hold the new phone.
        assertEquals(newPhone, await(repo.userInfo()).telephone)
    }

    @Test
    fun myTabShowsTheUserRefreshesAndOpensItsRows() {
        val phone = TestEnv.register(User.PW)
        logIn(phone)
        val tab = myTab()
        val root = tab.requireView()
        // myTab has already waited for the phone row to equal MyApp.user.phone, so the user is
        // loaded by this point.
        assertTrue(MyApp.user.userId > 0)
        // The name is changed on the server behind the tab's back. Only the pull-to-refresh on the
        // next line can bring it onto the screen.
        await(repo.perfectInfo(PerfectInfoParam().apply { username = "阿青"; sex = "M"; age = "20" }))
        pull(root.findViewById(R.id.refreshLayout))
        until { "阿青" in texts(root).map { it.text.toString() } }
        // Each row is paired with the activity its click must start. The loop takes one started
        // activity per click, so every click has to start exactly its own screen.
        val rows = listOf(
            R.id.inbox_iv to SysMsgListActivity::class.java, R.id.profile_iv to UserInfoActivity::class.java,
            R.id.mobile_item to MobileActivity::class.java, R.id.service_item to ServiceActivity::class.java,
            R.id.download_item to DownloadActivity::class.java, R.id.settings_item to SettingActivity::class.java
        )
        for ((row, screen) in rows) {
            root.findViewById<View>(row).performClick()
            assertEquals(screen.name, shadowOf(tab.requireActivity()).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun myTabOfflineShowsTheUserStoredOnline() {
        logIn(TestEnv.register(User.PW))
        await(repo.perfectInfo(PerfectInfoParam().apply { username = "阿青"; sex = "M"; age = "20" }))
        val online = myTab().requireView()
        until { "阿青" in texts(online).map { it.text.toString() } }
        // This only passes if the name was kept from the online visit: the wait above ensures it
        // was shown, and a fresh tab opened offline must show it again.
        TestEnv.online(false)
        val offline = myTab().requireView()
        until { "阿青" in texts(offline).map { it.text.toString() } }
    }

    @Test
    fun systemMessagesListAndAreMarkedReadOnTap() {
        logIn(TestEnv.register(User.PW))
        val inbox = Robolectric.buildActivity(SysMsgListActivity::class.java).setup().get()
        val list = inbox.findViewById<RecyclerView>(R.id.base_list_recyclerview)
        fun row() = list.findViewHolderForAdapterPosition(0)?.itemView
        until { row() != null }
        assertEquals("欢迎使用，注册成功", row()!!.findViewById<TextView>(R.id.title_tv).text.toString())
        // The row at position 0 starts with status_view GONE.
        assertEquals(View.GONE, row()!!.findViewById<View>(R.id.status_view).visibility)
        row()!!.performClick()
        // After the tap, each wait pass pulls to refresh and reloads, until the row's status_view
        // turns VISIBLE.
        until { pull(inbox.findViewById(R.id.base_refresh)); row()?.findViewById<View>(R.id.status_view)?.visibility == View.VISIBLE }
    }

    @Test
    fun profileSavesOnBackWithAvatarAndTags() {
        logIn(TestEnv.register(User.PW))
        val info = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        // Waits for the profile to load. For a new account the age field reads "0".
        until { info.findViewById<TextView>(R.id.age_input).text.toString() == "0" }
        info.findViewById<TextView>(R.id.name_input).text = "小林"
        click(info, R.id.gender_tv)
        // select_1 in the gender dialog is the choice later saved as "F".
        inDialog(info, R.id.select_1).performClick()
        info.onBackPressed()
        // Confirming the save on back while no tag is chosen is refused with a toast. settle()
        // then shows the screen did not finish.
        inDialog(info, R.id.dialog_btn_right).performClick()
        toasted("关注的标签不能为空")
        settle()
        assertFalse(info.isFinishing)

        // With CAMERA granted, take_photo goes straight to the camera intent.
        shadowOf(info.application).grantPermissions(Manifest.permission.CAMERA)
        click(info, R.id.update_profile)
        inDialog(info, R.id.take_photo).performClick()
        until { shadowOf(info).peekNextStartedActivityForResult() != null }
        val camera = shadowOf(info).nextStartedActivityForResult.intent
        // The test plays the camera. It writes a 40x30 PNG to the file named by the last segment
        // of the EXTRA_OUTPUT URI, inside ImageUtils.getTakeDir, then returns RESULT_OK so that
        // the upload runs.
        val photo = File(ImageUtils.getTakeDir(info), camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!)
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo)
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null)
        toasted("上传成功")

        // Tapping child 1 of the tag layout gives a saved interest of "[2]".
        info.findViewById<TagFlowLayout>(R.id.flow_layout).getChildAt(1).performClick()
        info.onBackPressed()
        inDialog(info, R.id.dialog_btn_right).performClick()
        until { info.isFinishing }
        val saved = await(repo.userInfo())
        assertEquals(listOf("小林", "F", "[2]"), listOf(saved.username, saved.sex, saved.interest))
        // The avatar must have been uploaded, so the saved image path contains "/files/".
        assertTrue(saved.image.contains("/files/"))
    }

    @Test
    fun downloadShowsPricesAndAcceptsAnEmail() {
        logIn(TestEnv.register(User.PW))
        val download = Robolectric.buildActivity(DownloadActivity::class.java).setup().get()
        // Waits until the price list shows an entry of "1" followed by the day unit.
        until { "1" + str(R.string.download_price_day_unit) in texts(download.window.decorView).map { it.text.toString() } }
        type(download, R.id.email_input, "me@notes")
        click(download, R.id.btn_submit)
        toasted(str(R.string.download_email_error))
        type(download, R.id.email_input, "me@notes.cn")
        click(download, R.id.btn_submit)
        until { download.isFinishing }
        toasted("申请已提交")
    }

    @Test
    fun servicePageShowsItsContact() {
        // No login is needed here. The screen's texts must include both resource strings.
        val service = Robolectric.buildActivity(ServiceActivity::class.java).setup().get()
        assertTrue(texts(service.window.decorView).map { it.text.toString() }.containsAll(listOf(str(R.string.my_item_service), str(R.string.my_support_content))))
    }

    @Test
    fun settingsStorePushShowVersionAndLogOut() {
        logIn(TestEnv.register(User.PW))
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val push = settings.findViewById<CompoundButton>(R.id.push_switch)
        val was = push.isChecked
        push.performClick()
        // One click flips the switch. The stored push becomes 0 if it was on before and 1 if it
        // was off, and it is read back with no wait.
        assertEquals(if (was) 0 else 1, User.stored().push)
        click(settings, R.id.version_tv)
        assertEquals("v1.0.0", (inDialog(settings, R.id.dialog_msg) as TextView).text.toString())
        click(settings, R.id.loginout_tv)
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        // Logging out must start LoginActivity in a cleared new task.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags)
        // Polled, because the server may end the session only after the click has returned. Until
        // then, repo.userInfo() still succeeds.
        until { observe(repo.userInfo()).errors().firstOrNull()?.message == "登录已失效，请重新登录" }
    }

    @Test
    fun patternLockIsSetByDrawingItTwice() {
        logIn(TestEnv.register(User.PW))
        val tab = myTab()
        tab.requireView().findViewById<View>(R.id.lock_switch).performClick()
        val set = next(tab.requireActivity(), PatterLockSetActivity::class.java)
        // Three cells are too few and give lock_hint_least.
        draw(set, 0, 1, 2)
        toasted(str(R.string.lock_hint_least))
        // Cells 0, 1, 2, 5 are accepted as the first drawing. The hint changes to lock_hint_set1
        // and reset_tv appears.
        draw(set, 0, 1, 2, 5)
        until { set.findViewById<TextView>(R.id.hint_tv).text.toString() == str(R.string.lock_hint_set1) }
        assertEquals(View.VISIBLE, set.findViewById<View>(R.id.reset_tv).visibility)
        // A second drawing ending at cell 4 instead of 5 does not match, so the screen stays open.
        draw(set, 0, 1, 2, 4)
        assertFalse(set.isFinishing)
        draw(set, 0, 1, 2, 5)
        assertTrue(set.isFinishing)
        toasted(str(R.string.lock_hint_set_success))
        // The matching pattern is stored as its cell numbers in order, giving "0125".
        assertEquals("0125", User.stored().patterPwd)
    }

    @Test
    fun patternLockSurvivesTheTabAndIsTurnedOffByItsSwitch() {
        logIn(TestEnv.register(User.PW))
        // Assigning MyApp.user is enough to put the pattern in the stored UserLocal, as the next
        // two checks show.
        MyApp.user = MyApp.user.apply { patterPwd = "0125" }
        val lockSwitch = myTab().requireView().findViewById<CompoundButton>(R.id.lock_switch)
        assertTrue(lockSwitch.isChecked)
        assertEquals("0125", User.stored().patterPwd)
        lockSwitch.performClick()
        // Turning the switch off clears the stored pattern to an empty string.
        assertEquals("", User.stored().patterPwd)
    }
}
