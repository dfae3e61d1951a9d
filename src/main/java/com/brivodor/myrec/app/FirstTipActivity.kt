package com.brivodor.myrec.app

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.brivodor.myrec.MyApp
import com.brivodor.myrec.R
import com.brivodor.myrec.app.user.LoginActivity
import com.brivodor.myrec.utils.KVUtils

/**
 * Steps through eight tip images, one per tap on the image, then leaves for the main or login
 * screen; the skip view leaves at once. Opening it clears the isFirst flag that LaunchActivity
 * checks.
 */
class FirstTipActivity : AppCompatActivity() {
    /**
     * Index of the next image to load; once it reaches imageList.size, the next tap leaves
     * instead.
     */
    private var stepIndex = 0
    private lateinit var mImageView: ImageView
    private val imageList = listOf(
        R.drawable.img_tips_1, R.drawable.img_tips_2,
        R.drawable.img_tips_3, R.drawable.img_tips_4,
        R.drawable.img_tips_5, R.drawable.img_tips_6,
        R.drawable.img_tips_7, R.drawable.img_tips_8
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.first_tip_activity)
        mImageView = findViewById(R.id.tips_image)
        val mSkipView = findViewById<View>(R.id.skip_view)
        mImageView.setOnClickListener { changeImage() }
        mSkipView.setOnClickListener { toActivity() }
        // Cleared as soon as the screen opens, so LaunchActivity will not route here again even if
        // the user leaves early.
        KVUtils.put("isFirst", false)
    }

    private fun changeImage() {
        // Taps 1 to 8 load images 0 to 7; the ninth tap reaches this branch.
        if (stepIndex >= imageList.size) {
            toActivity()
            return
        }
        val options =
            RequestOptions().placeholder(imageList[stepIndex])
        Glide.with(this)
            .load(imageList[stepIndex]).apply(options)
            .into(mImageView)
        stepIndex++
    }

    private fun toActivity() {
        if (MyApp.getUser().isLogined()) {
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
        }
        // Finishing removes the tips from the back stack.
        finish()
    }
}
