/*
 * Runs the question detail screen. initArgs stores the id and type, and initView uses them to ask
 * DetailViewModel for the detail, flagging the load when the type is 99. It then picks up the
 * fragments already declared in the layout and shows the one button bar that matches the type. The
 * checker bar follows each topResult status. Child fragments call back into replyToUser and
 * showLargePhoto, which use the lookups made in initView, so those calls are only valid after it
 * runs.
 */
package com.brivodor.myrec.app.question.detail

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.brivodor.myrec.R
import com.brivodor.myrec.base.activitys.BaseActivity

class DetailMainActivity : BaseActivity() {

    /**
     * Built lazily, on its first use in initView.
     */
    private val mViewModel by lazy {
        initViewModel(DetailViewModel::class.java)
    }

    private var mId = 0
    /**
     * Selects the button bar in showBts: 0, 1, 11 and 99 each show one bar, and any other value
     * shows none.
     */
    private var mType = 0
    private lateinit var mPhotoView: ImageView
    private lateinit var mPhotoViewClose: ImageView
    private lateinit var mPhotoViewLayout: FrameLayout
    private lateinit var mContentFragment: ContentFragment

    //各种 按钮
    private lateinit var mBtnsMy: BtnMyFragment
    private lateinit var mBtnsComment: BtnCommentFragment
    private lateinit var mBtnsReply: BtnReplyFragment
    private lateinit var mAllReplyFragment: AllReplyFragment
    private lateinit var mBtnsCheckerBtn: BtnCheckerFragment

    override fun getLayoutId(): Int {
        return R.layout.qa_detail_activity
    }

    override fun initArgs(bundle: Bundle) {
        // A missing key leaves the id and type at 0, so the screen falls back to the "my" button
        // bar.
        mId = bundle.getInt("id", 0);
        mType = bundle.getInt("type", 0);
    }

    override fun initView(view: View?) {
        topbar.setTitle(getString(R.string.qa_detail_title)).setWhite().hideBottom()
        // The second argument is true only for type 99, the same type that shows the checker
        // buttons.
        mViewModel.detail(mId, mType == 99)

        mPhotoViewLayout = findViewById(R.id.photo_view_layout)
        mPhotoView = findViewById(R.id.photo_view)
        mPhotoViewClose = findViewById(R.id.photo_view_close)
        mPhotoViewClose.setOnClickListener {
            // Closing only hides the overlay, and the last loaded image stays in the view.
            mPhotoViewLayout.visibility = View.GONE
        }

        // Each cast assumes the layout declares a fragment of that class under that id. A missing
        // fragment or one of another class makes the cast throw.
        mContentFragment = supportFragmentManager.findFragmentById(R.id.content_fragment) as ContentFragment
        mBtnsMy = supportFragmentManager.findFragmentById(R.id.btn_my_fragment) as BtnMyFragment
        mBtnsComment = supportFragmentManager.findFragmentById(R.id.btn_room_fragment) as BtnCommentFragment
        mBtnsReply = supportFragmentManager.findFragmentById(R.id.btn_reply_fragment) as BtnReplyFragment
        mBtnsCheckerBtn = supportFragmentManager.findFragmentById(R.id.btn_checker_fragment) as BtnCheckerFragment
        mAllReplyFragment = supportFragmentManager.findFragmentById(R.id.comment2_fragment) as AllReplyFragment

        // The checker bar's status is updated on every result, even when showBts has hidden that
        // bar.
        mViewModel.topResult.observe(this, Observer<QAContent> { result ->
            mBtnsCheckerBtn.setStatus(result.checkStatus)
        })

        // This must come after the lookups above, because showBts reads those lateinit fields.
        showBts()
    }

    /**
     * Hides all four bars in one transaction and then shows at most one. For example, type 11
     * shows the comment bar and keeps the all-reply list, while type 5 shows no bar but keeps the
     * list.
     */
    private fun showBts() {
        val sfm = supportFragmentManager.beginTransaction()
        sfm.hide(mBtnsComment)
        sfm.hide(mBtnsMy)
        sfm.hide(mBtnsReply)
        sfm.hide(mBtnsCheckerBtn)

        if (mType == 0 ||mType == 1) {
            sfm.hide(mAllReplyFragment)
        }

        when (mType) {
            0 -> sfm.show(mBtnsMy)
            1 -> sfm.show(mBtnsReply)
            11 -> sfm.show(mBtnsComment)
            99 -> {
                // The checker view keeps the content, whose replies it marks, and gives the checker
                // buttons the id they act on.
                sfm.show(mBtnsCheckerBtn)
                mBtnsCheckerBtn.setContentId(mId)
            }
            else -> {}
        }
        sfm.commit()
    }

    /**
     * 评论并@ 某人
     */
    fun replyToUser(contentId: Int, uId: Int, uName: String) {
        // The call is forwarded whatever the type, but the comment bar is only shown for type 11.
        mBtnsComment.replyToUser(uId, contentId, uName)
    }

    fun showLargePhoto(url: String) {
        // The overlay becomes visible before Glide finishes loading, and the request is bound to
        // this activity's lifecycle.
        mPhotoViewLayout.visibility = View.VISIBLE
        Glide.with(this)
            .load(url)
            .into(mPhotoView)
    }

}
