/*
 * Gives fragments the same skeleton as the activity base. It inflates the same base layout, keeps
 * its top bar hidden, adds the subclass content to the container and returns the root view.
 * initArgs gets the arguments in onCreate, before onCreateView runs. Show requests are forwarded
 * to the host activity, so the fragment must be attached to an AbsActivity. Two helpers wire
 * error, message and loading LiveData to those forwards: one for a view model scoped to the
 * fragment and one shared with the activity.
 */
package com.brivodor.myrec.base.activitys

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.brivodor.myrec.R
import com.brivodor.myrec.base.IShow
import com.brivodor.myrec.base.IView
import com.brivodor.myrec.base.viewmodel.BaseViewModel
import com.brivodor.myrec.ui.widget.Topbar

/**
 * ActivityFragments父类
 */
abstract class AbsFragment : Fragment(), IView, IShow {

    //topbar指针
    override lateinit var topbar: Topbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArgs(arguments ?: Bundle())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.base_activity, container, false)

        topbar = rootView.findViewById(R.id.base_topbar)
        // The top bar is still assigned, so a subclass can make it visible, but it starts gone.
        topbar.visibility = View.GONE

        val parentLayout = initParentLayout(rootView)
        val view = initBindLayout(inflater) ?: initNormalLayout(inflater)
        parentLayout.addView(view)
        // initView gets the inflated root, so subclasses can find views on it before it is
        // attached.
        initView(rootView)
        return rootView
    }

    /**
     * requireActivity throws when the fragment is detached. The cast throws ClassCastException
     * when the host is not an AbsActivity.
     */
    override fun showError(throwable: Throwable) {
        (requireActivity() as AbsActivity).showError(throwable)
    }

    override fun showMsg(msg: String) {
       (requireActivity()  as AbsActivity).showMsg(msg)
    }

    override fun showLoading(isShow: Boolean) {
        (requireActivity() as AbsActivity).showLoading(isShow)
    }

    fun <T : BaseViewModel> initViewModel(clz: Class<T>): T {
        val viewModel = ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(clz)
        // The observers use the fragment, not its view lifecycle, as owner, so they stay
        // registered until the fragment itself is destroyed.
        viewModel.error.observe(this, Observer<Throwable> { error -> showError(error) })
        viewModel.message.observe(this, Observer<String> { message ->
            showMsg(message)
        })
        viewModel.loading.observe(this, Observer<Boolean> { isLoading -> showLoading(isLoading) })
        return viewModel
    }

    /**
     * 与activity共享viewModel
     */
    fun <T : BaseViewModel> initViewModelByActivity(clz: Class<T>): T {
        // Scoping to the activity returns the same instance the activity and its other fragments
        // get for this class. The observers added here still follow this fragment's lifecycle.
        val viewModel = ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(clz)
        viewModel.error.observe(this, Observer<Throwable> { error -> showError(error) })
        viewModel.message.observe(this, Observer<String> { message ->
            showMsg(message)
        })
        viewModel.loading.observe(this, Observer<Boolean> { isLoading -> showLoading(isLoading) })
        return viewModel
    }
}
