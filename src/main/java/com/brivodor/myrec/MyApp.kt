/*
 * Holds startup work and shared state behind Tinker: App loads this class as its delegate,
 * onBaseContextAttached installs MultiDex and the Tinker hook, and onCreate then initializes the
 * libraries in order. The companion object keeps the Application, a cached user read from
 * key-value storage, and language and tag settings whose functions act as both setter and getter.
 * One foreground listener, switched on through lifeCallBack(true), opens PatterLockCheckActivity
 * each time the app comes to the foreground while patterPwd is non-empty.
 */
package com.brivodor.myrec

import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.multidex.MultiDex
import androidx.work.Configuration
import androidx.work.WorkManager
import com.facebook.stetho.Stetho
import com.mob.MobSDK
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.tencent.mmkv.MMKV
import com.tencent.tinker.entry.DefaultApplicationLike
import com.brivodor.myrec.app.ForegroundCallbacks
import com.brivodor.myrec.app.user.PatterLockCheckActivity
import com.brivodor.myrec.app.user.model.TagBean
import com.brivodor.myrec.app.user.model.UserLocal
import com.brivodor.myrec.utils.JsonUtils
import com.brivodor.myrec.utils.KVUtils

class MyApp(
    app: Application,
    tinkerFlags: Int,
    tinkerLoadVerifyFlag: Boolean,
    applicationStartElapsedTime: Long,
    applicationStartMillisTime: Long,
    tinkerResultIntent: Intent
) : DefaultApplicationLike(
    app,
    tinkerFlags,
    tinkerLoadVerifyFlag,
    applicationStartElapsedTime,
    applicationStartMillisTime,
    tinkerResultIntent
) {

    override fun onCreate() {
        super.onCreate()
        // Stored first: instance() and the lock listener registered a few lines below both depend
        // on it.
        instance = this.application
        //开启调试工具数据库
        Stetho.initializeWithDefaults(this.application)
        MMKV.initialize(this.application)
        // Explicit initialization here must run before LaunchActivity calls
        // WorkManager.getInstance to queue the upload.
        WorkManager.initialize(this.application, Configuration.Builder().build())
        // 已设置手势密码时，启动即开启回到前台的锁屏检查
        if (getUser().patterPwd.isNotEmpty()) lifeCallBack(true)
        MobSDK.init(this.application, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET")
        //自动更新
        Beta.checkUpgrade(false, false)
        //错误监控
        Bugly.init(this.application, "YOUR_BUGLY_APP_ID", false)
    }


    override fun onBaseContextAttached(base: Context) {
        super.onBaseContextAttached(base)
        MultiDex.install(base)
        // you must install multiDex whatever tinker is installed!
        Beta.installTinker(this)
    }

    fun registerActivityLifecycleCallback(callbacks: Application.ActivityLifecycleCallbacks) {
        application.registerActivityLifecycleCallbacks(callbacks)
    }

    companion object {
        private const val USER_TAG = "UserLocal"

        private var instance: Application? = null
        /**
         * The !! throws NullPointerException if this is called before onCreate has stored the
         * Application.
         */
        fun instance(): Application {
            return instance!!
        }

        /**
         * 获取 用户缓存
         */
        private val userLocal: UserLocal by lazy {
            // Read once, on first access, and never reloaded afterwards; if nothing is stored
            // under USER_TAG, a default UserLocal is used.
            KVUtils.getParcelable(
                USER_TAG,
                UserLocal::class.java
            ) ?: UserLocal()
        }

        /**
         * 获取用户对象
         */
        fun getUser(): UserLocal {
            return userLocal
        }

        /**
         * JvmName keeps the property's generated JVM accessors from clashing with the getUser and
         * setUser functions, which have the same signatures.
         */
        var user: UserLocal
            @JvmName("userProperty") get() = getUser()
            @JvmName("userProperty") set(value) = setUser(value)

        /**
         * 设置用户对象
         */
        fun setUser(user: UserLocal) {
            // What is persisted is userLocal.copy(user), not the passed object itself.
            KVUtils.putParcelable(USER_TAG, userLocal.copy(user))
        }

        /**
         * Works as both setter and getter: a non-negative index is saved first, then the stored
         * LANG value is read back with 0 as the default, so language() only reads.
         */
        fun language(index: Int = -1): Int {
            if (index > -1) {
                KVUtils.put("LANG", index)
            }
            return KVUtils.get("LANG", 0) as Int
        }

        fun tags(tags: List<TagBean>? = null): List<TagBean> {
            // Only a non-empty list is saved, as JSON; null or an empty list leaves the stored
            // tags unchanged, so tags(emptyList()) returns the saved list.
            if (tags.isNullOrEmpty().not()) {
                KVUtils.put("TAGS", JsonUtils.toJson(tags!!))
            }
            val str = KVUtils.get("TAGS", "") as String
            Log.d("Service", str)
            // An empty stored string, the default when nothing is saved, yields an empty list
            // without parsing.
            return if (str.isEmpty()) emptyList() else JsonUtils.toList(str, TagBean::class.java)
        }

        fun lifeCallBack(isShow: Boolean) {
            if (isShow) {
                // Passes the same shared listener object each time this is called with true.
                ForegroundCallbacks.get(instance).addListener(lifeCallBack)
            } else {
                ForegroundCallbacks.clear()
            }
        }

        private val lifeCallBack = object : ForegroundCallbacks.Listener {
            override fun onBecameForeground() {
                // Checks patterPwd on every foreground event, so once the password is cleared no
                // lock screen opens even though the listener stays registered.
                if (getUser().patterPwd.length > 0) {
                    Intent(instance, PatterLockCheckActivity::class.java).apply {
                        // Needed because the activity is started from the Application context, not
                        // from an Activity.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        instance?.startActivity(this)
                    }
                }
            }

            override fun onBecameBackground() {

            }
        }
    }
}
