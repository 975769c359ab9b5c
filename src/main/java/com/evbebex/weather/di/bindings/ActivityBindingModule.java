/*
 * Tells Dagger Android to build one subcomponent per activity type. Each abstract method's return
 * type names the activity, and its modules entry lists what is installed in that subcomponent
 * alone, so those bindings are not visible to other activities. Dagger registers each
 * subcomponent's factory under the activity's class, and the activity is injected through that
 * factory at runtime. Because every subcomponent carries ActivityScope, a binding with that scope
 * gets one instance per injected activity, not per application.
 */
package com.evbebex.weather.di.bindings;

import com.evbebex.weather.di.ActivityScope;
import com.evbebex.weather.ui.alert.AlertActivity;
import com.evbebex.weather.ui.alert.AlertFragmentModule;
import com.evbebex.weather.ui.brief.BriefActivity;
import com.evbebex.weather.ui.brief.BriefFragmentProvidesModule;
import com.evbebex.weather.ui.city.SearchCityActivity;
import com.evbebex.weather.ui.city.SearchCityModule;
import com.evbebex.weather.ui.daily.DailyForecastActivity;
import com.evbebex.weather.ui.daily.DailyForecastModule;
import com.evbebex.weather.ui.dailydetail.DailyDetailActivity;
import com.evbebex.weather.ui.dailydetail.DailyDetailFragmentModule;
import com.evbebex.weather.ui.home.HomeFragmentsModule;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weather.ui.hourly.HourlyDetailActivity;
import com.evbebex.weather.ui.hourly.HourlyDetailModule;
import com.evbebex.weather.ui.hourlyforecast.HourlyForecastActivity;
import com.evbebex.weather.ui.hourlyforecast.HourlyForecastModule;
import com.evbebex.weather.ui.locationmanager.LocationManagerActivity;
import com.evbebex.weather.ui.locationmanager.LocationManagerModule;
import com.evbebex.weather.ui.radar.RadarActivity;
import com.evbebex.weather.ui.radar.RadarBindingModule;
import com.evbebex.weather.ui.setting.SettingActivity;
import com.evbebex.weather.ui.setting.SettingBindingModule;
import com.evbebex.weather.ui.style.StyleActivity;
import com.evbebex.weather.ui.style.StyleModule;
import com.evbebex.weather.ui.widgetconfig.SetLocationWidgetConfigActivity;
import com.evbebex.weather.ui.widgetconfig.SetLocationWidgetConfigModule;
import com.evbebex.weather.ui.widgetconfig.WidgetAddLocationActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import org.jetbrains.annotations.NotNull;

/**
 * All activities that need to do dependency injection will be declared here.
 */
@Module
public abstract class ActivityBindingModule {
  /**
   * AlertActivity gets AlertFragmentModule's bindings inside its own activity-scoped graph.
   */
  @ActivityScope
  @ContributesAndroidInjector(
      modules = {AlertFragmentModule.class}
  )
  @NotNull
  public abstract AlertActivity contributeAlertActivity();

  /**
   * DailyDetailActivity's graph installs DailyDetailFragmentModule.
   */
  @ActivityScope
  @ContributesAndroidInjector(
      modules = {DailyDetailFragmentModule.class}
  )
  @NotNull
  public abstract DailyDetailActivity contributeDailyDetailActivity();

  /**
   * DailyForecastActivity's graph installs DailyForecastModule.
   */
  @ActivityScope
  @ContributesAndroidInjector(
      modules = {DailyForecastModule.class}
  )
  @NotNull
  public abstract DailyForecastActivity contributeDailyForecastActivity();

  /**
   * HourlyDetailActivity's graph installs HourlyDetailModule.
   */
  @ActivityScope
  @ContributesAndroidInjector(
      modules = {HourlyDetailModule.class}
  )
  @NotNull
  public abstract HourlyDetailActivity contributeHourlyDetailActivity();

  /**
   * HourlyForecastActivity's graph installs HourlyForecastModule.
   */
  @ActivityScope
  @ContributesAndroidInjector(
      modules = {HourlyForecastModule.class}
  )
  @NotNull
  public abstract HourlyForecastActivity contributeHourlyForecastActivity();

  /**
   * BriefActivity's graph installs BriefFragmentProvidesModule.
   */
  @ActivityScope
  @ContributesAndroidInjector(
      modules = {BriefFragmentProvidesModule.class}
  )
  @NotNull
  public abstract BriefActivity contributeBriefActivity();

  /**
   * LocationManagerActivity's graph installs LocationManagerModule.
   */
  @ActivityScope
  @ContributesAndroidInjector(
      modules = {LocationManagerModule.class}
  )
  @NotNull
  public abstract LocationManagerActivity contributeLocationManagerActivity();

  /**
   * MainActivity's graph installs HomeFragmentsModule.
   */
  @ActivityScope
  @ContributesAndroidInjector(
      modules = {HomeFragmentsModule.class}
  )
  @NotNull
  public abstract MainActivity contributeMainActivity();

  /**
   * RadarActivity's graph installs RadarBindingModule.
   */
  @ActivityScope
  @ContributesAndroidInjector(
      modules = {RadarBindingModule.class}
  )
  @NotNull
  public abstract RadarActivity contributeRadarActivity();

  /**
   * SearchCityActivity's graph installs SearchCityModule.
   */
  @ActivityScope
  @ContributesAndroidInjector(
      modules = {SearchCityModule.class}
  )
  @NotNull
  public abstract SearchCityActivity contributeSearchCityActivity();

  /**
   * SetLocationWidgetConfigActivity's graph installs SetLocationWidgetConfigModule.
   */
  @ActivityScope
  @ContributesAndroidInjector(
      modules = {SetLocationWidgetConfigModule.class}
  )
  @NotNull
  public abstract SetLocationWidgetConfigActivity contributeSetLocationWidgetConfigActivity();

  /**
   * SettingActivity's graph installs SettingBindingModule.
   */
  @ActivityScope
  @ContributesAndroidInjector(
      modules = {SettingBindingModule.class}
  )
  @NotNull
  public abstract SettingActivity contributeSettingActivity();

  /**
   * StyleActivity's graph installs StyleModule.
   */
  @ActivityScope
  @ContributesAndroidInjector(
      modules = {StyleModule.class}
  )
  @NotNull
  public abstract StyleActivity contributeStyleActivity();

  /**
   * Installs SetLocationWidgetConfigModule, the same module as SetLocationWidgetConfigActivity,
   * but in a separate subcomponent, so scoped instances are not shared between the two activities.
   */
  @ActivityScope
  @ContributesAndroidInjector(
      modules = {SetLocationWidgetConfigModule.class}
  )
  @NotNull
  public abstract WidgetAddLocationActivity contributeWidgetAddLocationActivity();
}
