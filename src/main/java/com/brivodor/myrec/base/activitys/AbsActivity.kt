/*
 * Gives activities a common skeleton. onCreate passes the intent extras to initArgs, sets the
 * shared base layout and shows its top bar, whose left button goes back. It then puts the subclass
 * content into the container that initParentLayout returns and calls initView. Error, message and
 * loading requests go through a lazily created ShowDelegate. initViewModel wires a view model's
 * error, message and loading LiveData to those same methods, so they are shown with no further
 * code.
 */
package com.brivodor.myrec.base.activitys

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.jaeger.library.StatusBarUtil
import com.brivodor.myrec.R
import com.brivodor.myrec.base.IShow
import com.brivodor.myrec.base.IView
import com.brivodor.myrec.base.ShowDelegate
import com.brivodor.myrec.base.viewmodel.BaseViewModel
import com.brivodor.myrec.ui.widget.Topbar

/**
 * ActivityFragments父类
 */
abstract class AbsActivity : AppCompatActivity(), IView, IShow {

    //topbar指针
    override lateinit var topbar: Topbar

    //展示代理
    private val mShowDelegate by lazy { ShowDelegate(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras are handed over before any view exists. Missing extras become an empty Bundle, so
        // initArgs never receives null.
        initArgs(intent.extras ?: Bundle())
        setContentView(R.layout.base_activity)
        setStatusBar(Color.WHITE)

        // topbar is lateinit and must be assigned before initView runs, since subclasses such as
        // the search screen change it there.
        topbar = findViewById(R.id.base_topbar)
        topbar.visibility = View.VISIBLE
        topbar.setLeft(View.OnClickListener {
            onBackPressed()
        })
        val parentLayout = initParentLayout(findViewById(R.id.base_framelayout))
        val inflater = LayoutInflater.from(this)
        //如果是Binding布局
        val view = initBindLayout(inflater) ?: initNormalLayout(inflater)
        // A null from initBindLayout falls back to initNormalLayout. The chosen view is added to
        // the container from initParentLayout.
        parentLayout.addView(view)
        // initView gets null here, unlike in AbsFragment, so activity code looks views up on the
        // activity itself.
        initView(null)
    }

    /**
     * 设置状态栏
     */
    open fun setStatusBar(color:Int) {
        StatusBarUtil.setColorNoTranslucent(this, color)
        StatusBarUtil.setLightMode(this)
    }

    override fun showError(throwable: Throwable) {
        mShowDelegate.showError(throwable)
    }

    override fun showMsg(msg: String) {
        mShowDelegate.showMsg(msg)
    }

    override fun showLoading(isShow: Boolean) {
        mShowDelegate.showLoading(isShow)
    }

    fun <T : BaseViewModel> initViewModel(clz: Class<T>): T {
        // NewInstanceFactory builds the view model with its no-argument constructor. Later calls
        // with the same class return the instance already stored for this activity.
        val viewModel = ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(clz)
        // The activity is the lifecycle owner, so updates reach the show methods only while it is
        // started and stop when it is destroyed.
        viewModel.error.observe(this, Observer<Throwable> { error -> showError(error) })
        viewModel.message.observe(this, Observer { message ->
            showMsg(message)
        })
        viewModel.loading.observe(this, Observer { isLoading -> showLoading(isLoading) })
        return viewModel
    }
}
