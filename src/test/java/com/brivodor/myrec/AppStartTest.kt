/*
 * Runs the app's start screens under Robolectric on a fixed 360 by 640 dp screen, following each
 * activity the previous one asks for. The first two tests drive LaunchActivity's timed hand-off,
 * once as a fresh install and once with a stored user, and save screenshots through TestEnv.shot.
 * The third checks that AppDatabase opens a file stamped with version 5 and returns no rows. The
 * signed-in user and the database contents are reset around each test by AppTest.
 */
package com.brivodor.myrec

import android.view.View
import com.brivodor.myrec.app.FirstTipActivity
import com.brivodor.myrec.app.LaunchActivity
import com.brivodor.myrec.app.MainActivity
import com.brivodor.myrec.app.record.day.DayEntity
import com.brivodor.myrec.app.record.sql.AppDatabase
import com.brivodor.myrec.app.user.LoginActivity
import com.brivodor.myrec.app.user.model.UserLocal
import com.brivodor.myrec.utils.KVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The app's start as the launcher runs it; each screen reached is written to target/screens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStartTest : AppTest() {

    @Test
    fun freshInstallShowsSplashThenTipsThenLogin() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().visible().get()
        TestEnv.shot(launch, "1-launch")
        // Together with the 200 ms below, this pins the splash delay between 2.9 and 3.1 s. Peek
        // leaves the recorded intent in place, while nextStartedActivity below removes it.
        TestEnv.idleFor(2900)
        assertEquals(null, shadowOf(launch).peekNextStartedActivity())
        TestEnv.idleFor(200)
        val tipsIntent = shadowOf(launch).nextStartedActivity
        assertEquals(FirstTipActivity::class.java.name, tipsIntent.component!!.className)

        val tips = Robolectric.buildActivity(FirstTipActivity::class.java, tipsIntent).setup().visible().get()
        // Creating the tips screen already clears the first-run flag, so a later start skips it.
        assertFalse(KVUtils.get("isFirst", true) as Boolean)
        val image = tips.findViewById<View>(R.id.tips_image)
        // Eight taps leave the tips on screen; only the ninth starts LoginActivity and finishes
        // the tips activity.
        repeat(8) { image.performClick(); TestEnv.idleFor(100) }
        TestEnv.shot(tips, "2-first-tips")
        assertEquals(null, shadowOf(tips).peekNextStartedActivity())
        image.performClick()
        val loginIntent = shadowOf(tips).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, loginIntent.component!!.className)
        assertTrue(tips.isFinishing)

        val login = Robolectric.buildActivity(LoginActivity::class.java, loginIntent).setup().visible().get()
        TestEnv.shot(login, "3-login")
    }

    @Test
    fun storedUserGoesFromSplashToMain() {
        KVUtils.put("isFirst", false)
        // The token only has to be present for the splash to take the signed-in branch; its value
        // is never validated on this path.
        MyApp.setUser(UserLocal().apply { token = "not-checked-by-the-splash" })
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        TestEnv.idleFor(3000)
        val mainIntent = shadowOf(launch).nextStartedActivity
        assertEquals(MainActivity::class.java.name, mainIntent.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().visible().get()
        TestEnv.idleFor(1000)
        TestEnv.shot(main, "4-main")
    }

    @Test
    fun aDatabaseOfAnOlderVersionIsRebuiltAtStart() {
        // AppDatabase keeps one static instance. The test swaps it out by reflection so that
        // getInstance must open the file below, then restores the kept instance in finally so
        // later tests keep sharing it.
        val field = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        val kept = field.get(null)
        val app = RuntimeEnvironment.getApplication()
        app.deleteDatabase("record.db")
        // Creates a bare SQLite file with user_version 5 and no tables; 0 is MODE_PRIVATE.
        app.openOrCreateDatabase("record.db", 0, null).apply { version = 5; close() }
        field.set(null, null)
        try {
            // Passing means the file was opened and rebuilt: the query answers with an empty list
            // instead of an error.
            assertEquals(emptyList<DayEntity>(), TestEnv.await(AppDatabase.getInstance().dayDao().getAll()))
        } finally {
            (field.get(null) as AppDatabase?)?.close()
            field.set(null, kept)
        }
    }
}
