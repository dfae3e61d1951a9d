/*
 * Shows a form that collects a title, content, selected tags and up to three uploaded images, then
 * submits them through NewQAViewModel. The bundle's "type" value picks the top bar title and the
 * hints, decides whether the title is prefilled and locked, and decides whether the "id" value is
 * sent along. A photo from PhotoSelectDialog goes to uploadFile, and each URL that
 * fileUploadResult returns is appended to mImageList, which the remove button also edits. The top
 * bar button calls add, and addResult decides which layout is shown.
 */
package com.brivodor.myrec.app.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivodor.myrec.MyApp
import com.brivodor.myrec.R
import com.brivodor.myrec.app.user.model.TagBean
import com.brivodor.myrec.base.activitys.BaseActivity
import com.brivodor.myrec.ui.dialog.ImageAdapter
import com.brivodor.myrec.ui.dialog.ImageBean
import com.brivodor.myrec.ui.dialog.PhotoSelectDialog
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import java.io.File

class NewQuestionActivity : BaseActivity() {
    private val _viewModel by lazy { initViewModel(NewQAViewModel::class.java) }
    /**
     * Parent id from the "id" extra; it is only sent when the type is above 10.
     */
    private var mPid = 0
    private lateinit var _viewParamLayout: LinearLayout
    private lateinit var _viewSuccessLayout: LinearLayout
    private lateinit var _viewFailedLayout: LinearLayout
    private lateinit var _viewTitle: EditText;
    private lateinit var _viewContent: EditText;
    private lateinit var _viewImageVList: RecyclerView
    private lateinit var _viewFlowLayout: TagFlowLayout;
    private val mImageAdapter: ImageAdapter by lazy { ImageAdapter() }
    /**
     * Backing list for mImageAdapter: uploads append to it, the remove button deletes from it, and
     * addImage caps it at three.
     */
    private val mImageList = ArrayList<ImageBean>()
    private var mAddType = 1; // 订阅1 提问2 心愿12  追问11
    private var mQATitle = "";
    /**
     * Tag positions in the flow layout are indexes into this list, and add relies on that to turn
     * selected positions into tag types.
     */
    val mTagLocalList: List<TagBean> = MyApp.tags()
    private val _tagAdapter: TagAdapter<String> by lazy {
        // Only each tag's content text is displayed; the type is looked up later by position.
        object : TagAdapter<String>(mTagLocalList.map { s -> s.content }) {
            override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                val tv: TextView = LayoutInflater.from(this@NewQuestionActivity)
                        .inflate(R.layout.my_info_tag, parent, false) as TextView
                tv.text = t
                return tv
            }
        }

    }

    override fun initArgs(bundle: Bundle) {
        // Missing extras fall back to id 0 and type 1.
        mPid = bundle.getInt("id", 0);
        mAddType = bundle.getInt("type", 1);
        mQATitle = bundle.getString("title", "");
    }

    override fun getLayoutId(): Int = R.layout.qa_add_activity

    override fun initView(view: View?) {
        // Types other than 1, 2, 11 and 12 get the app name as their title.
        topbar.setTitle(
            when (mAddType) {
                1 -> getString(R.string.qa_pop_0)
                2 -> getString(R.string.qa_pop_1)
                11 -> getString(R.string.qa_detail_btn_my_add)
                12 -> getString(R.string.wish_add)
                else -> {
                    getString(R.string.app_name)
                }
            }
        );
        topbar.setRightText(getString(R.string.qa_add_btn), View.OnClickListener { add() })
        _viewParamLayout = findViewById(R.id.param_layout)
        _viewSuccessLayout = findViewById(R.id.success_layout)
        _viewFailedLayout = findViewById(R.id.failed_layout)
        _viewTitle = findViewById(R.id.title_et)
        _viewContent = findViewById(R.id.content_et)
        _viewImageVList = findViewById(R.id.image_list)
        _viewFlowLayout = findViewById(R.id.flow_layout)

        val addImageV = findViewById<FrameLayout>(R.id.image_upload);
        addImageV.setOnClickListener { addImage() }

        // Any type other than 1 or 11 uses the wish hints, including 2.
        _viewTitle.hint = when (mAddType) {
            1 -> getString(R.string.qa_add_title_hint)
            11 -> getString(R.string.qa_add2_title_hint)
            else -> getString(R.string.wish_add_title_hint)
        }

        _viewContent.hint = when (mAddType) {
            1 -> getString(R.string.qa_add_content_hint)
            11 -> getString(R.string.qa_add2_content_hint)
            else -> getString(R.string.wish_add_content_hint)
        }

        // For types 11 and 12 the title comes from the "title" extra and cannot be edited.
        if (mAddType == 11 || mAddType == 12) {
            _viewTitle.setText(mQATitle);
           _viewTitle.isEnabled = false;
        }

        // Image thumbnails are laid out four to a row.
        _viewImageVList.layoutManager = GridLayoutManager(this, 4);
        _viewImageVList.adapter = mImageAdapter;
        // Removal uses the adapter position as an index into mImageList, so the list and the
        // adapter must stay in the same order.
        mImageAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.remove_iv) {
                mImageList.removeAt(position)
                mImageAdapter.setNewData(mImageList)
                mImageAdapter.notifyDataSetChanged()
            }
        }
        // 选中了一张图片
        _viewModel.fileUploadResult.observe(this, Observer<String> { t ->
            // 拿到服务器返回结果，增加数据进入
            val imgBean = ImageBean();
            imgBean.imgUrl = t;
            mImageList.add(imgBean);
            mImageAdapter.setNewData(mImageList)
            mImageAdapter.notifyDataSetChanged()
        })


        _viewFlowLayout.setAdapter(_tagAdapter);

        // A success swaps the form for the result layout and hides the send button; a failure
        // shows the failed layout and keeps the form for another try.
        _viewModel.addResult.observe(this, Observer<Boolean> { t ->
            // 修改UI
            if (t) {
                _viewParamLayout.visibility = View.GONE
                _viewFailedLayout.visibility = View.GONE
                _viewSuccessLayout.visibility = View.VISIBLE
                topbar.getRightText().visibility = View.GONE
            } else {
                _viewFailedLayout.visibility = View.VISIBLE
            }
        })
    }


    private val mPhotoDialog: PhotoSelectDialog by lazy { PhotoSelectDialog() }

    private fun addImage() {
        // At three images a tap does nothing and shows no message.
        if (mImageList.size >= 3) {
            return;
        }
        // The dialog is created lazily once and reused on every tap.
        mPhotoDialog.setCallBack(mPhotoSelectCallBack).show(supportFragmentManager, "photodlg")
    }

    /**
     * 当Dialog滑动选中相片时，返回压缩图片完成后，
     * 将压缩的图片文件传入进行上传
     */
    private val mPhotoSelectCallBack: PhotoSelectDialog.PhotoSelectCallBack =
            object : PhotoSelectDialog.PhotoSelectCallBack {
                override fun onSelectFail(e: Throwable) {
                    showMsg(e.message ?: "error");
                }

                // Clears the loading state set in onStartCompress; the uploaded URL comes back
                // later through fileUploadResult.
                override fun onSuccess(file: File) {
                    showLoading(false);
                    _viewModel.uploadFile(file);
                }

                override fun onStartCompress() {
                    showLoading(true);
                }

            }

    /**
     * Tags are checked first, then the title and content, and a request is sent only after both
     * checks pass.
     */
    private fun add() {
        var title = _viewTitle.text.toString();
        var content = _viewContent.text.toString();
        var contentLabels: IntArray;
        if (_viewFlowLayout.selectedList.isEmpty()) {
            // 最少要选一个
            showMsg("请选择标签")
            return;
        }

        // For example, selecting positions 0 and 2 sends the type values of mTagLocalList[0] and
        // mTagLocalList[2].
        contentLabels = _viewFlowLayout.selectedList.map { mTagLocalList[it].type }.toIntArray();

        if (title.isNotEmpty() && content.isNotEmpty()) {
            // Maps the screen type to the content type: 1 and 11 send 1, and 2 and 12 send 2.
            val param = QAAddParam(mAddType % 10);
            param.title = title;
            param.content = content;
            param.contentLabel = contentLabels;
            // Images whose imgUrl is null are skipped.
            if (mImageList.isNotEmpty()) {
                mImageList.forEach { it ->
                    it.imgUrl?.let { imgUrl ->
                        param.images.add(imgUrl)
                    }
                }
            }
            // Types 11 and 12 wrap the parameters together with mPid, while types 1 and 2 send
            // them directly.
            if (mAddType > 10) {
                _viewModel.add(QAZhuiParam(mPid, param))
            } else {
                _viewModel.add(param)
            }
        } else {
            // 主题和内容都不能为空
            showMsg("主题和内容都不能为空")
        }
    }
}
