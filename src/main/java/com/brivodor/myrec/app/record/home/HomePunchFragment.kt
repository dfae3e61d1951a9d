/*
 * Drives a home screen that shows a punch list and the day's diary entry with images and an
 * address, using a HomeMainViewModel obtained from the base class helper. initView binds the
 * views, starts a one-shot location fetch, wires the click handlers, then requests the day's data
 * and observes the view model's LiveData results. Both ways of saving a diary entry go through one
 * shared confirmation dialog, whose right button branches on mWriteType; each path sets that field
 * just before showing the dialog. Photos picked in the photo dialog are uploaded by the view
 * model, and each returned URL is appended to the write dialog's images.
 */
package com.brivodor.myrec.app.record.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tbruyelle.rxpermissions2.RxPermissions
import com.brivodor.myrec.MyApp
import com.brivodor.myrec.R
import com.brivodor.myrec.app.record.day.DayParam
import com.brivodor.myrec.app.record.home.adapter.HomePunchAdapter
import com.brivodor.myrec.app.record.home.vm.HomeMainViewModel
import com.brivodor.myrec.app.record.punch.PunchActivity
import com.brivodor.myrec.app.user.model.UserLocal
import com.brivodor.myrec.base.activitys.BaseFragment
import com.brivodor.myrec.ui.dialog.ConfirmDialog
import com.brivodor.myrec.ui.dialog.ImageAdapter
import com.brivodor.myrec.ui.dialog.ImageBean
import com.brivodor.myrec.ui.dialog.InputDialog
import com.brivodor.myrec.ui.dialog.PhotoSelectDialog
import com.brivodor.myrec.ui.dialog.WriteRecordDialog
import com.brivodor.myrec.utils.Logg

import io.reactivex.functions.Consumer

import java.io.File

class HomePunchFragment : BaseFragment() {

    private lateinit var mPunchList: RecyclerView
    private lateinit var mPunchMore: TextView
    private lateinit var mDayExpandBtn: AppCompatImageView
    private lateinit var mDayEdit: AppCompatEditText
    private lateinit var mDayImages: RecyclerView
    /**
     * Filled by the location fix or the address input dialog; saveWriteDay reads its text as the
     * entry's position.
     */
    lateinit var mDayAddress: TextView


    private val mImageAdapter: ImageAdapter by lazy { ImageAdapter() }
    private val _viewModel: HomeMainViewModel by lazy { initViewModelByActivity(HomeMainViewModel::class.java) }
    private val mPunchAdapter: HomePunchAdapter by lazy { HomePunchAdapter() }
    /**
     * Index of the last tapped punch row, read when punchClockResult reports success.
     */
    private var mClickPunchPosition: Int = 0

    private val mAddressCallBack by lazy {
        object : InputDialog.CallBack {
            override fun onEnsure(content: String, tag: Int) {
                mDayAddress.text = content
            }

        }
    }
    private val mWriteDialog: WriteRecordDialog by lazy {
        WriteRecordDialog()
    }
    private val mPhotoDialog: PhotoSelectDialog by lazy {
        PhotoSelectDialog()
    }
    /**
     * Built lazily, so getString runs only once the fragment is attached; both save paths reuse
     * this one instance with mConfirmCallBack.
     */
    private val mWriteConfirmDialog by lazy {
        val builder = ConfirmDialog.Builder()
        builder.setMsg(getString(R.string.rec_main_write_save))
        builder.setClick(mConfirmCallBack)
        builder.setLeftText(getString(R.string.nav_cancel))
        builder.build()
    }

    private val mWriteDialogCallBack = object : WriteRecordDialog.CallBack {
        override fun onClose(content: String) {
            // Closing the write dialog with no text dismisses it without asking to save.
            if (content.isEmpty()) {
                mWriteDialog.dismiss()
                return
            }
            mWriteType = 1
            mWriteConfirmDialog.show(childFragmentManager, "confirmDlg")
        }

        override fun onImageAddClick() {
            mPhotoDialog.setCallBack(mPhotoSelectCallBack)
                    .show(childFragmentManager, "photodlg")
        }

        override fun onImageRemove(imageList: java.util.ArrayList<ImageBean>) {

        }

    }
    private val mConfirmCallBack = object : ConfirmDialog.Click {
        override fun onLeft() {
            mWriteDialog.dismiss()
        }

        override fun onRight() {
            // Example: pressing Done in the edit field sets 0, so the field's text is saved;
            // closing the write dialog with text sets 1, so that dialog's content is saved, copied
            // back into the edit field and the dialog dismissed.
            when (mWriteType) {
                0 -> {
                    val param = DayParam(mDayEdit.text.toString())
                    saveWriteDay(param)
                }
                1 -> {
                    saveWriteDay(mWriteDialog.getWriteContent())
                    mDayEdit.setText(mWriteDialog.getWriteContent().content)
                    mWriteDialog.dismiss()
                }
            }
        }

    }
    private val mPhotoSelectCallBack: PhotoSelectDialog.PhotoSelectCallBack = object : PhotoSelectDialog.PhotoSelectCallBack {
        override fun onStartCompress() {
            showLoading(true)
        }

        override fun onSelectFail(e: Throwable) {
            showLoading(false)
            showMsg(e.message ?: "error")
        }

        override fun onSuccess(file: File) {
            showLoading(false)
            _viewModel.uploadFile(file)
        }

    }

    /**
     * 写日记方式，0：直接写日记，1：弹窗写日记
     */
    private var mWriteType: Int = 0

    override fun initView(view: View?) {
        // With a null view nothing is bound, and no listeners or observers are registered.
        if (view == null) {
            return
        }
        mPunchList = view.findViewById(R.id.punch_list)
        mPunchMore = view.findViewById(R.id.punch_more)
        mDayExpandBtn = view.findViewById(R.id.write_nav_expand)
        mDayEdit = view.findViewById(R.id.record_et)
        mDayImages = view.findViewById(R.id.record_imgs)
        mDayAddress = view.findViewById(R.id.record_address)

        // Attached images scroll horizontally in a single row.
        mDayImages.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mDayImages.adapter = mImageAdapter

        mPunchList.layoutManager = LinearLayoutManager(requireContext())
        mPunchList.adapter = mPunchAdapter

        startGetPosition()
        initEvent()
        obser()

    }

    private fun initEvent() {
        mPunchAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // The position comes from the adapter, so it indexes its current data list.
                val punch = mPunchAdapter.data[position]
                // The second argument is true only when the row's isPunch is 0, for example an
                // unpunched row passes true.
                _viewModel.punch(punch.id, punch.isPunch == 0)
                mClickPunchPosition = position
            }

        }
        // A true result marks the remembered row with punchClock and redraws only that row; false
        // leaves the list untouched.
        _viewModel.punchClockResult.observe(this, Observer {
            if (it) {
                mPunchAdapter.data[mClickPunchPosition].punchClock()
                mPunchAdapter.notifyItemChanged(mClickPunchPosition)
            }
        })

        mPunchMore.setOnClickListener {
            startActivity(Intent(requireActivity(), PunchActivity::class.java))
        }

        // The write dialog opens with the callback set and the edit field's current text.
        mDayExpandBtn.setOnClickListener {
            mWriteDialog.setCallBack(mWriteDialogCallBack).show(childFragmentManager, "WriteDialog")
            mWriteDialog.setContent(mDayEdit.text.toString())
        }
        // Returns true for every action, so the editor event is consumed even when it is not Done.
        mDayEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                mWriteType = 0
                mWriteConfirmDialog.show(childFragmentManager, "confirmDlg")
            }

            return@setOnEditorActionListener true
        }
        // A new input dialog is built on each tap, prefilled with the current address;
        // mAddressCallBack writes the entered text back.
        mDayAddress.setOnClickListener {
            val builder = InputDialog.Builder()
            builder.setTitle(getString(R.string.rec_position))
            builder.setHint(getString(R.string.rec_position))
            builder.setText(mDayAddress.text.toString())
            builder.setCallBack(mAddressCallBack)
            val dialog = builder.build()
            dialog.show(childFragmentManager, "Postion")
        }
    }

    private fun obser() {
        // The load is requested before the observers below are registered; its result arrives
        // through dayResult.
        _viewModel.getAllDay()
        _viewModel.dayResult.observe(this, Observer {
            mDayEdit.setText(it.content)
            // Each string in base64Imges is wrapped as an ImageBean whose imgUrl is that string,
            // replacing the previous image list.
            mImageAdapter.setNewData(it.base64Imges.map { url -> ImageBean().apply { imgUrl = url } })
            mImageAdapter.notifyDataSetChanged()
        })
        _viewModel.punchResult.observe(this, Observer {
            // The punch list is replaced wholesale with each emission.
            mPunchAdapter.setNewData(it)
            mPunchAdapter.notifyDataSetChanged()
        })
        _viewModel.fileUploadResult.observe(this, Observer { //上传文件返回操作
            val bean = ImageBean()
            bean.imgUrl = it
            mWriteDialog.addImage(bean)
        })
    }

    private fun saveWriteDay(param: DayParam) {
        // Empty content saves nothing, whichever path called this.
        if (param.content.isEmpty()) {
            return
        }
        val address = mDayAddress.text.toString()
        // Example: an address text of "Hangzhou" is stored as is, while an empty text falls back
        // to the position saved on the current user.
        param.position = if (address.isEmpty()) {
            MyApp.getUser().position
        } else {
            address
        }
        _viewModel.dayAdd(param.toEntity())
    }

    override fun getLayoutId(): Int {
        return R.layout.home_day_punch_fragment
    }

    private fun startGetPosition() {
        // Location is fetched at once only when both coarse and fine permissions are already
        // granted; otherwise both are requested.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            getPosition()
        } else {
            RxPermissions(this)
                    .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(Consumer {
                        // The request emits true only when every requested permission is granted,
                        // so a partial grant fetches nothing.
                        if (it) {
                            getPosition()
                        }
                    })
        }
    }

    private fun getPosition() {
        // A fresh client and option are created on every call.
        val option = AMapLocationClientOption()
        val client = AMapLocationClient(requireContext())
        // Address lookup is needed so the fix carries a city, and a single fix is requested rather
        // than continuous updates.
        option.setNeedAddress(true)
        option.setOnceLocation(true)
        client.setLocationListener(object : AMapLocationListener {
            override fun onLocationChanged(location: AMapLocation) {
                Logg.d("=========>Address position-->city=%s", location.getCity())
                Logg.d("=========>Address position-->code=%s,info=%s", location.getErrorCode(), location.getErrorInfo())
                // A failed fix keeps the shown address and the stored position.
                if (location.errorCode != 0) return
                // Only the city is shown, and the same value is written into the stored user so
                // later saves can fall back to it.
                mDayAddress.setText(location.city)
                val user: UserLocal = MyApp.getUser()
                user.position = location.city
                MyApp.setUser(user)
            }
        })
        // Mode and interval are set before the option is passed to the client and location starts.
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving
        option.interval = 10000L
        client.setLocationOption(option)
        client.startLocation()
    }
}
