/*
 * Hosts the home screen: MainFragment is added to the container first, and a SplashFragment is
 * layered over it unless the launching intent turns the splash off. When the splash reports its
 * end through SplashCallback, the splash is removed, a launch-count prompt may be shown, and
 * background services and work are scheduled. If the splash is skipped, services start at once and
 * the launch counter is left unchanged. HomeEvent values from RxBus start a purchase or offer a
 * settings snackbar, and the isGoSetting flag links that snackbar to the location check in
 * onStart. Back presses pass through a fixed chain: fragments, rate prompt, exit ad dialog, then
 * press-twice-to-exit.
 */
package com.evbebex.weather.ui.home

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.evbebex.ad.manager.NativeAdManager
import com.evbebex.commonutil.CommonUtil
import com.evbebex.weather.App
import com.evbebex.weather.AppState
import com.evbebex.weather.ApiCache
import com.evbebex.weather.extensions.delayRun
import com.evbebex.weather.ads.AdController
import com.evbebex.weather.settings.AppSettings
import com.evbebex.weather.support.AnalyticsTracker
import com.evbebex.weather.support.FragmentArgs
import com.evbebex.weather.support.InstallTime
import com.evbebex.weather.rx.HomeEvent
import com.evbebex.weather.rx.Live
import com.evbebex.weather.rx.RxAction
import com.evbebex.weather.service.NotificationService
import com.evbebex.weather.service.brief.DailyBriefWeatherService
import com.evbebex.weather.ui.base.ContainerActivity
import com.evbebex.weather.vip.Vip
import com.evbebex.weather.work.WeatherWorkScheduler
import com.evbebex.rx.bus.RxBus
import com.evbebex.rx.schedulers.RxSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import weatherforecast.pro.weather.radar.R

/**
 * SplashCallback lets the splash fragment hand control back through onEndSplash.
 */
class MainActivity : ContainerActivity(), SplashCallback {
    /**
     * Set in onCreate before the RxBus subscription and the back handler can use it.
     */
    private lateinit var viewModel: HomeViewModel

    /**
     * Must be injected before onCreate reaches the ViewModelProviders call, or the lateinit access
     * throws.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Non-null only while a splash is attached. It stays null when KEY_SHOW_SPLASH is false and is
     * cleared again by removeSplash.
     */
    private var splashFragment: SplashFragment? = null
    /**
     * Set when the snackbar action opens settings. onStart reads it and clears it.
     */
    private var isGoSetting: Boolean = false
    /**
     * Once true for this instance, onBackPressed skips both the rate prompt and the exit ad
     * dialog.
     */
    private var isShowenRateDilaog = false
    /**
     * Opens a 2000 ms window in which a second back press finishes the activity.
     */
    private var isReadyToExit = false
    /**
     * Limits the exit ad dialog to one showing per activity instance.
     */
    private var shownExitDialog = false

    /**
     * The counter is incremented before it is read, so the first launch reads 1. Only the exact
     * counts 1, 3, 4 and 8 can show a dialog, each after 500 ms. For example, count 3 with the
     * rating already done matches no branch, and nothing is shown.
     */
    private fun handleAppLauncherNum() {
        AppSettings.LaunchCounter.increment()
        val appLaunchNum = AppSettings.LaunchCounter.getCount()
        when {
            appLaunchNum == 1 -> {
                delayRun({
                    FragmentArgs.instance.showDialog(UnitSettingDialogFragment::class.java, supportFragmentManager, null, null, null)
                }, 500L)

            }
            // The flag is set before the delay as well, so a back press during the 500 ms wait
            // does not open a second rate prompt.
            appLaunchNum == 3 && !AppSettings.RateState.isRated() -> {
                isShowenRateDilaog = true
                delayRun({
                    isShowenRateDilaog = true
                    FiveRateTipDialogFragment.show(supportFragmentManager)
                }, 500L)
            }
            appLaunchNum == 4 && !WidgetTipDialogFragment.companion.isShown() -> {
                delayRun({
                    FragmentArgs.instance.showDialog(WidgetTipDialogFragment::class.java, supportFragmentManager, null, null, null)
                }, 500L)
            }
            appLaunchNum == 8 && !AppSettings.RateState.isRateDismissed() -> {
                delayRun({
                    FragmentArgs.instance.showDialog(FiveRateTipDialogFragment::class.java, supportFragmentManager, null, null, null)
                }, 500L)
            }
        }
        // Runs whether or not any dialog was shown.
        startServices()
    }


    /**
     * The app-finish slot is preloaded because onBackPressed shows the exit dialog only when that
     * slot already has a loaded ad.
     */
    private fun initAd() {
        AdController.initAd()

        NativeAdManager.getInstance(getString(R.string.slot_app_finish),
                getString(R.string.admob_app_finish), getString(R.string.fb_app_finish)).preloadAd()
        NativeAdManager.getInstance(getString(R.string.slot_two_holder),
                getString(R.string.admob_two_holder), getString(R.string.fb_two_holder))
        val installTime = InstallTime.instance.getInstallTime(this)
        val FIVE_HOUR = TimeUnit.HOURS.toMillis(5)
        // For example, an install 3 hours ago gives 3h <= 5h, so the ads are told the app was
        // recently launched.
        val recentlyInstalled = System.currentTimeMillis() - installTime <= FIVE_HOUR
        AdController.setRecentlyLaunched(recentlyInstalled)
    }

    private fun loadSplash() {
        // The default is true, so intents without the extra show the splash. When it is false,
        // onEndSplash never fires, so services start here and handleAppLauncherNum is skipped.
        if (!intent.getBooleanExtra(KEY_SHOW_SPLASH, true)) {
            startServices()
            window.setBackgroundDrawable(null)
            AppState.setSplashDismissed(true)
            return
        }
        splashFragment = FragmentArgs.instance.newFragment(SplashFragment::class.java)
        supportFragmentManager.beginTransaction().apply {
            // Added after MainFragment in the same container, so it is drawn above it.
            add(R.id.container, splashFragment!!)
            commit()
        }
        window.setBackgroundDrawable(null)
    }

    /**
     * Marks the splash as dismissed even when no fragment is attached. Clearing the field makes
     * later back presses skip the splash check.
     */
    private fun removeSplash() {
        AppState.setSplashDismissed(true)
        splashFragment?.run {
            supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(0, R.anim.trans_splash_out)
                remove(this@run)
                this@MainActivity.splashFragment = null
                commit()
            }
        }
    }

    /**
     * All work is cancelled before anything is enqueued. Reversing the order would cancel the jobs
     * just scheduled.
     */
    private fun startServices() {
        NotificationService.startNotificationService(this)
        WeatherWorkScheduler.INSTANCE.cancelAllWork(this)
        // The !! throws if the app component is not yet built.
        if (App.instance.appComponent!!.isUpdateEnabled()) {
            WeatherWorkScheduler.INSTANCE.enqueueRemoteUpdate(false, false)
        }
        WeatherWorkScheduler.INSTANCE.scheduleLocationPush()
        WeatherWorkScheduler.INSTANCE.schedulePeriodicTasks()
        if (AppSettings.isBriefingEnabled()) {
            DailyBriefWeatherService.schedule(this)
        }
    }


    /**
     * Triggered by HomeEvent value 0.
     */
    fun billing() {
        viewModel.launchPurchase(this)
    }

    /**
     * Logs an analytics label chosen by intent.action. A null or unlisted action logs nothing. It
     * is called once, from onCreate.
     */
    fun handleAction() {
        when (intent.action) {
            ACTION_WIDGET -> {
                AnalyticsTracker.instance.logEvent("应用", "进入app", "widget进入app")

            }
            ACTION_WEATHER_BRIEFING -> {
                AnalyticsTracker.instance.logEvent("应用", "进入app", "天气简报进入app")

            }
            Intent.ACTION_MAIN -> {
                AnalyticsTracker.instance.logEvent("应用", "进入app", "开屏页进入app")
            }
            ACTION_PUSH_NOTIFICATION -> {
                AnalyticsTracker.instance.logEvent("应用", "进入app", "推送通知栏进入app")
            }
            ACTION_NOTIFICATION -> {
                AnalyticsTracker.instance.logEvent("应用", "进入app", "通知栏进入app")
            }
            ACTION_ALERT_NOTIFCATION -> {
                AnalyticsTracker.instance.logEvent("应用", "进入app", "alert通知栏进入app")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 11 with RESULT_OK is handled. A missing "data" extra is ignored.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK && data != null) {
            val locationKey = data.getStringExtra("data")
            locationKey?.run {
                viewModel.updateLocationKey(this)
            }
        }
    }

    /**
     * Each step returns as soon as it consumes the press, so later steps run only when earlier
     * ones decline.
     */
    override fun onBackPressed() {
        try {
            if (splashFragment?.onBackPressed() == true) {
                return
            }
            val mainFragment = supportFragmentManager.findFragmentByTag("MainFragment") as? MainFragment
            if (mainFragment?.onBackPressed() == true) {
                return
            }

            // Shown to non-VIP users who have not dismissed it, if it has not shown this instance
            // and more than 36 hours have passed since the last prompt. For example, a last prompt
            // 40 hours ago qualifies.
            if (!Vip.isVip() && !isShowenRateDilaog && !AppSettings.RateState.isRateDismissed()) {
                val now = System.currentTimeMillis()
                if (now - AppSettings.RateState.getLastPromptTime() > TimeUnit.HOURS.toMillis(36)) {
                    isShowenRateDilaog = true
                    FiveRateTipDialogFragment.show(supportFragmentManager, true)
                    return
                }
            }

            if (!isShowenRateDilaog && !shownExitDialog) {
                // The dialog needs the view model's approval and an ad already loaded in the
                // app-finish slot.
                if (viewModel.shouldShowBackDialog()) {
                    val manager = NativeAdManager.getManager(getString(R.string.slot_app_finish))
                    if (manager != null && manager.hasLoadedAd()) {
                        shownExitDialog = true
                        FragmentArgs.instance.showDialog(ExitAppDialogFragment::class.java, supportFragmentManager, null, null, null)
                        return
                    }
                }
            }

            // The first press shows the toast and arms the window, and the delayed reset disarms
            // it. A press inside the 2 seconds finishes the activity.
            if (!isReadyToExit) {
                isReadyToExit = true
                Toast.makeText(this, getText(R.string.press_again_exit_application), Toast.LENGTH_SHORT).show()
                delayRun({ isReadyToExit = false }, 2000L)
            } else {
                finish()
            }
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
            // An OutOfMemoryError anywhere in the chain ends this press after a collection
            // request. Other exceptions end it with no action.
            System.gc()
        }

    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        // handleAction runs before the view model exists because it only logs. initAd is called
        // before loadSplash so ads start preloading while the splash shows.
        super.onCreate(savedInstanceState)
        handleAction()
        viewModel = ViewModelProviders.of(this, factory).get(HomeViewModel::class.java)
        AppState.setCreated(false)
        supportFragmentManager.beginTransaction().apply {
            // The "MainFragment" tag must match the lookup in onBackPressed.
            add(R.id.container, FragmentArgs.instance.newFragment(MainFragment::class.java), "MainFragment")
            commit()
        }

        // Only event 0 and EVENT_SETTINGS are acted on. Other values are ignored.
        RxBus.toObservable(HomeEvent::class.java)
                .compose(Live.bindLifecycle(this))
                .compose(RxSchedulers.ioToMain())
                .subscribe {
                    when (it.event) {
                        0 -> {
                            billing()
                        }
                        HomeEvent.EVENT_SETTINGS -> {
                            // The action opens system settings and sets isGoSetting, so onStart
                            // re-checks location when the user returns.
                            Snackbar.make(findViewById<FrameLayout>(R.id.container), R.string.request_locating_for_location, Snackbar.LENGTH_SHORT)
                                    .setAction(R.string.setting) {
                                        CommonUtil.SettingsLauncher.openSettings(this)
                                        isGoSetting = true
                                    }.show()
                        }
                    }

                }
        initAd()
        loadSplash()
    }

    override fun onDestroy() {
        // Resets the splash flag so the next creation starts as not dismissed. Then it clears
        // Glide memory, ad state and cached cities before super.
        AppState.setSplashDismissed(false)
        try {
            Glide.get(applicationContext).clearMemory()
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
        AdController.release()
        NativeAdManager.destoryAll()
        ApiCache.setCities(null)
        super.onDestroy()
    }

    /**
     * The splash is removed first so any launch-count dialog appears over the main content.
     */
    override fun onEndSplash() {
        removeSplash()
        handleAppLauncherNum()
    }


    override fun onPreSetContent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val decor = window.decorView
            // On API 21 and above, content is laid out behind the status and navigation bars while
            // the bars stay visible.
            decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    override fun onStart() {
        super.onStart()
        // Ads resume on every start, not only after returning from settings.
        AdController.resume()
        if (isGoSetting) {
            isGoSetting = false
            // A location action is posted only if location is enabled after returning from
            // settings.
            if (App.instance.appComponent!!.isLocationEnabled()) {
                RxBus.post(RxAction(RxAction.locationAction()))
            }
        }
    }

    companion object {
        const val KEY_SHOW_SPLASH = "KEY_SHOW_SPLASH"
        const val ACTION_WIDGET = "ACTION_WIDGET"
        const val ACTION_WEATHER_BRIEFING = "ACTION_WEATHER_BRIEFING"
        const val ACTION_PUSH_NOTIFICATION = "ACTION_PUSH_NOTIFICATION"
        const val ACTION_NOTIFICATION = "ACTION_NOTIFICATION"
        const val ACTION_ALERT_NOTIFCATION = "ACTION_ALERT_NOTIFCATION"

        /**
         * The action set here is what handleAction reads to pick the analytics label.
         */
        fun createIntent(context: Context, action: String): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.action = action
            return intent
        }

        fun createPendingIntent(context: Context, action: String): PendingIntent {
            val intent = createIntent(context, action)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // NEW_TASK with CLEAR_TASK replaces any existing task. With request code 0 and
            // FLAG_UPDATE_CURRENT, calls with the same action share one PendingIntent, while
            // different actions give distinct ones because the action takes part in intent
            // matching.
            return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        fun start(context: Context, action: String) {
            // No flags are added, unlike createPendingIntent.
            context.startActivity(createIntent(context, action))
        }


    }
}
