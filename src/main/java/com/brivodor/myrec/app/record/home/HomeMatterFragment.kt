/*
 * Shows two lists on a home screen, notes and to-do matters, each with its own empty-state text
 * and a button that opens the full page for that kind of record. Both lists come from a view model
 * obtained through initViewModelByActivity. initView finds the views, attaches the adapters and
 * then observes matterListResult and noteListResult. Every emitted list goes to initMatterList or
 * initNoteList, which switch visibility and refresh the adapter. The lateinit view fields are
 * assigned only in initView, so those two methods must not run before it.
 */
package com.brivodor.myrec.app.record.home

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivodor.myrec.R
import com.brivodor.myrec.app.record.home.adapter.HomeMatterAdapter
import com.brivodor.myrec.app.record.home.adapter.HomeNoteAdapter
import com.brivodor.myrec.app.record.home.vm.HomeMainViewModel
import com.brivodor.myrec.app.record.matter.MatterMainActivity
import com.brivodor.myrec.app.record.matter.model.MatterEntity
import com.brivodor.myrec.app.record.note.NoteMainActivity
import com.brivodor.myrec.app.record.note.model.NoteEntity
import com.brivodor.myrec.base.activitys.BaseFragment

class HomeMatterFragment : BaseFragment() {

    /**
     * Created on first access, which happens in initView when the observers are registered.
     */
    private val _viewModel: HomeMainViewModel by lazy {
        initViewModelByActivity(HomeMainViewModel::class.java)
    }

    /**
     * Both adapters are attached to their RecyclerViews in initView and afterwards only receive
     * rows through setNewData.
     */
    private val _noteAdapter: HomeNoteAdapter by lazy { HomeNoteAdapter() }
    private val _matterAdapter: HomeMatterAdapter by lazy { HomeMatterAdapter() }

    private lateinit var mNotesLayout: FrameLayout
    private lateinit var mNotesList: RecyclerView
    private lateinit var mNotesEmpty: TextView
    private lateinit var mNotesBtn: View

    private lateinit var mMatterLayout: FrameLayout
    private lateinit var mMatterList: RecyclerView
    private lateinit var mMatterEmpty: TextView
    private lateinit var mMatterBtn: View

    override fun getLayoutId(): Int {
        return R.layout.home_matter_note_fragment
    }

    override fun initView(contentView: View?) {
        // Without a content view nothing is bound, and every lateinit view field stays unset.
        if (contentView == null) return

        //初始化控件
        mNotesLayout = contentView.findViewById(R.id.notes_layout)
        mNotesList = contentView.findViewById(R.id.notes_list)
        mNotesEmpty = contentView.findViewById(R.id.notes_empty)
        mNotesBtn = contentView.findViewById(R.id.notes_btn)

        mMatterLayout = contentView.findViewById(R.id.matter_layout)
        mMatterList = contentView.findViewById(R.id.matter_list)
        mMatterEmpty = contentView.findViewById(R.id.matter_empty)
        mMatterBtn = contentView.findViewById(R.id.matter_btn)

        //初始化列表
        mMatterList.layoutManager = LinearLayoutManager(requireContext())
        mMatterList.adapter = _matterAdapter
        mNotesList.layoutManager = LinearLayoutManager(requireContext())
        mNotesList.adapter = _noteAdapter

        //打开笔记页
        mNotesBtn.setOnClickListener {
            startActivity(Intent(requireActivity(), NoteMainActivity::class.java))
        }

        //打开代办事项页
        mMatterBtn.setOnClickListener {
            startActivity(Intent(requireActivity(), MatterMainActivity::class.java))
        }

        //注册数据变化
        _viewModel.matterListResult.observe(this, object : Observer<List<MatterEntity>> {
            override fun onChanged(matterList: List<MatterEntity>) {
                initMatterList(matterList)
            }
        })

        _viewModel.noteListResult.observe(this, object : Observer<List<NoteEntity>> {
            override fun onChanged(noteList: List<NoteEntity>) {
                initNoteList(noteList)
            }
        })
    }

    /**
     * 初始化记事列表
     *
     */
    private fun initNoteList(noteList: List<NoteEntity>) {
        // An empty list shows the placeholder and hides the RecyclerView without touching the
        // adapter, so old rows stay in it while hidden. For example, going from three notes to
        // none leaves three rows in the adapter but none visible.
        if (noteList.isNullOrEmpty()) {
            mNotesEmpty.visibility = View.VISIBLE
            mNotesList.visibility = View.GONE
        } else {
            mNotesEmpty.visibility = View.GONE
            mNotesList.visibility = View.VISIBLE
            // setNewData swaps the rows and notifyDataSetChanged redraws them all, with no
            // per-item diffing.
            _noteAdapter.setNewData(noteList)
            _noteAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 更新代办视图
     *
     * @param matterList
     */
    private fun initMatterList(matterList: List<MatterEntity>) {
        // Mirrors initNoteList for to-do matters: an empty list shows the placeholder, and
        // otherwise the list is shown and fully replaced.
        if (matterList.isNullOrEmpty()) {
            mMatterEmpty.visibility = View.VISIBLE
            mMatterList.visibility = View.GONE
        } else {
            mMatterEmpty.visibility = View.GONE
            mMatterList.visibility = View.VISIBLE
            _matterAdapter.setNewData(matterList)
            _matterAdapter.notifyDataSetChanged()
        }
    }

}
