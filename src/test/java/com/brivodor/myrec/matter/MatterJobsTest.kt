package com.brivodor.myrec.matter

import androidx.recyclerview.widget.RecyclerView
import com.brivodor.myrec.AppTest
import com.brivodor.myrec.R
import com.brivodor.myrec.TestEnv
import com.brivodor.myrec.app.record.matter.MatterMainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MatterJobsTest : AppTest() {

    @Test
    fun listFromRecordTab() {
        RecordSession.login()
        val main = RecordSession.recordTab()
        val matters = RecordSession.open(main, R.id.matter_btn, MatterMainActivity::class.java)
        TestEnv.waitUntil { false }
    }
}
