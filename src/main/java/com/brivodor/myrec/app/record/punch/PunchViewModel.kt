/*
 * Holds punch-item state for its screens, calling the shared PunchRespository and publishing
 * results through LiveData with postValue. Calls that return the list sort it by ascending index
 * before posting to punchList. Add and update show the server message and post its success flag,
 * while delete shows the message and then refetches the list.
 */
package com.brivodor.myrec.app.record.punch

import androidx.lifecycle.MutableLiveData
import com.brivodor.myrec.base.viewmodel.BaseViewModel
import com.brivodor.myrec.http.AppSingleOb
import com.brivodor.myrec.http.HttpResp
import java.util.Collections

/**
 * description: 按 index 升序排列打卡项
 *
 */
val comparatorPunch = Comparator<PunchBean> { bean, bean1 ->
    if (bean.index > bean1.index) 1 else if (bean.index == bean1.index) 0 else -1
}

internal class PunchViewModel : BaseViewModel() {

    private val _punchService: PunchRespository by lazy {
        PunchRespository.get()
    }

    //打卡列表
    val punchList = MutableLiveData<List<PunchBean>>()

    //添加结果
    val addPunchResult = MutableLiveData<Boolean>()

    //修改结果
    val updatePunchResult = MutableLiveData<Boolean>()


    /**
     * 获取打卡列表并按 index 排序
     */
    fun initPunch() {
        _punchService.getPunch().subscribe(object : AppSingleOb<List<PunchBean>>(this) {
            override fun onData(t: List<PunchBean>) {
                // Sorts the received list in place; Collections.sort is stable, so items with
                // equal index keep server order, and indexes 3, 1, 2 become 1, 2, 3.
                Collections.sort(t, comparatorPunch)
                punchList.postValue(t)
            }
        })
    }

    /**
     * 添加打卡项
     */
    fun addPunch(title: String, icon: Int) {
        _punchService.add(title, icon).subscribe(object : AppSingleOb<HttpResp>(this) {
            override fun onData(t: HttpResp) {
                showMsg(t.resMsg)
                // The activity observing this finishes on the value whether it is true or false.
                addPunchResult.postValue(t.seccess)
            }
        })
    }

    /**
     * 向上移动或者置顶
     */
    fun upPunch(id: Int) {
        _punchService.upPunch(id).subscribe(object : AppSingleOb<List<PunchBean>>(this) {
            override fun onData(t: List<PunchBean>) {
                // Move-up returns the full latest list, so it is sorted and posted the same way as
                // initPunch.
                Collections.sort(t, comparatorPunch)
                punchList.postValue(t)
            }
        })
    }

    /**
     * 删除打卡项
     */
    fun deletePunch(id: Int) {
        _punchService.deletePunch(id).subscribe(object : AppSingleOb<HttpResp>(this) {
            override fun onData(t: HttpResp) {
                //删除后再刷新
                showMsg(t.resMsg)
                // Refetching makes punchList reflect the deletion instead of editing the current
                // list locally.
                initPunch()
            }
        })
    }

    /**
     * 修改打卡项
     */
    fun updatePunch(punch: PunchBean) {
        _punchService.updatePunch(punch).subscribe(object : AppSingleOb<HttpResp>(this) {
            override fun onData(t: HttpResp) {
                showMsg(t.resMsg)
                updatePunchResult.postValue(t.seccess)
            }
        })
    }

}
