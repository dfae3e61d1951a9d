/*
 * Drives the main screen and its record tab under Robolectric. Each test logs in through TestEnv
 * and seeds data through the repositories, blocking on each call with await. It then opens
 * MainActivity with the record tab chosen via HomeSession.recordTab, acts on views and checks both
 * the screen and what the repositories return. The small helpers below are shared by every test:
 * diary() reads back the current date's record, so asserts see what was stored rather than what is
 * shown. Most checks poll with TestEnv.waitUntil because the screen changes only after the calls
 * return. HangzhouGeocoder replaces Geocoder only in the test that names it in @Config.
 */
package com.brivodor.myrec.home

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.brivodor.myrec.AppTest
import com.brivodor.myrec.MyApp
import com.brivodor.myrec.R
import com.brivodor.myrec.TestEnv
import com.brivodor.myrec.TestEnv.await
import com.brivodor.myrec.TestEnv.dialog
import com.brivodor.myrec.TestEnv.rows
import com.brivodor.myrec.TestEnv.texts
import com.brivodor.myrec.app.MainActivity
import com.brivodor.myrec.app.calendar.CalendarMainFragment
import com.brivodor.myrec.app.question.QAMainFragment
import com.brivodor.myrec.app.record.DaySearchActivity
import com.brivodor.myrec.app.record.day.DayEntity
import com.brivodor.myrec.app.record.day.DayRespository
import com.brivodor.myrec.app.record.home.HomeMainFragment
import com.brivodor.myrec.app.record.home.repo.HomeRespository
import com.brivodor.myrec.app.record.home.vm.HomeMainViewModel
import com.brivodor.myrec.app.record.matter.MatterMainActivity
import com.brivodor.myrec.app.record.matter.model.MatterEntity
import com.brivodor.myrec.app.record.matter.vm.MatterRespository
import com.brivodor.myrec.app.record.note.NoteMainActivity
import com.brivodor.myrec.app.record.note.NoteRespository
import com.brivodor.myrec.app.record.note.model.NoteEntity
import com.brivodor.myrec.app.record.punch.PunchActivity
import com.brivodor.myrec.app.record.punch.PunchRespository
import com.brivodor.myrec.app.record.punch.punchIcons1
import com.brivodor.myrec.app.record.seek.SeekDayUpdateActivity
import com.brivodor.myrec.app.record.seek.SeekMonthActivity
import com.brivodor.myrec.app.record.sql.AppDatabase
import com.brivodor.myrec.app.room.RoomMainFragment
import com.brivodor.myrec.app.user.UserMainFragment
import com.brivodor.myrec.app.user.resp.FileRespository
import com.brivodor.myrec.home.HomeSession.homePanes
import com.brivodor.myrec.home.HomeSession.pickDate
import com.brivodor.myrec.home.HomeSession.png
import com.brivodor.myrec.home.HomeSession.swipe
import com.brivodor.myrec.home.HomeSession.waitDay
import com.brivodor.myrec.utils.AppDateUtils
import com.brivodor.myrec.utils.ImageUtils
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDisplay
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.LocalDate
import java.util.Locale

/** The main screen's tabs and the record tab's jobs, from the app's start against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : AppTest() {

    /**
     * A getter, so LocalDate.now() is read on every use rather than once per test instance; its
     * toString gives the ISO form, such as 2024-01-01, that home() takes as the day key.
     */
    private val today: LocalDate get() = LocalDate.now()

    /**
     * Blocks on the home data for the current date and keeps only its diary part. Tests compare
     * this stored record with what the screen shows.
     */
    private fun diary() = await(HomeRespository.get().home(today.toString())).diary

    /**
     * One call is one full press of the back key: a down event and then an up event are dispatched
     * to the activity, as a hardware key would send them. The exit test counts presses through
     * this.
     */
    private fun back(a: Activity) {
        a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    /**
     * Saves a diary stamped with the current time and waits for the save to finish. Position is
     * always "西湖" so tests can check that it comes back. Entries in images are appended to
     * base64Imges as given; d1 passes an uploaded URL there, not base64 text.
     */
    private fun saveDiary(content: String, images: List<String> = emptyList()) {
        val day = DayEntity().apply { this.content = content; position = "西湖"; diaryTime = System.currentTimeMillis() }
        day.base64Imges.addAll(images)
        await(DayRespository.get().dayAdd(day))
    }

    /**
     * Clicks the right-hand button of the dialog tagged "confirmDlg". The save tests call it after
     * IME_ACTION_DONE or after closing the write dialog, since both ask this question before
     * anything is stored.
     */
    private fun confirmRight(main: MainActivity) {
        dialog(main.supportFragmentManager, "confirmDlg").findViewById<View>(R.id.dialog_btn_right).performClick()
    }

    /**
     * MainActivity opens on UserMainFragment. Each tab click is then checked twice: against the
     * fragment that becomes primary in the nav host's child manager, and against the bottom bar's
     * selected item.
     */
    @Test
    fun mainScreenSwitchesTabsAndBackTwiceLeaves() {
        TestEnv.login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.main_fragment)!!.childFragmentManager
        assertTrue(host.primaryNavigationFragment is UserMainFragment)
        // Pairs of tab id and the fragment class that clicking it must bring up, ending back on
        // the "my" tab.
        val tabs = listOf(R.id.recordTab to HomeMainFragment::class.java, R.id.calenderTab to CalendarMainFragment::class.java,
            R.id.queastionTab to QAMainFragment::class.java, R.id.roomTab to RoomMainFragment::class.java,
            R.id.myTab to UserMainFragment::class.java)
        for ((tab, cls) in tabs) {
            main.findViewById<View>(tab).performClick()
            // The switch does not happen inside performClick, so the loop polls until the expected
            // fragment is primary.
            TestEnv.waitUntil { cls.isInstance(host.primaryNavigationFragment) }
            assertEquals(tab, main.findViewById<BottomNavigationView>(R.id.main_botnav).selectedItemId)
        }
        // Gives the last tab switch 500 ms before the back presses start.
        TestEnv.idleFor(500)
        // The first press does not leave; it only shows the toast whose text is checked next.
        back(main)
        assertEquals("\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f", ShadowToast.getTextOfLatestToast())
        Thread.sleep(1600) // MainActivity reads the wall clock
        // 1600 ms have passed since the previous press, so this press again counts as a first
        // press and the activity stays open.
        back(main)
        assertFalse(main.isFinishing)
        // Coming right after the previous press, this one finishes the activity.
        back(main)
        assertTrue(main.isFinishing)
    }

    /**
     * Seeds one habit, one matter, one note and today's diary, then checks that each home pane
     * shows its item.
     */
    @Test
    fun h1HomeShowsTheDay() {
        TestEnv.login()
        val now = System.currentTimeMillis()
        await(PunchRespository.get().add("晨跑", 4))
        // 3600_000 ms is one hour and 86400_000L ms one day. The matter therefore started an hour
        // ago and ends two days from now, so it counts as current for today.
        val matter = MatterEntity().apply { name = "交报告"; startTime = now - 3600_000; endTime = now + 2 * 86400_000L }
        await(MatterRespository.get().addMatter(matter))
        await(NoteRespository.get().addNote(NoteEntity().apply { title = "购物清单" }))
        saveDiary("今天很好")
        val main = HomeSession.recordTab()
        waitDay(main, today)
        val matterRow = rows(main.findViewById(R.id.matter_list), 1)[0]
        assertEquals("交报告", matterRow.findViewById<TextView>(R.id.title_tv).text.toString())
        // The end label is "结束 " followed by AppDateUtils.formatYMD2 of endTime, so the expected
        // text is built with the same formatter rather than a fixed date.
        assertEquals("结束 " + AppDateUtils.formatYMD2(matter.endTime), matterRow.findViewById<TextView>(R.id.left_time_tv).text.toString())
        assertEquals("购物清单", rows(main.findViewById(R.id.notes_list), 1)[0].findViewById<TextView>(R.id.note_title).text.toString())
        val punchRow = rows(main.findViewById(R.id.punch_list), 1)[0]
        assertEquals("晨跑", punchRow.findViewById<TextView>(R.id.title).text.toString())
        // A habit just added has no punches yet, hence a total of 0.
        assertEquals("累计0次", punchRow.findViewById<TextView>(R.id.punch).text.toString())
        // The diary text fills in separately from the lists, so it gets its own poll.
        TestEnv.waitUntil { main.findViewById<EditText>(R.id.record_et).text.toString() == "今天很好" }
        // Collects every text in the quota pane. The four quota names must be among them; the
        // assert message prints the whole list on failure.
        val seekNames = texts(homePanes(main).findFragmentById(R.id.home_seek)!!.requireView()).map { it.text.toString() }
        assertTrue(seekNames.toString(), seekNames.containsAll(listOf("心情", "精力", "睡眠", "工作")))
    }

    /**
     * A swipe from x 500 to x 100 moves to the next day, and one from 100 to 500 moves back. The
     * date picker can also jump straight to any date.
     */
    @Test
    fun h2ChangesDayBySwipeAndPicker() {
        TestEnv.login()
        saveDiary("今天的日记")
        val main = HomeSession.recordTab()
        waitDay(main, today)
        swipe(main, 500f, 100f)
        waitDay(main, today.plusDays(1))
        // The next day has no diary, so the inline field empties.
        TestEnv.waitUntil { main.findViewById<EditText>(R.id.record_et).text.isEmpty() }
        swipe(main, 100f, 500f)
        waitDay(main, today)
        // Returning to today reloads its stored diary into the field.
        TestEnv.waitUntil { main.findViewById<EditText>(R.id.record_et).text.toString() == "今天的日记" }

        pickDate(main, LocalDate.of(2023, 2, 4))
        waitDay(main, LocalDate.of(2023, 2, 4))
    }

    /**
     * Clicking the rain button stores "雨" as today's weather; the check reads it back through
     * HomeRespository.
     */
    @Test
    fun h3SetsTheDaysWeather() {
        TestEnv.login()
        val main = HomeSession.recordTab()
        waitDay(main, today)
        main.findViewById<RadioButton>(R.id.weather_rain_iv).performClick()
        TestEnv.waitUntil { diary().weather == "雨" }
        // Showing a day without weather unchecks the buttons and saves nothing for that day.
        swipe(main, 500f, 100f)
        waitDay(main, today.plusDays(1))
        TestEnv.waitUntil { !main.findViewById<RadioButton>(R.id.weather_rain_iv).isChecked }
        // There is nothing to poll for when checking that no save happens. Ten rounds of a 50 ms
        // sleep plus 20 ms of idling give any pending save time to land before the assert.
        repeat(10) { Thread.sleep(50); TestEnv.idleFor(20) }
        // The next day must still have no weather, not the weather left checked from today.
        assertEquals("", await(HomeRespository.get().home(today.plusDays(1).toString())).diary.weather)
    }

    /**
     * One tap punches the habit and a second tap removes the punch. The count, the title colour
     * and the icon follow each change.
     */
    @Test
    fun h4PunchesAndUnpunchesAHabit() {
        TestEnv.login()
        // The habit is added with 1, and the icon expected later is punchIcons1[1], so this
        // argument picks the icon's index.
        await(PunchRespository.get().add("喝水", 1))
        val main = HomeSession.recordTab()
        val list = main.findViewById<RecyclerView>(R.id.punch_list)
        rows(list, 1)[0].performClick()
        TestEnv.waitUntil { ShadowToast.getTextOfLatestToast() == "打卡成功" }
        TestEnv.waitUntil { rows(list, 1)[0].findViewById<TextView>(R.id.punch).text.toString() == "累计1次" }
        val title = rows(list, 1)[0].findViewById<TextView>(R.id.title)
        assertEquals(ContextCompat.getColor(main, R.color.app_primary_color), title.currentTextColor)
        val icon = rows(list, 1)[0].findViewById<ImageView>(R.id.icon).drawable.constantState
        // Drawables are compared by constantState because getDrawable returns a new object on each
        // call.
        assertEquals(ContextCompat.getDrawable(main, punchIcons1[1])!!.constantState, icon)
        rows(list, 1)[0].performClick()
        TestEnv.waitUntil { ShadowToast.getTextOfLatestToast() == "已取消打卡" }
        TestEnv.waitUntil { rows(list, 1)[0].findViewById<TextView>(R.id.punch).text.toString() == "累计0次" }
        assertEquals(ContextCompat.getColor(main, R.color.text_b3), rows(list, 1)[0].findViewById<TextView>(R.id.title).currentTextColor)
    }

    /**
     * IME_ACTION_DONE on the inline field asks for confirmation. After the right button, the toast
     * "记了" marks the save. The stored position equals MyApp.user.position, the address the screen
     * started with.
     */
    @Test
    fun h5WritesTheDiaryInline() {
        TestEnv.login()
        val main = HomeSession.recordTab()
        val edit = main.findViewById<EditText>(R.id.record_et)
        edit.setText("读了一本书")
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE)
        confirmRight(main)
        TestEnv.waitUntil { ShadowToast.getTextOfLatestToast() == "记了" }
        val saved = diary()
        assertEquals("读了一本书", saved.content)
        assertEquals(MyApp.user.position, saved.position)
    }

    @Test
    fun h6WritesInTheDialogWithAPhoto() {
        TestEnv.login()
        // Location granted too: an unanswered location request would take the camera's result (fragment 1.3 queues both).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val main = HomeSession.recordTab()
        main.findViewById<EditText>(R.id.record_et).setText("草稿")
        main.findViewById<View>(R.id.write_nav_expand).performClick()
        val write = dialog(main.supportFragmentManager, "WriteDialog")
        // 600 ms lets the write dialog open and take the draft from the inline field, which the
        // next assert checks.
        TestEnv.idleFor(600)
        val edit = write.findViewById<EditText>(R.id.edit_et)
        assertEquals("草稿", edit.text.toString())
        edit.setText("去公园散步")
        write.findViewById<View>(R.id.image_upload).performClick()
        dialog(main.supportFragmentManager, "photodlg").findViewById<View>(R.id.take_photo).performClick()
        // Robolectric records the camera request instead of launching anything, so the test reads
        // its intent.
        val camera = shadowOf(main).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The capture intent carries the output URI through EXTRA_OUTPUT. The test writes a PNG to
        // ImageUtils.getTakeDir under that URI's last path segment, so the file exists before the
        // result is delivered.
        val out = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        File(ImageUtils.getTakeDir(main), out.lastPathSegment!!).writeBytes(png())
        // RESULT_OK with null data: the picture is expected in the output file, not in the result
        // intent.
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null)
        val images = write.findViewById<RecyclerView>(R.id.img_list)
        TestEnv.waitUntil { images.adapter!!.itemCount == 1 }
        // Closing the dialog with text in it asks to save; the right button confirms.
        write.findViewById<View>(R.id.reduce_iv).performClick()
        confirmRight(main)
        TestEnv.waitUntil { ShadowToast.getTextOfLatestToast() == "记了" }
        assertFalse(write.isShowing)
        // On close, the inline field takes the dialog's text.
        assertEquals("去公园散步", main.findViewById<EditText>(R.id.record_et).text.toString())
        val saved = diary()
        assertEquals("去公园散步", saved.content)
        assertEquals(1, saved.base64Imges.size)
        // The image is stored as a URL starting with "http" even though the field is named
        // base64Imges.
        assertTrue(saved.base64Imges[0].startsWith("http"))
        // Swiping to the next day and back reloads today from stored data, so the one image shown
        // comes from the saved diary.
        swipe(main, 500f, 100f)
        waitDay(main, today.plusDays(1))
        swipe(main, 100f, 500f)
        TestEnv.waitUntil { main.findViewById<RecyclerView>(R.id.record_imgs).adapter!!.itemCount == 1 }
    }

    /**
     * The address view opens an input dialog tagged "Postion". The typed place shows at once and
     * is saved with the next diary.
     */
    @Test
    fun h7TypesThePlace() {
        TestEnv.login()
        val main = HomeSession.recordTab()
        main.findViewById<View>(R.id.record_address).performClick()
        val input = dialog(main.supportFragmentManager, "Postion")
        input.findViewById<EditText>(R.id.dialog_et).setText("断桥")
        input.findViewById<View>(R.id.dialog_btn_ensure).performClick()
        assertEquals("断桥", main.findViewById<TextView>(R.id.record_address).text.toString())
        val edit = main.findViewById<EditText>(R.id.record_et)
        edit.setText("看雪")
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE)
        confirmRight(main)
        TestEnv.waitUntil { ShadowToast.getTextOfLatestToast() == "记了" }
        assertEquals("断桥", diary().position)
    }

    /**
     * Location permission is granted and a last known NETWORK_PROVIDER fix is set.
     * HangzhouGeocoder turns any fix into locality "杭州市", which fills the address view and is
     * written to MyApp.user.position.
     */
    @Test
    @Config(shadows = [HangzhouGeocoder::class])
    fun h7FillsThePlaceFromALocationFix() {
        TestEnv.login()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val fix = Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 30.25; longitude = 120.16; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix)
        val main = HomeSession.recordTab()
        TestEnv.waitUntil { main.findViewById<TextView>(R.id.record_address).text.toString() == "杭州市" }
        assertEquals("杭州市", MyApp.user.position)
    }

    /**
     * Permission is granted but no last known location is set, so there is no fix and the user's
     * earlier position must stay.
     */
    @Test
    fun h7KeepsThePlaceWhenTheFixFails() {
        TestEnv.login()
        MyApp.setUser(MyApp.user.apply { position = "西湖" })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        HomeSession.recordTab()
        // Same bounded wait as in h3: seven hundred milliseconds of sleeping and idling, since
        // there is no change to poll for.
        repeat(10) { Thread.sleep(50); TestEnv.idleFor(20) }
        assertEquals("西湖", MyApp.user.position)
    }

    /**
     * Opening the record tab copies the loaded diaries into the Room table. The DAO query runs on
     * Schedulers.io() and blockingGet waits for its result.
     */
    @Test
    fun h8CachesTheDiariesInRoom() {
        TestEnv.login()
        saveDiary("存进本地")
        HomeSession.recordTab()
        val dao = AppDatabase.getInstance().dayDao()
        TestEnv.waitUntil { dao.getAll().subscribeOn(Schedulers.io()).blockingGet().map { it.content } == listOf("存进本地") }
    }

    /**
     * Sets the second quota's level on yesterday and checks that it is stored for that day only
     * and that the bar follows the shown day.
     */
    @Test
    fun h9SetsAQuotaLevel() {
        TestEnv.login()
        val main = HomeSession.recordTab()
        val yesterday = today.minusDays(1)
        swipe(main, 100f, 500f)
        waitDay(main, yesterday)
        val seek1 = homePanes(main).findFragmentById(R.id.home_seek)!!.requireView().findViewById<View>(R.id.seek1)
        val bar = seek1.findViewById<SeekBar>(R.id.vseekbar)
        // Yesterday's rows, not today's, are the ones on screen.
        val yesterdayLevel = await(HomeRespository.get().home(yesterday.toString())).quotaDateList[1].id
        val shown = ViewModelProvider(main).get(HomeMainViewModel::class.java).seekListResult
        // Waits until the view model's seekListResult holds yesterday's rows, matched by the id of
        // index 1, so the touch below changes yesterday and not today.
        TestEnv.until { shown.value?.getOrNull(1)?.id == yesterdayLevel }
        TestEnv.waitUntil { seek1.findViewById<TextView>(R.id.name_tv).text.toString() == "精力" }
        // The bar is measured only after a layout pass; its width is needed to compute the tap
        // position.
        TestEnv.waitUntil { bar.width > 0 }
        // A tap at 40% along the bar (its own, unrotated frame) moves it to level 4 and ends the touch.
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * 0.4f
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, bar.height / 2f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, bar.height / 2f, 0))
        assertEquals(4, bar.progress)
        TestEnv.waitUntil { await(HomeRespository.get().home(yesterday.toString())).quotaDateList[1].quotaLevel == 4 }
        // Today's level for the same quota stays 0.
        assertEquals(0, await(HomeRespository.get().home(today.toString())).quotaDateList[1].quotaLevel)
        swipe(main, 500f, 100f)
        waitDay(main, today)
        // The same SeekBar view is reused, and it shows the level of whichever day is on screen.
        TestEnv.waitUntil { bar.progress == 0 }
        swipe(main, 100f, 500f)
        waitDay(main, yesterday)
        TestEnv.waitUntil { bar.progress == 4 }
    }

    @Test
    fun h10OpensTheLinkedScreens() {
        TestEnv.login()
        val main = HomeSession.recordTab()
        // Clicks a button and checks that the next activity the main screen started is of class
        // cls.
        fun opens(button: Int, cls: Class<*>) {
            main.findViewById<View>(button).performClick()
            assertEquals(cls.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
        opens(R.id.punch_more, PunchActivity::class.java)
        opens(R.id.notes_btn, NoteMainActivity::class.java)
        opens(R.id.matter_btn, MatterMainActivity::class.java)
        opens(R.id.search_tv, DaySearchActivity::class.java)
        // more_btn opens the "SeekOps" dialog. Its select_0 option leads to SeekDayUpdateActivity
        // and select_1 to SeekMonthActivity.
        for ((option, cls) in listOf(R.id.select_0 to SeekDayUpdateActivity::class.java, R.id.select_1 to SeekMonthActivity::class.java)) {
            main.findViewById<View>(R.id.more_btn).performClick()
            dialog(main.supportFragmentManager, "SeekOps").findViewById<View>(option).performClick()
            assertEquals(cls.name, shadowOf(main).nextStartedActivity.component!!.className)
            TestEnv.idleFor(100)
        }
    }

    /**
     * The matter and quota panes hide when the visible height drops by a keyboard's worth, and
     * they return when it recovers.
     */
    @Test
    fun h11HidesMatterAndQuotaPanesWhileTheKeyboardIsUp() {
        TestEnv.login()
        val main = HomeSession.recordTab()
        val panes = listOf(R.id.home_matter, R.id.home_seek).map { homePanes(main).findFragmentById(it)!! }
        // Robolectric's visible frame is the display: a keyboard 300 px high shrinks it.
        val display = shadowOf(ShadowDisplay.getDefaultDisplay())
        val height = ShadowDisplay.getDefaultDisplay().height
        val layout = main.window.decorView.viewTreeObserver
        // A layout pass at full height comes first, so the following pass sees the height change.
        layout.dispatchOnGlobalLayout()
        display.setHeight(height - 300)
        layout.dispatchOnGlobalLayout()
        TestEnv.waitUntil { panes.all { it.isHidden } }
        display.setHeight(height)
        layout.dispatchOnGlobalLayout()
        TestEnv.waitUntil { panes.none { it.isHidden } }
    }

    /**
     * Two diaries share "公园": today's with one uploaded image and yesterday's without images. The
     * search shows both with their date, place and images, and a miss shows the empty view.
     */
    @Test
    fun d1SearchesDiaries() {
        TestEnv.login()
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "lake.png").apply { writeBytes(png()) }
        // Upload returns its result in data, used here as the image URL stored with today's diary.
        val url = await(FileRespository.get().upload(file)).data
        saveDiary("湖边公园散步", listOf(url))
        // 86_400_000 ms is one day, so this diary falls on yesterday. It uses the DayEntity
        // constructor with content and position.
        await(DayRespository.get().dayAdd(DayEntity("公园跑步", "西湖").apply { diaryTime = System.currentTimeMillis() - 86_400_000 }))
        val main = HomeSession.recordTab()
        main.findViewById<View>(R.id.search_tv).performClick()
        // The search activity is built from the intent the home screen started, so it gets
        // whatever extras that intent carries.
        val search = Robolectric.buildActivity(DaySearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val input = search.findViewById<EditText>(R.id.search_input)
        val list = search.findViewById<RecyclerView>(R.id.search_list)
        // A search with empty input shows no toast within 300 ms.
        search.findViewById<View>(R.id.search_btn).performClick()
        TestEnv.idleFor(300)
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        input.setText("公园")
        search.findViewById<View>(R.id.search_btn).performClick()
        // rows(list, 2) waits for both matches. The row is picked by content because their order
        // is not assumed.
        val row = rows(list, 2).first { it.findViewById<TextView>(R.id.content_tv).text.toString() == "湖边公园散步" }
        assertEquals(today.toString(), row.findViewById<TextView>(R.id.time_tv).text.toString())
        assertEquals("西湖", row.findViewById<TextView>(R.id.address_tv).text.toString())
        assertEquals(1, row.findViewById<RecyclerView>(R.id.image_list).adapter!!.itemCount)
        // The row rebound to the diary without images, as when it is recycled, shows none.
        list.adapter!!.bindViewHolder(list.getChildViewHolder(row), 1 - list.getChildAdapterPosition(row))
        assertEquals(0, row.findViewById<RecyclerView>(R.id.image_list).adapter?.itemCount ?: 0)
        input.setText("沙漠")
        search.findViewById<View>(R.id.search_btn).performClick()
        // A search with no match shows search_empty, toasts app_search_empty and leaves the
        // adapter with no items.
        TestEnv.waitUntil { search.findViewById<View>(R.id.search_empty).visibility == View.VISIBLE }
        assertEquals(search.getString(R.string.app_search_empty), ShadowToast.getTextOfLatestToast())
        assertEquals(0, list.adapter!!.itemCount)
    }

}

/** Android's geocoder as on a device that knows the city around the test's fix. */
@Implements(Geocoder::class)
class HangzhouGeocoder {
    /**
     * Robolectric runs this in place of Geocoder's constructor; it does nothing.
     */
    @Implementation
    protected fun __constructor__(context: Context, locale: Locale) {
    }

    /**
     * Returns one Address for any coordinates: it echoes the given latitude and longitude and sets
     * locality to "杭州市". maxResults is ignored.
     */
    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.CHINA).apply { setLatitude(latitude); setLongitude(longitude); locality = "杭州市" })
}
