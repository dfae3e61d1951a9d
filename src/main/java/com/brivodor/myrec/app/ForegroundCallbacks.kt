package com.brivodor.myrec.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle

/**
 * Tells its listeners when the app goes from no started activity to a started one (foreground)
 * and back (background). One shared instance registers itself on the Application at the first
 * get() that passes one.
 */
class ForegroundCallbacks private constructor() : Application.ActivityLifecycleCallbacks {

    interface Listener {
        fun onBecameForeground()
        fun onBecameBackground()
    }

    private val listeners = ArrayList<Listener>()

    /**
     * Activities started since registration. The app counts as in the background until one starts,
     * so a new start comes to the foreground too. The launcher's splash only hands on to the first
     * screen, which is the one that counts, so that what a listener starts stays on top of it.
     */
    private val startedActivities = HashSet<Activity>()
    private var isForeground = false
    private var isRegistered = false

    fun addListener(listener: Listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities.add(activity)
        if (!isForeground && !activity.intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            isForeground = true
            ArrayList(listeners).forEach { it.onBecameForeground() }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities.remove(activity)
        // A rotation stops and restarts the activity without leaving the app.
        if (startedActivities.isEmpty() && isForeground && !activity.isChangingConfigurations) {
            isForeground = false
            ArrayList(listeners).forEach { it.onBecameBackground() }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    companion object {
        private var instance: ForegroundCallbacks? = null

        @JvmStatic
        fun get(application: Application?): ForegroundCallbacks {
            val callbacks = instance ?: ForegroundCallbacks().also { instance = it }
            if (!callbacks.isRegistered && application != null) {
                application.registerActivityLifecycleCallbacks(callbacks)
                callbacks.isRegistered = true
            }
            return callbacks
        }

        /**
         * Removes every listener; the callbacks stay registered.
         */
        @JvmStatic
        fun clear() {
            instance?.listeners?.clear()
        }
    }
}
