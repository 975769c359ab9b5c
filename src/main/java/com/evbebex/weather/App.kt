/*
 * Sets up the application process: Dagger injection, shared preferences, WorkManager, the ad SDKs
 * and delayed background jobs, but only when running in the main process. In any other process
 * onCreate returns early, so instance, the ad setup and the ready flag are left untouched there.
 * DaggerApplication injects fields during super.onCreate, which is why firebaseConfigRepository
 * can be used right after it. The memory callbacks hand cache trimming to Glide, and a forever
 * observer pushes VIP status changes into both ad managers.
 */
package com.evbebex.weather

import android.Manifest
import android.app.ActivityManager
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.multidex.MultiDex
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.evbebex.ad.manager.Configuration
import com.evbebex.ad.manager.MyToolsAd
import com.evbebex.commonutil.Utils
import com.evbebex.weather.ads.AdController
import com.evbebex.weather.injection.AppComponent
import com.evbebex.weather.injection.AppComponentImpl
import com.evbebex.weather.extensions.delayRun
import com.evbebex.weather.repository.FirebaseRepository
import com.evbebex.weather.service.NotificationService
import com.evbebex.weather.service.brief.DailyBriefWeatherService
import com.evbebex.weather.settings.AppSettings
import com.evbebex.weather.support.AnalyticsTracker
import com.evbebex.weather.vip.Vip
import com.evbebex.weather.work.WeatherWorkScheduler
import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication
import javax.inject.Inject
import weatherforecast.pro.weather.radar.R

class App : DaggerApplication() {

    @Inject
    lateinit var firebaseConfigRepository: FirebaseRepository

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        // Builds the injector and keeps it in appComponent only when it is an AppComponent;
        // otherwise appComponent stays null.
        return AppComponentImpl.newBuilder().create(this).also { appComponent = it as? AppComponent }
    }

    var appComponent: AppComponent? = null
        private set

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex.install has to run right after the base context is attached, before any class
        // from a secondary dex file is loaded.
        MultiDex.install(this)
    }

    companion object {
        /**
         * Assigned only in onCreate of the main process; reading it earlier, or in another
         * process, throws UninitializedPropertyAccessException.
         */
        lateinit var instance: App
            private set

        /**
         * Set to true at the end of onCreate, after the ad setup has started; setInitialized lets
         * other code overwrite it.
         */
        private var ready = false

        fun setInitialized(value: Boolean){
            ready = value
        }

        fun isInitialized() = ready

    }

    val hasLocationPermission: Boolean
        get() = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * Starts the ad SDKs and passes the current Vip.isVip() value as the no-ad flag to both ad
     * managers; later VIP changes reach them through BlockAdsObserver.
     */
    fun initAd() {
        MobileAds.initialize(this)
        MobileAds.setAppMuted(true)
        // Initialize the Audience Network SDK
        AudienceNetworkAds.initialize(this)
        AdController.init(
            this,
            Vip.isVip(),
            true
        )


        MyToolsAd.init(
            Configuration.Builder()
                .context(this)
                .admobAppId(getString(R.string.admob_app_id))
                .isNoAd(Vip.isVip())
                .build()
        )

        AdSettings.setVideoAutoplay(false)
    }

    val isAppForeground: Boolean
        get() {
            // A missing ActivityManager counts as not in the foreground.
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager? ?: return false
            val runningAppPocesses = activityManager.runningAppProcesses
            if (runningAppPocesses != null && runningAppPocesses.size != 0) {
                // Only the first process with foreground importance is checked, and the result is
                // whether that process carries this app's package name; foreground entries later
                // in the list are never looked at.
                for (processInfo in runningAppPocesses) {
                    if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return processInfo.processName == this.packageName
                    }
                }
                return false
            } else {
                return false
            }
        }

    val isMainProcess: Boolean
        get() {
            var result = false
            // Matches this pid against a fixed process name, so any process with a different name
            // gives false.
            val manager = this.getSystemService(ACTIVITY_SERVICE) as ActivityManager
            var processInfos = manager.runningAppProcesses
            val mainProcessId = android.os.Process.myPid()
            // If runningAppProcesses is null, the loop throws, the catch prints it, and the result
            // stays false.
            try {
                for (info in processInfos) {
                    if (info.pid == mainProcessId) {
                        if ("weatherforecast.pro.weather.radar" == info.processName) {
                            result = true
                            break
                        }
                    }
                }
            } catch (e : Exception) {
                e.printStackTrace()
            }
            return result
        }

    val preferences: SharedPreferences by lazy {
        getSharedPreferences("com.weather.channel.shared.preferences",
            MODE_PRIVATE
        )
    }

    fun recordLocationPermission(){
        try {
            // apply writes asynchronously; this flag later gates the remote update that onCreate
            // enqueues.
            preferences.edit().putBoolean("record_location_permisson", true).apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    val isRecordLocationPermission: Boolean
        get() {
            // Falls back to true when reading fails, so onCreate still enqueues the location-based
            // remote update.
            return try {
                preferences.getBoolean("record_location_permisson", false)
            } catch (e: Exception) {
                true
            }
        }



    override fun onCreate() {
        super.onCreate()

        // Other processes skip all of the setup below, including instance and ready.
        if (!isMainProcess) {
            return
        }

        instance = this
        Utils.initialize(this)
        AppSettings.init()

        AnalyticsTracker.instance.initialize(this)

        firebaseConfigRepository.init()


        try {
            // Initializes WorkManager manually with a scheduler limit of 99. If it was already
            // initialized this throws, the catch swallows it, and pruneWork is skipped as well.
            WorkManager.initialize(
                this,
                androidx.work.Configuration.Builder().setMaxSchedulerLimit(
                    99
                ).build()
            )
            // pruneWork removes finished work records from WorkManager's database.
            WorkManager.getInstance(this).pruneWork()
        }catch (ignored : Exception){ }
        catch (o :  OutOfMemoryError){
            System.gc()
        }

        delayRun(Runnable {
            NotificationService.startNotificationService(this)
        }, 3000)


        // Five seconds after launch: a remote update only if location permission was recorded,
        // then the periodic tasks, then the daily brief if it is enabled.
        delayRun(Runnable {
            if (isRecordLocationPermission) {
                WeatherWorkScheduler.INSTANCE.enqueueRemoteUpdate(false, false)
            }
            WeatherWorkScheduler.INSTANCE.schedulePeriodicTasks()
            if (AppSettings.isBriefingEnabled()) {
                DailyBriefWeatherService.start(this)
            }
        }, 5000)

        initAd()

        ready = true

        // observeForever is never undone, so this observer lives as long as the process and
        // receives every VIP change, plus the current value right away if one is set.
        Vip.vipLiveData.observeForever(BlockAdsObserver.instance)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        try {
            Glide.get(this).clearMemory()
        } catch (ignored: Exception) {
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        try {
            // On TRIM_MEMORY_UI_HIDDEN, Glide's memory cache is cleared fully before trimMemory
            // applies the level.
            if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                Glide.get(this).clearMemory()
            }
            Glide.get(this).trimMemory(level)
        } catch (ignored: Exception) {
        }

    }


}
