/*
 * Keeps an ongoing weather notification alive as a foreground service and redraws it whenever
 * cached weather data or display settings change. onCreate registers a screen on/off receiver and
 * subscribes to LiveData from ApiCache and AppSettings. Each observer stores its value in a field
 * and calls showNotification, which renders only once current conditions, hourly and daily
 * forecasts and location are all present. On Android O and later, onStartCommand first posts a
 * placeholder notification under NOTIFICATION_ID, and the provider-built notification later
 * replaces it under the same id. The companion object keeps the running instance so other code can
 * start, refresh or stop the service.
 */
package com.evbebex.weather.service

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.evbebex.ad.R
import com.evbebex.weather.App
import com.evbebex.weather.ApiCache
import com.evbebex.weather.broadcast.UpdateBoardcastReceiver
import com.evbebex.weather.model.Resource
import com.evbebex.weather.settings.AppSettings
import com.evbebex.weather.service.notification.NotificationProvider
import com.evbebex.weather.service.notification.NotificationProviderFactory
import com.evbebex.weather.support.AnalyticsTracker
import com.evbebex.weather.work.PeriodicTasksWork
import com.evbebex.weatherapi.current.CurrentConditionBean
import com.evbebex.weatherapi.forecast.DailyForecastsBean
import com.evbebex.weatherapi.forecast.HourlyForecastBean
import com.evbebex.weatherapi.locations.LocationBean

import dagger.android.AndroidInjection

class NotificationService : MyLifecycleService() {

    /**
     * Latest values delivered by the ApiCache observers; showNotification returns early until all
     * four are non-null.
     */
    private var currentConditionModel: CurrentConditionBean? = null
    private var hourlyForecastModels: List<HourlyForecastBean>? = null
    private var dailyForecastModel: DailyForecastsBean? = null
    private var locationModel: LocationBean? = null
    private var receiver: BroadcastReceiver? = null
    /**
     * Set to true after the startForeground attempts and false on destroy.
     */
    private var isForeground = false
    private var notificationProvider : NotificationProvider? = null
    /**
     * Style id from AppSettings recorded at the last render; -1 means nothing has been rendered
     * yet.
     */
    private var lastNotificationId = -1
    /**
     * Together with lastUpdateTime, this throttles redraws: a second render for the same location
     * key within 1000 ms is dropped.
     */
    private var lastLocationKey: String? = null
    private var lastUpdateTime: Long = 0L


    private fun closeNotification() {
        try {
            isForeground = false
            stopForeground(true)
            this@NotificationService.stopSelf()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Acts only on API 26 and later. It creates the channel once and posts a minimal, silent
     * placeholder so the service enters the foreground before any weather data has arrived.
     */
    private fun createNotificationChannelAndForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The existence check makes repeated starts cheap, and the settings below apply only
            // when the channel is first created, because Android fixes a channel's sound and
            // vibration after creation.
            if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
                val notificationChannel =
                    NotificationChannel(CHANNEL_ID, "Weather", NotificationManager.IMPORTANCE_DEFAULT)
                notificationChannel.enableLights(false)
                notificationChannel.lightColor = Color.GREEN
                notificationChannel.setShowBadge(false)
                // No sound and no vibration keep the frequent redraws on this channel silent.
                notificationChannel.setSound(null, null)
                notificationChannel.vibrationPattern = null
                notificationChannel.enableVibration(false)
                notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                notificationChannel.enableLights(false)
                notificationManager.createNotificationChannel(notificationChannel)
            }
            // The alert notification of PeriodicTasksWork posts on its own channel.
            PeriodicTasksWork.createAlertChannel(this)
            try {
                startForeground(
                    NOTIFICATION_ID,
                    NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(weatherforecast.pro.weather.radar.R.drawable.icon_weather_notification)
                        .setContentText(getText(R.string.app_name))
                        .setSound(null as Uri?)
                        .setVibrate(null as LongArray?)
                        .setDefaults(0)
                    .setPriority(NotificationCompat.PRIORITY_MIN)
.build()
                )
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
                System.gc()
            }
            // This line follows the catch blocks, so the flag is set even if startForeground
            // threw.
            isForeground = true
        }
    }


    /**
     * The null check keeps repeated calls from registering a second receiver; onDestroy
     * unregisters it and clears the field. Screen on/off broadcasts only reach receivers
     * registered at runtime like this.
     */
    private fun initReceiver() {
        if (receiver == null) {
            receiver = UpdateBoardcastReceiver()
            val notificationFilter = IntentFilter()
            notificationFilter.priority = IntentFilter.SYSTEM_HIGH_PRIORITY
            notificationFilter.addAction(Intent.ACTION_SCREEN_ON)
            notificationFilter.addAction(Intent.ACTION_SCREEN_OFF)
            registerReceiver(receiver, notificationFilter)
        }
    }


    private fun showNotification() {
        try {
            if (!AppSettings.isNotificationEnabled()) return

            if (currentConditionModel == null || hourlyForecastModels == null || dailyForecastModel == null || locationModel == null) return
            // Example: location arrives at t=0 and daily forecasts at t=400 ms for the same key,
            // so the second call returns here. A call at t=1500 ms, or one for a different key,
            // renders.
            if (System.currentTimeMillis() - lastUpdateTime < 1000 && lastLocationKey == locationModel!!.key) return

            lastLocationKey = locationModel!!.key
            lastUpdateTime = System.currentTimeMillis()

            // The stored provider is reused only when its id matches the last rendered style.
            // Otherwise the factory builds one for the current style on CHANNEL_ID.
            val provider = notificationProvider?.takeIf { it.id == lastNotificationId }
                ?: NotificationProviderFactory.INSTANCE.createProvider(this,
                AppSettings.getNotificationStyle(), CHANNEL_ID)
            lastNotificationId = AppSettings.getNotificationStyle()

            val notification = provider.provideNotification(currentConditionModel!!, hourlyForecastModels!!, dailyForecastModel!!, locationModel!!)
            AnalyticsTracker.instance.prepare(this)
            // Using the placeholder's NOTIFICATION_ID replaces that notification instead of adding
            // a second one. Before O this is the first foreground call, because onStartCommand
            // posts no placeholder there.
            startForeground(
                NOTIFICATION_ID,
                notification
            )
            isForeground = true

        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
            System.gc()
        }

    }

    override fun onCreate() {
        // Injection runs before super.onCreate so injected members are ready before any lifecycle
        // work starts.
        AndroidInjection.inject(this)
        super.onCreate()
        instance = this
        initReceiver()
        isForeground = false

        // Observing with the service as lifecycle owner removes these observers on destroy.
        // LiveData also delivers its current value on subscribe, so cached data can render right
        // away.
        ApiCache.currentCondition().observe(this, object : Observer<Resource<CurrentConditionBean>> {
            override fun onChanged(t: Resource<CurrentConditionBean>) {
                // A Resource whose data is null leaves the previous value in place.
                t.data?.also {
                    currentConditionModel = it
                    showNotification()
                }
            }
        })
        ApiCache.hourlyForecasts().observe(this, object : Observer<Resource<List<HourlyForecastBean>>> {
            override fun onChanged(t: Resource<List<HourlyForecastBean>>) {
                t.data?.also {
                    hourlyForecastModels = it
                    showNotification()
                }
            }
        })
        ApiCache.dailyForecasts().observe(this, object : Observer<Resource<DailyForecastsBean>> {
            override fun onChanged(t: Resource<DailyForecastsBean>) {
                t.data?.also {
                    dailyForecastModel = it
                    showNotification()
                }
            }
        })
        ApiCache.location().observe(this, object : Observer<LocationBean> {
            override fun onChanged(t: LocationBean?) {
                // Unlike the other sources, a null location is stored, which blocks rendering
                // until a location arrives again.
                locationModel = t
                showNotification()
            }
        })


        // These settings observers ignore the value and only redraw. A change within 1000 ms of a
        // render for the same location is still dropped by the throttle.
        AppSettings.displaySettingLiveData().observe(this, object : Observer<Int> {
            override fun onChanged(t: Int?) {
                showNotification()

            }
        })
        AppSettings.unitSettingLiveData().observe(this, object : Observer<Int> {
            override fun onChanged(t: Int?) {
                showNotification()
            }
        })
        AppSettings.formatSettingLiveData().observe(this, object : Observer<Int> {
            override fun onChanged(t: Int?) {
                showNotification()
            }
        })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clearing the instance turns refreshNotification into a no-op once the service is gone.
        instance = null
        isForeground = false
        try {
            if (receiver != null) {
                unregisterReceiver(receiver)
                receiver = null
            }

        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
            System.gc()
        }

        AnalyticsTracker.instance.setContext(this)
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // With START_STICKY, a restart delivers a null intent. Before O, that restart skips the
        // foreground step and stays sticky.
        if (intent == null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return START_STICKY
        }
        // A start intent carrying stopAction stops the service instead of posting the placeholder.
        if (intent != null && intent.action != null && intent.action == stopAction){
            this@NotificationService.stopSelf()
            return super.onStartCommand(intent, flags, startId)
        }

        // Every other start, including intents sent by sendServiceAction, takes this path.
        // START_STICKY asks the system to recreate the service if it is killed.
        createNotificationChannelAndForeground()
        return START_STICKY
    }

    companion object {

        /**
         * Shared by the placeholder and the rendered notification, so only one weather
         * notification is ever posted.
         */
        const val NOTIFICATION_ID = 19
        private const val CHANNEL_ID = "WEATHER"
        /**
         * Set in onCreate and cleared in onDestroy; read by refreshNotification.
         */
        var instance: NotificationService? = null
        private const val PACKAGE_NAME = "com.evbebex.weather.service"
        private const val ACTION_SWITCH_OPEN = "$PACKAGE_NAME.ACTION_SWITCH_OPEN_NOTIFICATION"
        private const val ACTION_SWITCH_CLOSE = "$PACKAGE_NAME.ACTION_SWITCH_CLOSE_NOTIFICATION"
        private const val ACTION_SHOW_NOTIFICATION = "$PACKAGE_NAME.ACTION_SHOW_NOTIFICATION"
        private const val ACTION_SWITCH_THEME = "$PACKAGE_NAME.ACTION_SWITCH_THEME"
        private var stopAction = "stopNotificationService"

        /**
         * Context.stopService stops the service named by the intent's component, whatever action
         * the intent carries.
         */
        fun stopService(context: Context){
            try {
                val i = Intent(context, NotificationService::class.java).apply {
                    action = stopAction
                }
                context.stopService(i)
            }catch (e: Exception){

            }catch (e: OutOfMemoryError){
                System.gc()
            }
        }
        /**
         * Returns true on the first running service whose class name equals className. From O
         * onward, getRunningServices only reports the caller's own services.
         */
        fun isServiceRunning(
            context: Context,
            className: String
        ): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val list = manager.getRunningServices(Integer.MAX_VALUE)
            if (list.size <= 0) {
                return false
            }
            var serviceFound: ActivityManager.RunningServiceInfo? = null
            for (service in list) {
                if (service.service.className == className) {
                    serviceFound = service
                    break
                }
            }
            return serviceFound != null
        }

        /**
         * Example cases: app-level notifications off gives false. On O and later, a null or empty
         * channel gives false, a channel not yet created gives true, and a channel with importance
         * NONE gives false. Below O only the app-level switch counts.
         */
        fun isNotificationChannelEnabled(
            context: Context,
            channel: String?
        ): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val androidXManager = NotificationManagerCompat.from(context)
                if (!androidXManager.areNotificationsEnabled()) {
                    return false
                }
                if (channel != null && !channel.isEmpty()) {
                    val manager =
                        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    val notificationChannel =
                        manager.getNotificationChannel(channel)
                    return if (notificationChannel != null) {
                        notificationChannel.importance != NotificationManager.IMPORTANCE_NONE
                    } else true
                }
                return false
            }
            val androidXManager = NotificationManagerCompat.from(context)
            return androidXManager.areNotificationsEnabled()
        }

        /**
         * Redraws through the live instance, so it is still subject to the data checks and the
         * 1000 ms throttle in showNotification.
         */
        fun refreshNotification(context: Context) {
            try {
                instance?.showNotification()
            }catch (e: Exception){

            }catch (e: OutOfMemoryError){
                System.gc()
            }
        }

        /**
         * Returns early when the setting is off, or on O and later when the service is already
         * running.
         */
        fun startNotificationService(context: Context){
            if (!AppSettings.isNotificationEnabled()) return
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isServiceRunning(context, NotificationService::class.java.name))return
            // A foreground app may call startService. From the background on O and later,
            // startForegroundService is needed, and it obliges the service to call startForeground
            // soon, which onStartCommand's placeholder does.
            if (App.instance.isAppForeground){
                context.startService(Intent(context, NotificationService::class.java))
            }
            else{
                // A background start is skipped when the channel is blocked, since the required
                // foreground notification could not be shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !isNotificationChannelEnabled(context, CHANNEL_ID))return
                try {
                    ContextCompat.startForegroundService(context, Intent(context, NotificationService::class.java))
                } catch (e: Exception){

                } catch (e: OutOfMemoryError){
                    System.gc()
                }
            }


        }

        /**
         * Delivers the action through startService, so a stopped service is started. Any action
         * other than stopAction reaches the placeholder path in onStartCommand.
         */
        fun sendServiceAction(context: Context, action: String) {
            try {
                val i = Intent(context, NotificationService::class.java)
                i.action = action
                context.startService(i)
            }catch (e: Exception){

            }catch (e: OutOfMemoryError){
                System.gc()
            }
        }

        fun sendShowNotificationAction(context: Context) {
            sendServiceAction(context, ACTION_SHOW_NOTIFICATION)
        }
        fun sendOpenNotificationAction(context: Context) {
            sendServiceAction(context, ACTION_SWITCH_OPEN)
        }
    }
}
