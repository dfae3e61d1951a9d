package com.brivodor.myrec.app

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.brivodor.myrec.MyApp
import com.brivodor.myrec.R
import com.brivodor.myrec.app.record.SqlUploadWorker
import com.brivodor.myrec.app.user.LoginActivity
import com.brivodor.myrec.http.NetworkUtils
import com.brivodor.myrec.utils.KVUtils

/**
 * Splash screen: it reads the first-install flag, queues a database upload when it can, and after
 * three seconds sends the user to the tips, main or login screen.
 */
class LaunchActivity : AppCompatActivity() {
    private var isFirstInstall = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.launch_activity)
        // Defaults to true when nothing is stored; FirstTipActivity writes false.
        isFirstInstall = KVUtils.get("isFirst", true) as Boolean
        uploadSql()
        // The isFinishing check skips navigation if the activity is already closing when the delay
        // ends.
        Handler().postDelayed({ if (!isFinishing) enter() }, 3000)
    }

    private fun enter() {
        // Finishes one second after the next activity has started, not immediately.
        Handler().postDelayed({ finish() }, 1000)
        if (isFirstInstall) {
            startActivity(Intent(this, FirstTipActivity::class.java))
        } else {
            if (MyApp.getUser().isLogined()) {
                startActivity(Intent(this, MainActivity::class.java))
            } else {
                startActivity(Intent(this, LoginActivity::class.java))
            }
        }
    }

    /**
     * 上传数据库
     */
    private fun uploadSql() {
        // Queues the upload only when the device is online and a user is logged in; otherwise
        // nothing is scheduled for this launch.
        if (NetworkUtils.isConnected() && MyApp.getUser().isLogined()) {
            val request = OneTimeWorkRequest.Builder(SqlUploadWorker::class.java).build()
            WorkManager.getInstance(MyApp.instance().applicationContext).enqueue(request)
        }
    }
}
