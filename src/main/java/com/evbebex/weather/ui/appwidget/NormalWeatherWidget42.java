/*
 * Draws and refreshes a 4x2 home-screen weather widget showing a clock, date, location, current
 * temperature and icon, today's low and high, and a background image. System callbacks hand update
 * requests to WeatherWorkScheduler and clear per-widget location keys on removal. The Companion
 * methods build RemoteViews from the supplied weather beans and push them to AppWidgetManager. The
 * refresh button sends a broadcast with REFRESH_ACTION back to this provider. onReceive then shows
 * a spinner, schedules a delayed RefreshRunnable, and queues a remote update.
 */
package com.evbebex.weather.ui.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.evbebex.weather.extensions.RunnableExtensionsKt;
import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.support.AnalyticsTracker;
import com.evbebex.weather.support.DateFormatter;
import com.evbebex.weather.support.WeatherIcons;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weather.work.WeatherWorkScheduler;
import com.evbebex.weather.work.WidgetUpdateWork;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.math.MathKt;

import weatherforecast.pro.weather.radar.R;

public final class NormalWeatherWidget42 extends AppWidgetProvider {

	public static final Companion companion = new Companion();
	/**
	 * The action on the refresh PendingIntent and the action onReceive compares against must be
	 * this same string, or refresh taps are ignored.
	 */
	private static final String REFRESH_ACTION = "com.weather.channel.appwidget.NormalWeatherWidget42.REFRSH";

	public NormalWeatherWidget42() {
	}

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
		AnalyticsTracker.instance.logEvent("\u79fb\u9664Widget", null, null);
		// The saved key is cleared before the work is removed. A widget with no key follows the
		// shared location, so there is nothing of its own to remove.
		for (int id : appWidgetIds) {
			String locationKey = AppSettings.INSTANCE.getWidgetLocationKey(id);
			AppSettings.INSTANCE.setWidgetLocationKey(id, null);
			if (locationKey != null) {
				WeatherWorkScheduler.INSTANCE.removeUnusedWidgetWork(locationKey);
			}
		}
	}

	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);
		AnalyticsTracker.instance.logEvent("\u6dfb\u52a0Widget", null, null);
		AnalyticsTracker.instance.logEvent("Widget\u76f8\u5173", "\u6dfb\u52a0widget\u79cd\u7c7b", "normal_42");
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null && intent.getAction() != null) {
			String action = intent.getAction();

			if (action != null) {
				if (action.equals(REFRESH_ACTION)) {
					// The default of -1 marks a missing extra. The check below also skips 0, so
					// only positive ids trigger a refresh.
					int appWidgetId = intent.getIntExtra("appWidgetId", -1);
					if (appWidgetId > 0) {
						companion.showLoading(context, appWidgetId);
						// The spinner shown by showLoading stays up until the RefreshRunnable runs
						// about 2000 ms later, while the remote update is queued at once.
						RunnableExtensionsKt.delayRun(new RefreshRunnable(context, appWidgetId, NormalWeatherWidget42.class), 2000L, null);
						WeatherWorkScheduler.INSTANCE.enqueueRemoteUpdate(false, false);
					}
				}
			}
			// This is reached only when an action is present. The base class then dispatches the
			// standard widget broadcasts to onUpdate, onDeleted and onEnabled.
			super.onReceive(context, intent);
		}
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);
		for (int id : appWidgetIds) {
			// Each widget id gets its own update request.
			WeatherWorkScheduler.INSTANCE.updateWidget(WidgetUpdateWork.Companion.getTypeUpdate(), id);
		}
	}

	public static final class Companion {

		private Companion() {
		}

		/**
		 * A partial update changes only these two visibilities and keeps the rest of the widget as
		 * last drawn.
		 */
		public final void showRefreshButton(Context context, int appWidgetId) {
			RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4x2_normal);
			remoteViews.setViewVisibility(R.id.progress_bar, View.GONE);
			remoteViews.setViewVisibility(R.id.btn_refresh, View.VISIBLE);
			AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, remoteViews);
		}

		/**
		 * This uses a full updateAppWidget, which replaces the whole widget. Every view, click
		 * handler and clock format must therefore be set again on each call.
		 */
		public final void updateWidget(Context context, int appWidgetId, CurrentConditionBean current, DailyForecastsBean dailyDataResouce, LocationBean locationModel) {
			RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4x2_normal);
			remoteViews.setViewVisibility(R.id.ly_progress, AppSettings.INSTANCE.isWidgetRefreshHidden() ? View.GONE : View.VISIBLE);
			AppWidgetManager instance = AppWidgetManager.getInstance(context);
			TimeZoneBean timeZoneBean = locationModel.getTimeZone();
			// Setting the time zone on the TextClock views makes the clock and date show the
			// location's local time. Without a zone name they keep the device zone.
			if (timeZoneBean != null) {
				String name = timeZoneBean.getName();
				if (name != null) {
					remoteViews.setString(R.id.tc_date, "setTimeZone", name);
					remoteViews.setString(R.id.tc_time, "setTimeZone", name);
					remoteViews.setString(R.id.tc_time_ap, "setTimeZone", name);
				}
			}

			String locationName = locationModel.getLocationName();
			remoteViews.setTextViewText(R.id.tv_location, locationName);
			// Date format 0 puts the day before the month. Both 12- and 24-hour patterns get the
			// same value, so the clock follows the app setting instead of the system setting.
			if (AppSettings.INSTANCE.getDateFormat() == 0) {
				remoteViews.setCharSequence(R.id.tc_date, "setFormat12Hour", "EEEE, dd MMMM");
				remoteViews.setCharSequence(R.id.tc_date, "setFormat24Hour", "EEEE, dd MMMM");
			} else {
				remoteViews.setCharSequence(R.id.tc_date, "setFormat12Hour", "EEEE, MMMM dd");
				remoteViews.setCharSequence(R.id.tc_date, "setFormat24Hour", "EEEE, MMMM dd");
			}
			if (DateFormatter.INSTANCE.is12HourFormat()) {
				remoteViews.setCharSequence(R.id.tc_time, "setFormat12Hour", "h:mm");
				remoteViews.setCharSequence(R.id.tc_time, "setFormat24Hour", "h:mm");
				remoteViews.setCharSequence(R.id.tc_time_ap, "setFormat12Hour", "aa");
				remoteViews.setCharSequence(R.id.tc_time_ap, "setFormat24Hour", "aa");

			} else {
				// The kk pattern shows hours 1 to 24. The AM/PM clock is given empty formats so it
				// shows nothing in 24-hour mode.
				remoteViews.setCharSequence(R.id.tc_time, "setFormat12Hour", "kk:mm");
				remoteViews.setCharSequence(R.id.tc_time, "setFormat24Hour", "kk:mm");
				remoteViews.setCharSequence(R.id.tc_time_ap, "setFormat12Hour", "");
				remoteViews.setCharSequence(R.id.tc_time_ap, "setFormat24Hour", "");
			}
			// The first forecast entry is treated as today. With an empty list the low/high text
			// keeps whatever the layout already holds. The low comes first: a low of 12 and a high
			// of 20 gives "12° / 20 °".
			if (!dailyDataResouce.getDailyForecasts().isEmpty()) {
				DailyForecastItemBean today = dailyDataResouce.getDailyForecasts().get(0);
				if (AppSettings.INSTANCE.getTempUnit() == 0) {
					remoteViews.setTextViewText(R.id.tv_temp_max_min, String.format(Locale.getDefault(), "%d\u00b0 / %d \u00b0", today.getTempMinC(), today.getTempMaxC()));
				} else {
					remoteViews.setTextViewText(R.id.tv_temp_max_min, String.format(Locale.getDefault(), "%d\u00b0 / %d \u00b0", today.getTempMinF(), today.getTempMaxF()));
				}
			}
			remoteViews.setImageViewResource(R.id.img_icon, WeatherIcons.INSTANCE.getIconRes(current.getIconId(), current.isDayTime()));
			AppWidgetConfig config = AppWidgetConfig.INSTANCE;
			// getBackgroundAlpha is a fraction, and it is scaled to a whole percentage by
			// truncation. For example, 0.5 gives 50 and lands in the middle branch, which sets a
			// view alpha of 127 (0.5 × 255 = 127.5, truncated).
			int alpha = (int) (config.getBackgroundAlpha(appWidgetId) * ((float) 100));
			// near-opaque shows the background without alpha, near-transparent hides it
			if (alpha >= 95) {
				remoteViews.setImageViewResource(R.id.img_bg, WeatherIcons.INSTANCE.getBackgroundRes(current.getIconId(), current.isDayTime()));
				remoteViews.setViewVisibility(R.id.img_bg, View.VISIBLE);
			} else if (alpha <= 5) {
				remoteViews.setViewVisibility(R.id.img_bg, View.GONE);
			} else {
				remoteViews.setImageViewResource(R.id.img_bg, WeatherIcons.INSTANCE.getBackgroundRes(current.getIconId(), current.isDayTime()));
				remoteViews.setViewVisibility(R.id.img_bg, View.VISIBLE);
				remoteViews.setInt(R.id.img_bg, "setAlpha", (int) (config.getBackgroundAlpha(appWidgetId) * ((float) 255)));
			}

			remoteViews.setTextViewText(R.id.tv_weather_desc, current.getWeatherDesc());
			if (AppSettings.INSTANCE.getTempUnit() == 0) {
				StringBuilder sb = new StringBuilder();
				// The temperature is rounded, not truncated. For example, 21.6 is shown as "22°",
				// with the unit placed in its own view.
				sb.append(MathKt.roundToInt(current.getTempC()));
				sb.append((char) 176);
				remoteViews.setTextViewText(R.id.tv_temp, sb.toString());
				remoteViews.setTextViewText(R.id.tv_temp_unit, "C");
			} else {
				StringBuilder sb2 = new StringBuilder();
				sb2.append(MathKt.roundToInt(current.getTempF()));
				sb2.append((char) 176);
				remoteViews.setTextViewText(R.id.tv_temp, sb2.toString());
				remoteViews.setTextViewText(R.id.tv_temp_unit, "F");
			}
			remoteViews.setOnClickPendingIntent(R.id.widget_root, MainActivity.Companion.createPendingIntent(context, "ACTION_WIDGET"));
			setRefreshClickIntent(context, remoteViews, appWidgetId);
			instance.updateAppWidget(appWidgetId, remoteViews);
		}

		public final void setRefreshClickIntent(Context context, RemoteViews remoteViews, int appWidgetId) {
			// Using the widget id as the request code keeps one PendingIntent per widget.
			// Otherwise intents with the same component and action would be shared, and
			// FLAG_UPDATE_CURRENT would overwrite the extra with the last id written.
			remoteViews.setOnClickPendingIntent(R.id.btn_refresh, PendingIntent.getBroadcast(context, appWidgetId, new Intent(context, NormalWeatherWidget42.class).setAction(REFRESH_ACTION).putExtra("appWidgetId", appWidgetId), PendingIntent.FLAG_UPDATE_CURRENT));
		}

		/**
		 * This is for data of the shared location. Widgets bound to their own location key are
		 * skipped and refreshed through updateWidgetById instead.
		 */
		public final void updateAllWidgets(Context context, CurrentConditionBean current, DailyForecastsBean dailyDataResouce, LocationBean locationModel) {
			int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, NormalWeatherWidget42.class));
			// only widgets without their own saved location key
			ArrayList<Integer> list = new ArrayList<>();
			for (int id : appWidgetIds) {
				if (AppSettings.INSTANCE.getWidgetLocationKey(id) == null) {
					list.add(id);
				}
			}
			for (int id : list) {
				NormalWeatherWidget42.companion.updateWidget(context, id, current, dailyDataResouce, locationModel);
			}
		}

		public final void updateWidgetById(Context context, CurrentConditionBean resource, DailyForecastsBean dailyDataResouce, LocationBean locationModel, int appWidgetId) {
			// The id is checked against this provider's current widgets. Data for a widget that
			// was removed, or that belongs to another provider, is therefore dropped and never
			// drawn.
			int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, NormalWeatherWidget42.class));
			Integer num = null;
			for (int id : appWidgetIds) {
				if (id == appWidgetId) {
					num = id;
					break;
				}
			}
			if (num != null) {
				NormalWeatherWidget42.companion.updateWidget(context, num.intValue(), resource, dailyDataResouce, locationModel);
			}
		}

		/**
		 * This is the reverse of showRefreshButton. Both are partial updates, so the weather
		 * content stays visible while loading.
		 */
		public final void showLoading(Context context, int appWidgetId) {
			RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4x2_normal);
			remoteViews.setViewVisibility(R.id.progress_bar, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.btn_refresh, View.GONE);
			AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, remoteViews);
		}
	}
}
