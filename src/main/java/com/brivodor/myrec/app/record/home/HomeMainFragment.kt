/*
 * Home screen container that wires four child fragments declared in its layout to a view model
 * obtained through initViewModelByActivity. Slides on the custom frame layout are passed to the
 * view model as a day position, and homeInit runs on every resume. A soft keyboard listener is
 * registered in onStart and removed in onStop. It hides the matter and seek panels while the
 * keyboard is up and shows them again when it closes, leaving the top and punch fragments as they
 * are.
 */
package com.brivodor.myrec.app.record.home

import android.view.View

import com.brivodor.myrec.R
import com.brivodor.myrec.app.record.home.vm.HomeMainViewModel
import com.brivodor.myrec.base.activitys.BaseFragment
import com.brivodor.myrec.ui.widget.CustomFrameLayout
import com.brivodor.myrec.ui.widget.SoftKeyBoardListener

class HomeMainFragment : BaseFragment() {

    private lateinit var mMatterNoteFragment: HomeMatterFragment

    private lateinit var mSeekFragment: HomeSeekFragment

    private lateinit var mPunchFragment: HomePunchFragment

    private lateinit var mTopFragment: HomeTopFragment

    override fun getLayoutId(): Int  = R.layout.home_main_fragment

    private val _viewModel by lazy { initViewModelByActivity(HomeMainViewModel::class.java) }

    private lateinit var mFrameLayout:CustomFrameLayout

    override fun onResume() {
        super.onResume()
        _viewModel.homeInit()
    }

    override fun initView(view: View?) {
        val layout = view?.findViewById<CustomFrameLayout>(R.id.home_layout)
        // Without home_layout, the child references stay unset, yet selectDate and the keyboard
        // handlers read them.
        if(layout == null) return
        this.mFrameLayout = layout
        // findFragmentById returns null for an id it cannot find, and the non-null cast then
        // throws.
        mTopFragment = childFragmentManager.findFragmentById(R.id.home_top) as HomeTopFragment
        mMatterNoteFragment = childFragmentManager.findFragmentById(R.id.home_matter) as HomeMatterFragment
        mSeekFragment = childFragmentManager.findFragmentById(R.id.home_seek) as HomeSeekFragment
        mPunchFragment = childFragmentManager.findFragmentById(R.id.home_punch) as HomePunchFragment

        mFrameLayout.setSlideListener(object : CustomFrameLayout.SlideListener{

            override fun onSlide(position: Int) {
                _viewModel.slideDay(position)
            }
        })


    }

    private fun showHideFragment(isShow:Boolean){
        // Both panels change in one transaction, and commit schedules it instead of applying it at
        // once.
        childFragmentManager.beginTransaction().run {
            if(isShow){
                show(mMatterNoteFragment)
                show(mSeekFragment)
            }
            else{
                hide(mMatterNoteFragment)
                hide(mSeekFragment)
            }

            commit()
        }
    }

    override fun onStart() {
        super.onStart()
        SoftKeyBoardListener.setListener(requireActivity(), object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                // 键盘显示
                showHideFragment(false)
            }

            override fun keyBoardHide(height: Int) {
                // 键盘隐藏
                showHideFragment(true)
            }
        })
    }

    override fun onStop() {
        //移除键盘监听
        SoftKeyBoardListener.removeListener()
        super.onStop()
    }


    fun selectDate(dateTime:Long){
        mTopFragment.selectDate(dateTime)
    }

}
