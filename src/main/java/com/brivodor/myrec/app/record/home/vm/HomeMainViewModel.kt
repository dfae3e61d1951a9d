/*
 * Backs the home screen for one selected day. It holds the current day as a millisecond timestamp,
 * and homeInit fetches that day's home data, then splits the response across several LiveData
 * fields that the screen observes. showDay and slideDay change the timestamp and then reload, so
 * later requests that read mCurrentDay, including dayAdd, target the day last shown. Punch,
 * seek-level, upload and diary requests go through the other repositories. Each is subscribed with
 * an AppSingleOb bound to this view model, and each reports back through a posted LiveData value
 * or showMsg.
 */
package com.brivodor.myrec.app.record.home.vm

import androidx.lifecycle.MutableLiveData
import com.brivodor.myrec.app.record.HomeData
import com.brivodor.myrec.app.record.HomePunch
import com.brivodor.myrec.app.record.day.DayEntity
import com.brivodor.myrec.app.record.day.DayRespository
import com.brivodor.myrec.app.record.home.repo.HomeRespository
import com.brivodor.myrec.app.record.matter.model.MatterEntity
import com.brivodor.myrec.app.record.note.model.NoteEntity
import com.brivodor.myrec.app.record.seek.SeekMainBean
import com.brivodor.myrec.app.record.seek.SeekRespository
import com.brivodor.myrec.app.user.resp.FileRespository
import com.brivodor.myrec.base.viewmodel.BaseViewModel
import com.brivodor.myrec.http.AppSingleOb
import com.brivodor.myrec.http.HttpResp
import com.brivodor.myrec.http.HttpRespAny
import com.brivodor.myrec.http.NetworkUtils
import com.brivodor.myrec.utils.AppDateUtils
import java.io.File
import java.util.Date

class HomeMainViewModel : BaseViewModel() {

    /**
     * Each repository is fetched on first use rather than when the view model is built.
     */
    private val _homeService by lazy { HomeRespository.get() }
    private val _dayService by lazy { DayRespository.get() }
    private val _seekService by lazy { SeekRespository.get() }
    private val _fileService by lazy { FileRespository.get() }

    val homeData = MutableLiveData<HomeData>()
    val fileUploadResult = MutableLiveData<String>()

    val noteListResult = MutableLiveData<List<NoteEntity>>()
    val matterListResult = MutableLiveData<List<MatterEntity>>()
    val seekListResult = MutableLiveData<List<SeekMainBean>>()
    val punchResult = MutableLiveData<List<HomePunch>>()
    val dayResult = MutableLiveData<DayEntity>()

    /**
     * Starts at the moment the view model is created. showDay, slideDay, homeInit and dayAdd all
     * read or change it.
     */
    private var mCurrentDay: Long = Date().time
    /**
     * One day in milliseconds, which is 86,400,000 and fits in an Int.
     */
    private val mADayTime: Int = 24 * 60 * 60 * 1000

    val punchClockResult = MutableLiveData<Boolean>()

    fun showDay(timeStamp: Long) {
        this.mCurrentDay = timeStamp
        homeInit()
    }

    /**
     * Moves by whole days. An index of 1 adds 86,400,000 ms, -1 goes back one day, and the default
     * 0 just reloads the current day.
     */
    fun slideDay(index: Int = 0) {
        this.mCurrentDay += (index * mADayTime).toLong()
        homeInit()
    }

    /**
     * Results are sent with postValue, so observers receive them on the main thread whichever
     * thread the subscription delivers on.
     */
    fun homeInit() {
        _homeService.home(AppDateUtils.formatYMD(mCurrentDay))
            .subscribe(object : AppSingleOb<HomeData>(this@HomeMainViewModel) {
                override fun onData(t: HomeData) {
                    matterListResult.postValue(t.matterBankList)
                    noteListResult.postValue(t.noteList)
                    initSeekList(t.quotaDateList, t.monQuota)
                    punchResult.postValue(t.summaryClockList)
                    homeData.postValue(t)
                    // A diary whose time is 0 gets the displayed day's timestamp before it is
                    // posted.
                    if (t.diary.diaryTime == 0L) {
                        t.diary.diaryTime = mCurrentDay
                    }
                    dayResult.postValue(t.diary)
                }
            })
    }

    private fun initSeekList(seeks: MutableList<SeekMainBean>?, mon: SeekMainBean) {
        // With no daily entries nothing is posted, so seekListResult keeps its previous list and
        // the monthly entry is not shown either.
        if (seeks == null || seeks.isEmpty()) {
            return
        }
        var list = ArrayList<SeekMainBean>()
        // Always three daily entries (padded with empty beans), followed by the monthly one
        repeat(3) {
            // For example, two daily entries give seeks[0], seeks[1], an empty bean from the
            // caught index error, and then mon, which is four items. A fourth daily entry would be
            // dropped.
            try {
                list.add(seeks[it])
            } catch (e: Exception) {
                list.add(SeekMainBean())
            }
        }
        list.add(mon)
        seekListResult.postValue(list)
    }

    fun weather(wea: String, date: String) {
        _homeService.weather(wea, date)
            .subscribe(object : AppSingleOb<HttpResp>(this@HomeMainViewModel) {
                override fun onData(t: HttpResp) {
                }
            })
    }

    /**
     * notPunched picks the request: true records a punch and false cancels it. Both use
     * getTheDay() rather than mCurrentDay, and both post the server's success flag to
     * punchClockResult.
     */
    fun punch(punchId: Int, notPunched: Boolean) {
        if (notPunched)
            _homeService.punch(punchId, AppDateUtils.getTheDay())
                .subscribe(object : AppSingleOb<HttpResp>(this@HomeMainViewModel) {
                    override fun onData(t: HttpResp) {
                        showMsg(t.resMsg)
                        punchClockResult.postValue(t.seccess)
                    }
                })
        else
            _homeService.punchCancel(punchId, AppDateUtils.getTheDay())
                .subscribe(object : AppSingleOb<HttpResp>(this@HomeMainViewModel) {
                    override fun onData(t: HttpResp) {
                        showMsg(t.resMsg)
                        punchClockResult.postValue(t.seccess)
                    }
                })
    }

    fun updateSeek(id: Int, level: Int) {
        _seekService.setSeek(id, level)
            .subscribe(object : AppSingleOb<HttpResp>(this@HomeMainViewModel) {
                override fun onData(t: HttpResp) {
                    // Only failures are shown to the user, so a successful level change is silent.
                    if (!t.seccess)
                        showMsg(t.resMsg)
                }
            })
    }


    fun uploadFile(file: File) {
        // When offline, a message is shown and nothing is posted to fileUploadResult.
        if (!NetworkUtils.isConnected()) {
            showMsg("离线无法上传图片")
            return
        }
        _fileService.upload(file)
            .subscribe(object : AppSingleOb<HttpRespAny>(this@HomeMainViewModel) {
                override fun onData(t: HttpRespAny) {
                    fileUploadResult.postValue(t.data)
                }
            })
    }

    fun dayAdd(param: DayEntity, showMsg: Boolean = true) {
        // Overwrites any time the caller set, so the entry is stamped with the currently displayed
        // day.
        param.diaryTime = mCurrentDay
        _dayService.dayAdd(param)
            .subscribe(object : AppSingleOb<HttpResp>(this@HomeMainViewModel) {
                override fun onData(t: HttpResp) {
                    // Passing false saves the entry without showing the confirmation message.
                    if (showMsg)
                        showMsg("记了")
                }
            })
    }

    fun getAllDay() {
        _dayService.dayAll()
    }
}
