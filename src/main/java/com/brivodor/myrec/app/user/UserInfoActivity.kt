/*
 * Lets the user edit a profile form (name, gender, age, industry, interest tags and avatar) that
 * is filled from the server and saved back through UserInfoViewModel. initView sets up the
 * LiveData observers before it requests the user, and mUpdateParam collects the server data, the
 * uploaded image URL and the form fields. Pressing back opens a ConfirmDialog instead of leaving,
 * and the right button of that dialog saves the form. Selected tags are held as positions in
 * mTagLocalList and turned into tag types when loaded and saved.
 */
package com.brivodor.myrec.app.user

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.brivodor.myrec.MyApp
import com.brivodor.myrec.R
import com.brivodor.myrec.app.user.model.PerfectInfoParam
import com.brivodor.myrec.base.activitys.BindActivity
import com.brivodor.myrec.databinding.MyInfoActivityBinding
import com.brivodor.myrec.ui.dialog.ConfirmDialog
import com.brivodor.myrec.ui.dialog.PhotoSelectDialog
import com.brivodor.myrec.ui.dialog.SingleDialog
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import java.io.File

class UserInfoActivity : BindActivity<MyInfoActivityBinding>() {

    private val _infoViewModel by lazy {
        initViewModel(UserInfoViewModel::class.java)
    }

    /**
     * lazy matters here because mPhotoCallBack is declared further down and is still null while
     * this initializer list runs. Reading it on first use, after construction, gets the real
     * callback.
     */
    private val mPhotoSelectDialog by lazy { PhotoSelectDialog().setCallBack(mPhotoCallBack) }

    val mTagLocalList = MyApp.tags()

    /**
     * Holds positions in mTagLocalList, not tag types. The adapter is built from the same list in
     * the same order, so a position here is the same as a FlowLayout position.
     */
    private var mTagSelectedIndex = arrayListOf<Int>()

    private var mUpdateParam = PerfectInfoParam()

    override fun getLayoutId(): Int {
        return R.layout.my_info_activity
    }

    override fun onBackPressed() {
        val title = getString(R.string.info_quite_title)
        val left = getString(R.string.info_quite_cancel)
        val ensure = getString(R.string.info_quite_ensure)
        // Pressing back never finishes the activity directly. Only the left button of the dialog
        // leaves without saving.
        ConfirmDialog.Builder(title, left, ensure, mConfirmCallBack)
            .build()
            .showNow(supportFragmentManager, "")
    }

    private val mConfirmCallBack = object : ConfirmDialog.Click {

        override fun onLeft() {
            finish()
        }

        override fun onRight() {
            with(mUpdateParam) {
                username = bind.nameInput.text.toString()
                val sex = bind.genderTv.text.toString()
                val sexM = resources.getStringArray(R.array.user_sex)
                // Gender is stored as "M" only when the label equals the first entry of user_sex.
                // Any other text gives "F".
                if (sexM[0] == sex) {
                    this@UserInfoActivity.mUpdateParam.sex = "M"
                } else {
                    this@UserInfoActivity.mUpdateParam.sex = "F"
                }
                age = bind.ageInput.text.toString()
                industry = bind.industryInput.text.toString()
                if (mTagSelectedIndex.size == 0) {
                    showMsg("关注的标签不能为空")
                    // This return leaves onRight itself because with is inline, so updateUser is
                    // skipped and the form stays open.
                    return
                }
                interest = saveTagList()

            }

            _infoViewModel.updateUser(mUpdateParam)
        }

    }

    override fun initView(view: View?) {
        topbar.setTitle(getString(R.string.info_title))

        bind.updateProfile.setOnClickListener {
            //弹窗，选择照片
            mPhotoSelectDialog.show(supportFragmentManager, "photo")
        }
        with(bind) {

            flowLayout.adapter = _tagAdapter
            flowLayout.setOnSelectListener {
                mTagSelectedIndex.clear()
                // The listener passes the whole current selection, so the list is replaced rather
                // than added to.
                mTagSelectedIndex.addAll(it)
            }

            //选择性别
            genderTv.setOnClickListener {
                val ops = resources.getStringArray(R.array.user_sex)
                SingleDialog.get(ops)
                    .setOnClick(singleClick)
                    .show(supportFragmentManager, "single")
            }
        }

        _infoViewModel.updateInfoResult.observe(this, Observer {
            if (it) {
                // A false result leaves the user on the form. Only a successful save closes it.
                finish()
            }
        })

        _infoViewModel.uploadImgResult.observe(this, Observer {
            this.mUpdateParam.image = it
            Glide.with(this)
                .load(it)
                .placeholder(R.drawable.img_profile_default)
                .error(R.drawable.img_profile_default)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(bind.profileIv)
        })

        _infoViewModel.userInfo.observe(this, Observer {
            bind.user = it
            bind.notifyChange()
            showTagSelected(it.tagList)
            //更新 param 里的用户信息
            mUpdateParam.copy(it)


        })
        //查询用户画像标签，需要设置，flowLayout 的 adapter 和 viewModel observer 完成之后再查询。
        _infoViewModel.initUser()
    }

    private fun showTagSelected(selected: List<Int>?) {

        selected?.let {
            mTagSelectedIndex.clear()

            //重新匹配服务器上勾选的标签位置
            for (tagType in it) {
                // A tag type can match several local entries, and each match adds its index. For
                // example, local types [3,5,7] with server types [7,3] give indices [2,0].
                mTagLocalList.forEachIndexed { index, tagBean ->
                    if (tagBean.type == tagType) {
                        mTagSelectedIndex.add(index)
                    }
                }
            }
        }

        //刷新目前显示，选中标签
        _tagAdapter.setSelectedList(mTagSelectedIndex.toSet())

    }

    //保存 选中的 index对应的 tag 的 type
    private fun saveTagList(): List<Int> {
        // This is the reverse of showTagSelected. With local types [3,5,7], indices [2,0] are
        // saved as [7,3].
        return mTagSelectedIndex.map {
            mTagLocalList[it].type
        }
    }

    private val _tagAdapter: TagAdapter<String> by lazy {
        object : TagAdapter<String>(mTagLocalList.map { it.content }) {
            override fun getView(parent: FlowLayout?, position: Int, t: String?): View? {
                val view =
                    LayoutInflater.from(this@UserInfoActivity)
                        .inflate(R.layout.my_info_tag, parent, false) as TextView
                view.text = t
                return view
            }

        }
    }

    private var mPhotoCallBack = object : PhotoSelectDialog.PhotoSelectCallBack {
        // The picker reports compression start, failure or the compressed file. On success the
        // file goes to uploadProfile, whose URL comes back through uploadImgResult.
        override fun onStartCompress() {
            showLoading(true)
        }


        override fun onSelectFail(e: Throwable) {
            showError(e)
        }

        override fun onSuccess(file: File) {
            //压缩成功回调 ---- 上传文件服务器
            _infoViewModel.uploadProfile(file)
        }

    }


    private var singleClick = object : SingleDialog.CallBack {
        override fun onSelect(index: Int, ops: String) {
            // Only the label changes here. The gender code is worked out from this text when the
            // form is saved.
            bind.genderTv.text = ops
        }

    }

}
