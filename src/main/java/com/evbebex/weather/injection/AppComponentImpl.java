/*
 * Builds the app's object graph and hands out injectors for the App, its activities, services,
 * fragments and background workers. initialize stores providers for the shared services but
 * creates nothing; the providers wrapped in DoubleCheck hold one instance per component. Injecting
 * the App gives it a dispatching injector whose map binds sixteen activity and service classes to
 * providers of small factories. Each factory builds a per-object injector that fills that object's
 * fields, and most activity injectors extend a copy of that map with their own fragments. Workers
 * are in no map and are filled through the component's own inject methods.
 */
package com.evbebex.weather.injection;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.evbebex.bindingv3.BillingRepository;
import com.evbebex.commonutil.SPUtils;
import com.evbebex.weather.App;
import com.evbebex.weather.App_MembersInjector;
import com.evbebex.weather.dao.WeatherDao;
import com.evbebex.weather.dao.WeatherDb;
import com.evbebex.weather.di.ViewModelFactory;
import com.evbebex.weather.di.module.AppModule_ProvideBillingRepositoryFactory;
import com.evbebex.weather.di.module.AppModule;
import com.evbebex.weather.di.module.AppModule_ProvideContextFactory;
import com.evbebex.weather.di.module.AppModule_ProvideRemoteConfigFactory;
import com.evbebex.weather.di.module.AppModule_ProvideApplicationFactory;
import com.evbebex.weather.di.module.AppModule_ProvideAqiServiceFactory;
import com.evbebex.weather.di.module.AppModule_ProvideSPUtilsFactory;
import com.evbebex.weather.di.bindings.AlertActivityModule.AlertActivitySubcomponent;
import com.evbebex.weather.di.bindings.BriefActivityModule.BriefActivitySubcomponent;
import com.evbebex.weather.di.bindings.DailyBriefWeatherServiceModule.DailyBriefWeatherServiceSubcomponent;
import com.evbebex.weather.di.bindings.DailyDetailActivityModule.DailyDetailActivitySubcomponent;
import com.evbebex.weather.di.bindings.DailyForecastActivityModule.DailyForecastActivitySubcomponent;
import com.evbebex.weather.di.bindings.HourlyDetailActivityModule.HourlyDetailActivitySubcomponent;
import com.evbebex.weather.di.bindings.HourlyForecastActivityModule.HourlyForecastActivitySubcomponent;
import com.evbebex.weather.di.bindings.LocationManagerActivityModule.LocationManagerActivitySubcomponent;
import com.evbebex.weather.di.bindings.MainActivityModule.MainActivitySubcomponent;
import com.evbebex.weather.di.bindings.NotificationServiceModule.NotificationServiceSubcomponent;
import com.evbebex.weather.di.bindings.RadarActivityModule.RadarActivitySubcomponent;
import com.evbebex.weather.di.bindings.SearchCityActivityModule.SearchCityActivitySubcomponent;
import com.evbebex.weather.di.bindings.SetLocationWidgetConfigActivityModule.SetLocationWidgetConfigActivitySubcomponent;
import com.evbebex.weather.di.bindings.SettingActivityModule.SettingActivitySubcomponent;
import com.evbebex.weather.di.module.ContributeStyleActivity.StyleActivitySubcomponent;
import com.evbebex.weather.di.module.ContributeWidgetAddLocationActivity.WidgetAddLocationActivitySubcomponent;
import com.evbebex.weather.di.module.AppModule_ProvideWeatherDaoFactory;
import com.evbebex.weather.di.module.AppModule_ProvideWeatherDbFactory;
import com.evbebex.weather.di.module.AppModule_ProvideWeatherApiFactory;
import com.evbebex.weather.network.ApiKeyInterceptor;
import com.evbebex.weather.network.ApiKeyInterceptor_Factory;
import com.evbebex.weather.network.AqiService;
import com.evbebex.weather.repository.FirebaseRepository;
import com.evbebex.weather.repository.FirebaseRepository_Factory;
import com.evbebex.weather.repository.LocateRepository;
import com.evbebex.weather.repository.LocateRepository_Factory;
import com.evbebex.weather.repository.WeatherApiRepository;
import com.evbebex.weather.repository.WeatherApiRepository_Factory;
import com.evbebex.weather.service.NotificationService;
import com.evbebex.weather.service.brief.DailyBriefWeatherService;
import com.evbebex.weather.service.brief.DailyBriefWeatherServiceMembersInjector;
import com.evbebex.weather.ui.alert.AlertActivity;
import com.evbebex.weather.ui.alert.AlertFragment;
import com.evbebex.weather.ui.alert.AlertFragmentSubcomponentModule.AlertFragmentSubcomponent;
import com.evbebex.weather.ui.base.BottomSheetDialogFragmentMembersInjector;
import com.evbebex.weather.ui.brief.BriefActivity;
import com.evbebex.weather.ui.brief.BriefFragment;
import com.evbebex.weather.ui.brief.BriefFragmentSubcomponentModule.BriefFragmentSubcomponent;
import com.evbebex.weather.ui.city.SearchCityFragmentSubcomponentModule.SearchCityFragmentSubcomponent;
import com.evbebex.weather.ui.city.SearchCityActivity;
import com.evbebex.weather.ui.city.SearchCityFragment;
import com.evbebex.weather.ui.city.SearchCityFragmentMembersInjector;
import com.evbebex.weather.ui.city.SearchCityViewModel;
import com.evbebex.weather.ui.city.SearchCityViewModelFactory;
import com.evbebex.weather.ui.daily.ContributeDailyForecastFragment.DailyForecastFragmentSubcomponent;
import com.evbebex.weather.ui.daily.DailyForecastActivity;
import com.evbebex.weather.ui.daily.DailyForecastFragment;
import com.evbebex.weather.ui.daily.DailyForecastFragment_MembersInjector;
import com.evbebex.weather.ui.daily.DailyForecastViewModel;
import com.evbebex.weather.ui.daily.DailyForecastViewModelFactory;
import com.evbebex.weather.ui.dailydetail.ContributeDailyDetailFragment.DailyDetailFragmentSubcomponent;
import com.evbebex.weather.ui.dailydetail.DailyDetailActivity;
import com.evbebex.weather.ui.dailydetail.DailyDetailFragment;
import com.evbebex.weather.ui.home.AddLocationFragment;
import com.evbebex.weather.ui.home.AddLocationFragmentMembersInjector;
import com.evbebex.weather.ui.home.AddLocationFragmentModule.AddLocationFragmentSubcomponent;
import com.evbebex.weather.ui.home.DrawerFragmentModule.DrawerFragmentSubcomponent;
import com.evbebex.weather.ui.home.MainFragmentModule.MainFragmentSubcomponent;
import com.evbebex.weather.ui.home.SplashFragmentModule.SplashFragmentSubcomponent;
import com.evbebex.weather.ui.home.UnitSettingDialogFragmentModule.UnitSettingDialogFragmentSubcomponent;
import com.evbebex.weather.ui.home.WeatherFragmentModule.WeatherFragmentSubcomponent;
import com.evbebex.weather.ui.home.DrawerFragment;
import com.evbebex.weather.ui.home.DrawerFragmentMembersInjector;
import com.evbebex.weather.ui.home.HomeViewModel;
import com.evbebex.weather.ui.home.HomeViewModel_Factory;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weather.ui.home.MainActivity_MembersInjector;
import com.evbebex.weather.ui.home.MainFragment;
import com.evbebex.weather.ui.home.MainFragment_MembersInjector;
import com.evbebex.weather.ui.home.SplashFragment;
import com.evbebex.weather.ui.home.SplashFragment_MembersInjector;
import com.evbebex.weather.ui.home.UnitSettingDialogFragment;
import com.evbebex.weather.ui.home.UnitSettingDialogFragment_MembersInjector;
import com.evbebex.weather.ui.home.WeatherPagerViewModel;
import com.evbebex.weather.ui.home.WeatherPagerViewModelFactory;
import com.evbebex.weather.ui.home.weather.WeatherFragment;
import com.evbebex.weather.ui.home.weather.WeatherFragmentMembersInjector;
import com.evbebex.weather.ui.hourly.ContributeHourlyDetailFragment.HourlyDetailFragmentSubcomponent;
import com.evbebex.weather.ui.hourly.HourlyDetailActivity;
import com.evbebex.weather.ui.hourly.HourlyDetailFragment;
import com.evbebex.weather.ui.hourlyforecast.ContributeHourlyForecastFragment.HourlyForecastFragmentSubcomponent;
import com.evbebex.weather.ui.hourlyforecast.HourlyForecastActivity;
import com.evbebex.weather.ui.hourlyforecast.HourlyForecastFragment;
import com.evbebex.weather.ui.hourlyforecast.HourlyForecastFragment_MembersInjector;
import com.evbebex.weather.ui.hourlyforecast.HourlyForecastViewModel;
import com.evbebex.weather.ui.hourlyforecast.HourlyForecastViewModelFactory;
import com.evbebex.weather.ui.locationmanager.ContributeLocalManagerFragment.LocalManagerFragmentSubcomponent;
import com.evbebex.weather.ui.locationmanager.LocalManagerFragment;
import com.evbebex.weather.ui.locationmanager.LocalManagerFragment_MembersInjector;
import com.evbebex.weather.ui.locationmanager.LocationManagerActivity;
import com.evbebex.weather.ui.locationmanager.LocationViewModel;
import com.evbebex.weather.ui.locationmanager.LocationViewModelFactory;
import com.evbebex.weather.ui.radar.ContributeDarkSkyRadarFragment.DarkSkyRadarFragmentSubcomponent;
import com.evbebex.weather.ui.radar.DarkSkyRadarFragment;
import com.evbebex.weather.ui.radar.DarkSkyRadarFragment_MembersInjector;
import com.evbebex.weather.ui.radar.RadarActivity;
import com.evbebex.weather.ui.radar.RadarActivity_MembersInjector;
import com.evbebex.weather.ui.radar.RadarViewModel;
import com.evbebex.weather.ui.radar.RadarViewModel_Factory;
import com.evbebex.weather.ui.setting.ContributeLocationSelectDialogFragment.LocationSelectDialogFragmentSubcomponent;
import com.evbebex.weather.ui.setting.ContributeSettingFragment.SettingFragmentSubcomponent;
import com.evbebex.weather.ui.setting.LocationSelectDialogFragment;
import com.evbebex.weather.ui.setting.LocationSelectDialogFragment_MembersInjector;
import com.evbebex.weather.ui.setting.SettingActivity;
import com.evbebex.weather.ui.setting.SettingFragment;
import com.evbebex.weather.ui.setting.SettingFragment_MembersInjector;
import com.evbebex.weather.ui.setting.SettingViewModel;
import com.evbebex.weather.ui.setting.SettingViewModel_Factory;
import com.evbebex.weather.ui.style.IconStyleFragmentModule.IconStyleFragmentSubcomponent;
import com.evbebex.weather.ui.style.NotificationStyleFragmentModule.NotificationStyleFragmentSubcomponent;
import com.evbebex.weather.ui.style.StyleMainFragmentModule.StyleMainFragmentSubcomponent;
import com.evbebex.weather.ui.style.WidgetStyleFragmentModule.WidgetStyleFragmentSubcomponent;
import com.evbebex.weather.ui.style.StyleActivity;
import com.evbebex.weather.ui.style.StyleMainFragment;
import com.evbebex.weather.ui.style.StyleViewModel;
import com.evbebex.weather.ui.style.StyleViewModel_Factory;
import com.evbebex.weather.ui.style.icon.IconStyleFragment;
import com.evbebex.weather.ui.style.icon.IconStyleFragment_MembersInjector;
import com.evbebex.weather.ui.style.notification.NotificationStyleFragment;
import com.evbebex.weather.ui.style.notification.NotificationStyleFragment_MembersInjector;
import com.evbebex.weather.ui.style.widget.WidgetStyleFragment;
import com.evbebex.weather.ui.style.widget.WidgetStyleFragment_MembersInjector;
import com.evbebex.weather.ui.widgetconfig.SetLocationWidgetConfigActivity;
import com.evbebex.weather.ui.widgetconfig.SetLocationWidgetConfigActivity_MembersInjector;
import com.evbebex.weather.ui.widgetconfig.WidgetAddLocationActivity;
import com.evbebex.weather.ui.widgetconfig.WidgetAddLocationActivity_MembersInjector;
import com.evbebex.weather.ui.widgetconfig.WidgetCityViewModel;
import com.evbebex.weather.work.DailyWeatherWork;
import com.evbebex.weather.work.DailyWeatherWork_MembersInjector;
import com.evbebex.weather.work.LocationPushWork;
import com.evbebex.weather.work.LocationPushWork_MembersInjector;
import com.evbebex.weather.work.PeriodicTasksWork;
import com.evbebex.weather.work.PeriodicTasksWork_MembersInjector;
import com.evbebex.weather.work.RemoteUpdateWork;
import com.evbebex.weather.work.RemoteUpdateWork_MembersInjector;
import com.evbebex.weather.work.WidgetUpdateWork;
import com.evbebex.weather.work.WidgetUpdateWork_MembersInjector;
import com.evbebex.weatherapi.WeatherApiService;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * The raw (Provider) casts in the map builders below need this suppression. They let a provider of
 * a specific builder type sit in a map typed as Provider<AndroidInjector.Factory<?>> or
 * Provider<ViewModel>, and without the suppression each of those casts would warn.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class AppComponentImpl implements AppComponent {
  // The App given to the builder. It is kept beside appModule so provideApplication can call the
  // module's static method without going through applicationProvider.
  private final App app;

  // The one module instance created in build. Every module factory wired in initialize receives
  // this same object.
  private final AppModule appModule;

  // This field and the fifteen builder-provider fields after it are each set once in initialize.
  // They are then read by every activityInjectorMap in this file, including the copies inside the
  // activity injectors, which can only be built after the constructor has returned.
  private Provider<MainActivitySubcomponent.Builder> mainActivityInjectorProvider;

  private Provider<HourlyDetailActivitySubcomponent.Builder> hourlyDetailInjectorProvider;

  private Provider<DailyDetailActivitySubcomponent.Builder> dailyDetailInjectorProvider;

  private Provider<DailyForecastActivitySubcomponent.Builder> dailyForecastInjectorProvider;

  private Provider<StyleActivitySubcomponent.Builder> styleInjectorProvider;

  private Provider<SearchCityActivitySubcomponent.Builder> searchCityInjectorProvider;

  private Provider<RadarActivitySubcomponent.Builder> radarInjectorProvider;

  private Provider<AlertActivitySubcomponent.Builder> alertInjectorProvider;

  private Provider<SettingActivitySubcomponent.Builder> settingInjectorProvider;

  private Provider<LocationManagerActivitySubcomponent.Builder> locationManagerInjectorProvider;

  private Provider<BriefActivitySubcomponent.Builder> briefInjectorProvider;

  private Provider<HourlyForecastActivitySubcomponent.Builder> hourlyForecastInjectorProvider;

  private Provider<WidgetAddLocationActivitySubcomponent.Builder> widgetAddLocationInjectorProvider;

  private Provider<SetLocationWidgetConfigActivitySubcomponent.Builder> setLocationWidgetConfigInjectorProvider;

  private Provider<NotificationServiceSubcomponent.Builder> notificationServiceInjectorProvider;

  private Provider<DailyBriefWeatherServiceSubcomponent.Builder> dailyBriefServiceInjectorProvider;

  // Wraps the App from the builder through InstanceFactory, so every get() returns that same
  // object. The context, application and database factories all start from it.
  private Provider<App> appProvider;

  private Provider<Context> contextProvider;

  private Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private Provider<FirebaseRepository> firebaseRepositoryProvider;

  private Provider<ApiKeyInterceptor> apiKeyInterceptorProvider;

  // Read by both repository providers below. Because it is DoubleCheck-wrapped, the API service
  // and the interceptor chain behind it are built once, on the first get(), and then reused.
  private Provider<WeatherApiService> weatherApiProvider;

  private Provider<AqiService> aqiServiceProvider;

  // Set inline inside the weatherDaoProvider expression. LocateRepository reads it as well, so the
  // DAO and that repository share the one database instance held here.
  private Provider<WeatherDb> weatherDbProvider;

  private Provider<WeatherDao> weatherDaoProvider;

  private Provider<WeatherApiRepository> weatherApiRepositoryProvider;

  private Provider<LocateRepository> locateRepositoryProvider;

  private Provider<Application> applicationProvider;

  private Provider<BillingRepository> billingRepositoryProvider;

  // One SPUtils per component. HomeViewModel and RadarViewModel both receive it through their
  // factories, so they read the same object.
  private Provider<SPUtils> commonUtilProvider;

  // Private, so the only way to build a component is newBuilder().application(app).build(). It
  // stores the two parameters and then only wires providers, so no service object exists when the
  // constructor returns.
  private AppComponentImpl(AppModule appModuleParam, App appParam) {
    this.app = appParam;
    this.appModule = appModuleParam;
    initialize(appModuleParam, appParam);

  }

  // Returns a fresh builder on each call. A builder holds only the App, so it can be dropped at
  // any time before build without leaving anything half created.
  public static AppComponent.AppComponentBuilder newBuilder() {
    return new AppComponentBuilderImpl();
  }

  // Runs once from the constructor. It only assigns provider objects and never calls get(), so
  // nothing in it touches the network, the database or remote config.
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final App appParam) {
    // Each of these sixteen anonymous providers returns a new stateless factory on every get(),
    // with nothing cached. The dispatching injector asks for one when it injects an instance of
    // the matching class, so each activity or service instance ends up with its own freshly built
    // injector.
    this.mainActivityInjectorProvider = new Provider<MainActivitySubcomponent.Builder>() {
      @Override
      public MainActivitySubcomponent.Builder get() {
        return new MainActivityInjectorFactory();
      }
    };
    this.hourlyDetailInjectorProvider = new Provider<HourlyDetailActivitySubcomponent.Builder>() {
      @Override
      public HourlyDetailActivitySubcomponent.Builder get() {
        return new HourlyDetailActivityInjectorFactory();
      }
    };
    this.dailyDetailInjectorProvider = new Provider<DailyDetailActivitySubcomponent.Builder>() {
      @Override
      public DailyDetailActivitySubcomponent.Builder get() {
        return new DailyDetailActivityInjectorFactory();
      }
    };
    this.dailyForecastInjectorProvider = new Provider<DailyForecastActivitySubcomponent.Builder>() {
      @Override
      public DailyForecastActivitySubcomponent.Builder get() {
        return new DailyForecastActivityInjectorFactory();
      }
    };
    this.styleInjectorProvider = new Provider<StyleActivitySubcomponent.Builder>() {
      @Override
      public StyleActivitySubcomponent.Builder get() {
        return new StyleActivityInjectorFactory();
      }
    };
    this.searchCityInjectorProvider = new Provider<SearchCityActivitySubcomponent.Builder>() {
      @Override
      public SearchCityActivitySubcomponent.Builder get() {
        return new SearchCityActivityInjectorFactory();
      }
    };
    this.radarInjectorProvider = new Provider<RadarActivitySubcomponent.Builder>() {
      @Override
      public RadarActivitySubcomponent.Builder get() {
        return new RadarActivityInjectorFactory();
      }
    };
    this.alertInjectorProvider = new Provider<AlertActivitySubcomponent.Builder>() {
      @Override
      public AlertActivitySubcomponent.Builder get() {
        return new AlertActivityInjectorFactory();
      }
    };
    this.settingInjectorProvider = new Provider<SettingActivitySubcomponent.Builder>() {
      @Override
      public SettingActivitySubcomponent.Builder get() {
        return new SettingActivityInjectorFactory();
      }
    };
    this.locationManagerInjectorProvider = new Provider<LocationManagerActivitySubcomponent.Builder>() {
      @Override
      public LocationManagerActivitySubcomponent.Builder get() {
        return new LocationManagerActivityInjectorFactory();
      }
    };
    this.briefInjectorProvider = new Provider<BriefActivitySubcomponent.Builder>() {
      @Override
      public BriefActivitySubcomponent.Builder get() {
        return new BriefActivityInjectorFactory();
      }
    };
    this.hourlyForecastInjectorProvider = new Provider<HourlyForecastActivitySubcomponent.Builder>() {
      @Override
      public HourlyForecastActivitySubcomponent.Builder get() {
        return new HourlyForecastActivityInjectorFactory();
      }
    };
    // The widget-screen providers follow the same pattern. Their factories build injectors that
    // have no fragment map of their own.
    this.widgetAddLocationInjectorProvider =
        new Provider<WidgetAddLocationActivitySubcomponent.Builder>() {
          @Override
          public WidgetAddLocationActivitySubcomponent.Builder get() {
            return new WidgetAddLocationInjectorFactory();
          }
        };
    this.setLocationWidgetConfigInjectorProvider =
        new Provider<SetLocationWidgetConfigActivitySubcomponent.Builder>() {
          @Override
          public SetLocationWidgetConfigActivitySubcomponent.Builder get() {
            return new SetLocationWidgetConfigInjectorFactory();
          }
        };
    // Services sit in the same map as activities, so a NotificationService is dispatched through
    // this provider exactly as an activity would be.
    this.notificationServiceInjectorProvider =
        new Provider<NotificationServiceSubcomponent.Builder>() {
          @Override
          public NotificationServiceSubcomponent.Builder get() {
            return new NotificationServiceInjectorFactory();
          }
        };
    // A DailyBriefWeatherService can be filled either through this entry or through the
    // component's inject(DailyBriefWeatherService). Both paths set the same shared
    // WeatherApiRepository.
    this.dailyBriefServiceInjectorProvider =
        new Provider<DailyBriefWeatherServiceSubcomponent.Builder>() {
          @Override
          public DailyBriefWeatherServiceSubcomponent.Builder get() {
            return new DailyBriefServiceInjectorFactory();
          }
        };
    // The providers are built inside out through nested assignments. appProvider is set first,
    // then contextProvider, remoteConfigProvider, firebaseRepositoryProvider and apiKeyInterceptorProvider,
    // each assigned as an argument on the way in. All of them therefore hold values before the
    // NetworkModule factory that wraps them is created. Only remoteConfigProvider,
    // firebaseRepositoryProvider and weatherApiProvider are wrapped in DoubleCheck, so only they keep one
    // instance per component. The Context and ApiKeyInterceptor factories are not cached, and each
    // get() on them calls through again. Nothing is created yet: the first get() on
    // weatherApiProvider walks the whole chain.
    this.weatherApiProvider = DoubleCheck.provider(AppModule_ProvideWeatherApiFactory.create(
        appModuleParam, apiKeyInterceptorProvider = ApiKeyInterceptor_Factory.create(
            firebaseRepositoryProvider = DoubleCheck.provider(FirebaseRepository_Factory.create(
                remoteConfigProvider = DoubleCheck.provider(AppModule_ProvideRemoteConfigFactory.create(appModuleParam,
                    contextProvider = AppModule_ProvideContextFactory.create(appModuleParam,
                        appProvider = InstanceFactory.create(appParam)))))))));
    // Not wrapped in DoubleCheck, so each get() calls the module's provide method again. Here only
    // WeatherApiRepository reads it, and that repository is itself single per component.
    this.aqiServiceProvider = AppModule_ProvideAqiServiceFactory.create(appModuleParam);
    // The DAO and the database are both DoubleCheck-wrapped. appProvider is reused rather than
    // rebuilt because it was assigned inside the weatherApiProvider expression above. Moving this
    // statement above that one would pass a null appProvider into the database factory.
    this.weatherDaoProvider = DoubleCheck.provider(AppModule_ProvideWeatherDaoFactory.create(
        appModuleParam, weatherDbProvider = DoubleCheck.provider(AppModule_ProvideWeatherDbFactory.create(appModuleParam,
            appProvider))));
    // This reads weatherApiProvider, aqiServiceProvider and weatherDaoProvider, so it has to
    // stay after the statements that assign them; a field read too early is still null.
    // DoubleCheck makes this WeatherApiRepository one instance shared by every worker, service and
    // view model in the component.
    this.weatherApiRepositoryProvider = DoubleCheck.provider(WeatherApiRepository_Factory.create(weatherApiProvider, aqiServiceProvider, weatherDaoProvider));
    // Needs weatherDbProvider as well as the DAO, so it must come after the statement that assigns
    // weatherDbProvider inline. DoubleCheck makes this one LocateRepository, shared by the
    // workers, both widget view models and every location-aware view-model factory.
    this.locateRepositoryProvider = DoubleCheck.provider(LocateRepository_Factory.create(weatherApiProvider, weatherDaoProvider, weatherDbProvider));
    // applicationProvider is assigned inline and is read later by every view-model factory in the
    // activity subcomponents. Those subcomponents only exist after this method returns, so the
    // field is set by the time they read it. Neither the Application provider nor the
    // billing-repository provider is wrapped in DoubleCheck, so each get() calls into the module again.
    this.billingRepositoryProvider = AppModule_ProvideBillingRepositoryFactory.create(appModuleParam, applicationProvider = AppModule_ProvideApplicationFactory.create(appModuleParam, appProvider));
    // The module method takes nothing but the module, and DoubleCheck keeps the first result for
    // the lifetime of the component.
    this.commonUtilProvider = DoubleCheck.provider(AppModule_ProvideSPUtilsFactory.create(appModuleParam));
  }

  // Calls the module's static provide method directly, with the stored module and App, on every
  // call. Only the two widget injectors use it. The view-model factories go through
  // applicationProvider instead, which reaches the same module method on its own get().
  private Application provideApplication() {
    return AppModule_ProvideApplicationFactory.provideApplication(appModule, app);
  }

  // The android injector is set before the FirebaseRepository. Calling firebaseRepositoryProvider.get()
  // here creates the FirebaseRepository at the moment the App is injected, and with it the
  // FirebaseRemoteConfig and Context it depends on. This step is not deferred to first use.
  private App injectApp(App instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjector());
    App_MembersInjector.injectFirebaseConfigRepository(instance, firebaseRepositoryProvider.get());
    return instance;
  }

  // The brief service receives the shared WeatherApiRepository and no android injector.
  private DailyBriefWeatherService injectBriefService(DailyBriefWeatherService instance) {
    DailyBriefWeatherServiceMembersInjector.injectRepository(instance, weatherApiRepositoryProvider.get());
    return instance;
  }

  // Workers have no entry in any dispatching map, so the component's inject(DailyWeatherWork) is
  // their only route. The repository comes from the DoubleCheck provider, so every run sees the
  // same instance.
  private DailyWeatherWork injectDailyWeatherWork(DailyWeatherWork instance) {
    DailyWeatherWork_MembersInjector.injectRepository(instance, weatherApiRepositoryProvider.get());
    return instance;
  }

  // Same shape as the daily worker: one field, the shared WeatherApiRepository, set on each call
  // to inject(LocationPushWork).
  private LocationPushWork injectLocationPushWork(LocationPushWork instance) {
    LocationPushWork_MembersInjector.injectRepository(instance, weatherApiRepositoryProvider.get());
    return instance;
  }

  // PeriodicTasksWork also receives only the shared WeatherApiRepository. Calling inject twice on
  // one worker sets the same instance again.
  private PeriodicTasksWork injectPeriodicTasksWork(PeriodicTasksWork instance) {
    PeriodicTasksWork_MembersInjector.injectRepository(instance, weatherApiRepositoryProvider.get());
    return instance;
  }

  // This worker needs both repositories. Both providers are DoubleCheck-wrapped, so it works on
  // the same LocateRepository that the location screens and the widget view models read.
  private RemoteUpdateWork injectRemoteUpdateWork(RemoteUpdateWork instance) {
    RemoteUpdateWork_MembersInjector.injectWeatherRepository(instance, weatherApiRepositoryProvider.get());
    RemoteUpdateWork_MembersInjector.injectLocationRepository(instance, locateRepositoryProvider.get());
    return instance;
  }

  // Mirrors injectRemoteUpdateWork but goes through a different members injector class, so adding
  // a field to one worker does not add it to the other.
  private WidgetUpdateWork injectWidgetUpdateWork(WidgetUpdateWork instance) {
    WidgetUpdateWork_MembersInjector.injectWeatherRepository(instance, weatherApiRepositoryProvider.get());
    WidgetUpdateWork_MembersInjector.injectLocationRepository(instance, locateRepositoryProvider.get());
    return instance;
  }

  // Builds a new map and a new DispatchingAndroidInjector on every call. The String-keyed map is
  // always empty, so lookups go only through the class-keyed map. It is called from injectApp and
  // also from the two widget injectors, which declare no androidInjector of their own.
  private DispatchingAndroidInjector<Object> androidInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Sixteen entries, matching the capacity of 16: fourteen activities and two services. Each
  // activity injector with its own map repeats these sixteen entries in the same order before
  // adding its fragments, so a new top-level binding has to go into every copy to keep them the
  // same.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(16).put(MainActivity.class, (Provider) mainActivityInjectorProvider).put(HourlyDetailActivity.class, (Provider) hourlyDetailInjectorProvider).put(DailyDetailActivity.class, (Provider) dailyDetailInjectorProvider).put(DailyForecastActivity.class, (Provider) dailyForecastInjectorProvider).put(StyleActivity.class, (Provider) styleInjectorProvider).put(SearchCityActivity.class, (Provider) searchCityInjectorProvider).put(RadarActivity.class, (Provider) radarInjectorProvider).put(AlertActivity.class, (Provider) alertInjectorProvider).put(SettingActivity.class, (Provider) settingInjectorProvider).put(LocationManagerActivity.class, (Provider) locationManagerInjectorProvider).put(BriefActivity.class, (Provider) briefInjectorProvider).put(HourlyForecastActivity.class, (Provider) hourlyForecastInjectorProvider).put(WidgetAddLocationActivity.class, (Provider) widgetAddLocationInjectorProvider).put(SetLocationWidgetConfigActivity.class, (Provider) setLocationWidgetConfigInjectorProvider).put(NotificationService.class, (Provider) notificationServiceInjectorProvider).put(DailyBriefWeatherService.class, (Provider) dailyBriefServiceInjectorProvider).build();
  }

  // Fills the App's android injector and FirebaseRepository. Until this has run, this component
  // has set neither field on the App.
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  // Has the same effect as dispatching the service through DailyBriefServiceInjector: only the
  // repository field is set.
  @Override
  public void inject(DailyBriefWeatherService service) {
    injectBriefService(service);
  }

  // The worker overloads from here on only forward to the private inject methods above. Each sets
  // repository fields and returns nothing to the caller.
  @Override
  public void inject(DailyWeatherWork dailyWeatherWork) {
    injectDailyWeatherWork(dailyWeatherWork);
  }

  @Override
  public void inject(LocationPushWork locationPushWork) {
    injectLocationPushWork(locationPushWork);
  }

  @Override
  public void inject(PeriodicTasksWork periodicTasksWork) {
    injectPeriodicTasksWork(periodicTasksWork);
  }

  @Override
  public void inject(RemoteUpdateWork remoteUpdateWork) {
    injectRemoteUpdateWork(remoteUpdateWork);
  }

  @Override
  public void inject(WidgetUpdateWork widgetUpdateWork) {
    injectWidgetUpdateWork(widgetUpdateWork);
  }

  // Holds the App between application() and build(). It is static, so it keeps no reference to any
  // component.
  private static final class AppComponentBuilderImpl extends AppComponent.AppComponentBuilder {
    private App app;

    @Override
    public AppComponent build() {
      // checkBuilderRequirement throws if application() was never called, naming App as the
      // missing requirement. A new AppModule is created on every build, so two builds share no
      // module state.
      Preconditions.checkBuilderRequirement(app, App.class);
      return new AppComponentImpl(new AppModule(), app);
    }

    @Override
    public void application(App app) {
      // checkNotNull rejects a null App when it is passed in, rather than later at build. A second
      // call replaces the first App.
      this.app = Preconditions.checkNotNull(app);
    }
  }

  // Per-activity factory. create rejects a null activity and returns a new MainActivityInjector.
  // The factory keeps no state, which is why the provider can build a new one on each get().
  private final class MainActivityInjectorFactory implements MainActivitySubcomponent.Builder {
    @Override
    public MainActivitySubcomponent create(MainActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MainActivityInjector(arg0);
    }
  }

  // Injector for MainActivity and its six fragments: SplashFragment, MainFragment, DrawerFragment,
  // WeatherFragment, AddLocationFragment and UnitSettingDialogFragment. It also owns the providers
  // for the three view models of the home screen, and each fragment reaches them through this
  // enclosing injector.
  private final class MainActivityInjector implements MainActivitySubcomponent {
    private Provider<SplashFragmentSubcomponent.Builder> splashFragmentBuilderProvider;

    private Provider<MainFragmentSubcomponent.Builder> mainFragmentBuilderProvider;

    private Provider<DrawerFragmentSubcomponent.Builder> drawerFragmentBuilderProvider;

    private Provider<WeatherFragmentSubcomponent.Builder> weatherFragmentBuilderProvider;

    private Provider<AddLocationFragmentSubcomponent.Builder> addLocationFragmentBuilderProvider;

    private Provider<UnitSettingDialogFragmentSubcomponent.Builder> unitSettingBuilderProvider;

    private Provider<SettingViewModel> settingViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<WeatherPagerViewModel> weatherPagerViewModelProvider;

    /**
     * The activity argument is not stored. The constructor only runs initialize to wire the
     * fragment builders and the view-model providers.
     */
    private MainActivityInjector(MainActivity arg0) {

      initialize(arg0);

    }

    /**
     * Builds a new DispatchingAndroidInjector on each call, so the activity and each of its six
     * fragments get separate objects built from identical 22-entry maps.
     */
    private DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * The sixteen app-level bindings plus six fragment bindings make the capacity of 22. The
     * unqualified app-level field names resolve to AppComponentImpl's fields because this inner
     * class declares none with those names. The other activity injectors write the same thing with
     * an explicit AppComponentImpl.this.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(22).put(MainActivity.class, (Provider) mainActivityInjectorProvider).put(HourlyDetailActivity.class, (Provider) hourlyDetailInjectorProvider).put(DailyDetailActivity.class, (Provider) dailyDetailInjectorProvider).put(DailyForecastActivity.class, (Provider) dailyForecastInjectorProvider).put(StyleActivity.class, (Provider) styleInjectorProvider).put(SearchCityActivity.class, (Provider) searchCityInjectorProvider).put(RadarActivity.class, (Provider) radarInjectorProvider).put(AlertActivity.class, (Provider) alertInjectorProvider).put(SettingActivity.class, (Provider) settingInjectorProvider).put(LocationManagerActivity.class, (Provider) locationManagerInjectorProvider).put(BriefActivity.class, (Provider) briefInjectorProvider).put(HourlyForecastActivity.class, (Provider) hourlyForecastInjectorProvider).put(WidgetAddLocationActivity.class, (Provider) widgetAddLocationInjectorProvider).put(SetLocationWidgetConfigActivity.class, (Provider) setLocationWidgetConfigInjectorProvider).put(NotificationService.class, (Provider) notificationServiceInjectorProvider).put(DailyBriefWeatherService.class, (Provider) dailyBriefServiceInjectorProvider).put(SplashFragment.class, (Provider) splashFragmentBuilderProvider).put(MainFragment.class, (Provider) mainFragmentBuilderProvider).put(DrawerFragment.class, (Provider) drawerFragmentBuilderProvider).put(WeatherFragment.class, (Provider) weatherFragmentBuilderProvider).put(AddLocationFragment.class, (Provider) addLocationFragmentBuilderProvider).put(UnitSettingDialogFragment.class, (Provider) unitSettingBuilderProvider).build();
    }

    /**
     * Runs from the constructor, after the outer component's initialize has finished.
     * applicationProvider, the repository providers and commonUtilProvider are therefore all set
     * when the three view-model factories read them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivity arg0) {
      // Each fragment builder provider returns a new stateless builder per get(). The builder's
      // create then makes a fragment injector that reads this activity injector's maps.
      this.splashFragmentBuilderProvider =
          new Provider<SplashFragmentSubcomponent.Builder>() {
            @Override
            public SplashFragmentSubcomponent.Builder get() {
              return new SplashFragmentSubcomponentBuilderImpl();
            }
          };
      this.mainFragmentBuilderProvider = new Provider<MainFragmentSubcomponent.Builder>() {
        @Override
        public MainFragmentSubcomponent.Builder get() {
          return new MainFragmentSubcomponentBuilderImpl();
        }
      };
      this.drawerFragmentBuilderProvider = new Provider<DrawerFragmentSubcomponent.Builder>() {
        @Override
        public DrawerFragmentSubcomponent.Builder get() {
          return new DrawerFragmentSubcomponentBuilderImpl();
        }
      };
      this.weatherFragmentBuilderProvider = new Provider<WeatherFragmentSubcomponent.Builder>() {
        @Override
        public WeatherFragmentSubcomponent.Builder get() {
          return new WeatherFragmentSubcomponentBuilderImpl();
        }
      };
      this.addLocationFragmentBuilderProvider =
          new Provider<AddLocationFragmentSubcomponent.Builder>() {
            @Override
            public AddLocationFragmentSubcomponent.Builder get() {
              return new AddLocationFragmentSubcomponentBuilderImpl();
            }
          };
      this.unitSettingBuilderProvider =
          new Provider<UnitSettingDialogFragmentSubcomponent.Builder>() {
            @Override
            public UnitSettingDialogFragmentSubcomponent.Builder get() {
              return new UnitSettingDialogFragmentSubcomponentBuilderImpl();
            }
          };
      // Unscoped factory: each get() makes a new SettingViewModel from the shared repositories.
      // SettingActivityInjector wires the same three inputs into its own, separate provider.
      this.settingViewModelProvider = SettingViewModel_Factory.create(applicationProvider, weatherApiRepositoryProvider, locateRepositoryProvider);
      // The argument order follows the factory's create signature: Application,
      // FirebaseRepository, BillingRepository, LocateRepository, SPUtils. FirebaseRepository comes
      // from the same DoubleCheck provider the App was injected from, so the home view model and
      // the App share one instance.
      this.homeViewModelProvider = HomeViewModel_Factory.create(applicationProvider, firebaseRepositoryProvider, billingRepositoryProvider, locateRepositoryProvider, commonUtilProvider);
      // WeatherPagerViewModel takes the Application plus the same pair of repositories as
      // SettingViewModel, in the same order.
      this.weatherPagerViewModelProvider = WeatherPagerViewModelFactory.create(applicationProvider, weatherApiRepositoryProvider, locateRepositoryProvider);
    }

    /**
     * The android injector goes in before the view-model factory. Only MainActivity and
     * RadarActivity, among the activities here, receive a view-model factory themselves; the
     * others leave that to their fragments.
     */
    private MainActivity injectActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      MainActivity_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Three entries, keyed by view-model class. The map is built anew on each call, so every
     * ViewModelFactory holds its own map, while the providers inside are the same three objects.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(3).put(SettingViewModel.class, (Provider) settingViewModelProvider).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(WeatherPagerViewModel.class, (Provider) weatherPagerViewModelProvider).build();
    }

    /**
     * Each call builds a new factory, so the activity and each fragment get distinct factory
     * objects backed by the same three providers.
     */
    private com.evbebex.weather.di.ViewModelFactory viewModelFactory() {
      return new com.evbebex.weather.di.ViewModelFactory(viewModelProviders());
    }

    @Override
    public void inject(MainActivity arg0) {
      injectActivity(arg0);
    }

    /**
     * Like every fragment builder below, create fails at once on a null fragment. Otherwise it
     * returns an injector that keeps no reference to the fragment.
     */
    private final class SplashFragmentSubcomponentBuilderImpl implements SplashFragmentSubcomponent.Builder {
      @Override
      public SplashFragmentSubcomponent create(SplashFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new SplashFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * SplashFragment's injector declares neither androidInjector() nor viewModelFactory(), so it
     * reaches those of the enclosing MainActivityInjector. A splash fragment can therefore
     * dispatch to any of the 22 bindings, and its factory covers all three view models.
     */
    private final class SplashFragmentSubcomponentImpl implements SplashFragmentSubcomponent {
      private SplashFragmentSubcomponentImpl(SplashFragment arg0) {

      }

      private SplashFragment injectFragment(SplashFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        SplashFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
      }

      @Override
      public void inject(SplashFragment arg0) {
        injectFragment(arg0);
      }
    }

    private final class MainFragmentSubcomponentBuilderImpl implements MainFragmentSubcomponent.Builder {
      @Override
      public MainFragmentSubcomponent create(MainFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new MainFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * MainFragment is filled the same way as SplashFragment. Each inject creates one new
     * dispatching injector and one new ViewModelFactory.
     */
    private final class MainFragmentSubcomponentImpl implements MainFragmentSubcomponent {
      private MainFragmentSubcomponentImpl(MainFragment arg0) {

      }

      private MainFragment injectFragment(MainFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        MainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
      }

      @Override
      public void inject(MainFragment arg0) {
        injectFragment(arg0);
      }
    }

    private final class DrawerFragmentSubcomponentBuilderImpl implements DrawerFragmentSubcomponent.Builder {
      @Override
      public DrawerFragmentSubcomponent create(DrawerFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new DrawerFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * The drawer fragment gets the same pair of members. Its view-model factory covers the
     * Setting, Home and WeatherPager view models.
     */
    private final class DrawerFragmentSubcomponentImpl implements DrawerFragmentSubcomponent {
      private DrawerFragmentSubcomponentImpl(DrawerFragment arg0) {

      }

      private DrawerFragment injectFragment(DrawerFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        DrawerFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
      }

      @Override
      public void inject(DrawerFragment arg0) {
        injectFragment(arg0);
      }
    }

    private final class WeatherFragmentSubcomponentBuilderImpl implements WeatherFragmentSubcomponent.Builder {
      @Override
      public WeatherFragmentSubcomponent create(WeatherFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new WeatherFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Each WeatherFragment instance injected gets its own new factory, but the repositories behind
     * that factory's providers are the component-wide ones.
     */
    private final class WeatherFragmentSubcomponentImpl implements WeatherFragmentSubcomponent {
      private WeatherFragmentSubcomponentImpl(WeatherFragment arg0) {

      }

      private WeatherFragment injectFragment(WeatherFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        WeatherFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
      }

      @Override
      public void inject(WeatherFragment arg0) {
        injectFragment(arg0);
      }
    }

    private final class AddLocationFragmentSubcomponentBuilderImpl implements AddLocationFragmentSubcomponent.Builder {
      @Override
      public AddLocationFragmentSubcomponent create(AddLocationFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new AddLocationFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * AddLocationFragment gets the same android injector and factory as the other home fragments.
     * Beyond the shared LocateRepository inside the view-model providers, nothing here is specific
     * to locations.
     */
    private final class AddLocationFragmentSubcomponentImpl implements AddLocationFragmentSubcomponent {
      private AddLocationFragmentSubcomponentImpl(AddLocationFragment arg0) {

      }

      private AddLocationFragment injectFragment(AddLocationFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        AddLocationFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
      }

      @Override
      public void inject(AddLocationFragment arg0) {
        injectFragment(arg0);
      }
    }

    private final class UnitSettingDialogFragmentSubcomponentBuilderImpl implements UnitSettingDialogFragmentSubcomponent.Builder {
      @Override
      public UnitSettingDialogFragmentSubcomponent create(UnitSettingDialogFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new UnitSettingDialogFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * The unit dialog is filled through DaggerDialogFragment's members injector instead of
     * DaggerFragment's. It still reads the same activity-level injector map and view-model map as
     * the other five fragments.
     */
    private final class UnitSettingDialogFragmentSubcomponentImpl implements UnitSettingDialogFragmentSubcomponent {
      private UnitSettingDialogFragmentSubcomponentImpl(UnitSettingDialogFragment arg0) {

      }

      private UnitSettingDialogFragment injectFragment(UnitSettingDialogFragment instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        UnitSettingDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
      }

      @Override
      public void inject(UnitSettingDialogFragment arg0) {
        injectFragment(arg0);
      }
    }
  }

  // Creates a fresh HourlyForecastActivityInjector for each non-null activity.
  private final class HourlyForecastActivityInjectorFactory implements HourlyForecastActivitySubcomponent.Builder {
    @Override
    public HourlyForecastActivitySubcomponent create(HourlyForecastActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new HourlyForecastActivityInjector(arg0);
    }
  }

  // Injector for the hourly forecast screen, with one fragment binding and one view model. The
  // activity receives only the android injector; HourlyForecastFragment is the one that receives
  // the view-model factory.
  private final class HourlyForecastActivityInjector implements HourlyForecastActivitySubcomponent {
    private Provider<HourlyForecastFragmentSubcomponent.Builder> fragmentBuilderProvider;

    private Provider<HourlyForecastViewModel> viewModelProvider;

    private HourlyForecastActivityInjector(HourlyForecastActivity arg0) {

      initialize(arg0);

    }

    private DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
      // The sixteen app-level entries plus HourlyForecastFragment make the capacity of 17.
      // AppComponentImpl.this makes it explicit that these are the outer component's fields.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(17).put(MainActivity.class, (Provider) AppComponentImpl.this.mainActivityInjectorProvider).put(HourlyDetailActivity.class, (Provider) AppComponentImpl.this.hourlyDetailInjectorProvider).put(DailyDetailActivity.class, (Provider) AppComponentImpl.this.dailyDetailInjectorProvider).put(DailyForecastActivity.class, (Provider) AppComponentImpl.this.dailyForecastInjectorProvider).put(StyleActivity.class, (Provider) AppComponentImpl.this.styleInjectorProvider).put(SearchCityActivity.class, (Provider) AppComponentImpl.this.searchCityInjectorProvider).put(RadarActivity.class, (Provider) AppComponentImpl.this.radarInjectorProvider).put(AlertActivity.class, (Provider) AppComponentImpl.this.alertInjectorProvider).put(SettingActivity.class, (Provider) AppComponentImpl.this.settingInjectorProvider).put(LocationManagerActivity.class, (Provider) AppComponentImpl.this.locationManagerInjectorProvider).put(BriefActivity.class, (Provider) AppComponentImpl.this.briefInjectorProvider).put(HourlyForecastActivity.class, (Provider) AppComponentImpl.this.hourlyForecastInjectorProvider).put(WidgetAddLocationActivity.class, (Provider) AppComponentImpl.this.widgetAddLocationInjectorProvider).put(SetLocationWidgetConfigActivity.class, (Provider) AppComponentImpl.this.setLocationWidgetConfigInjectorProvider).put(NotificationService.class, (Provider) AppComponentImpl.this.notificationServiceInjectorProvider).put(DailyBriefWeatherService.class, (Provider) AppComponentImpl.this.dailyBriefServiceInjectorProvider).put(HourlyForecastFragment.class, (Provider) fragmentBuilderProvider).build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HourlyForecastActivity arg0) {
      this.fragmentBuilderProvider =
          new Provider<HourlyForecastFragmentSubcomponent.Builder>() {
            @Override
            public HourlyForecastFragmentSubcomponent.Builder get() {
              return new HourlyForecastFragmentSubcomponentBuilderImpl();
            }
          };
      // Unscoped: every get() makes a new HourlyForecastViewModel from the Application and the
      // shared WeatherApiRepository.
      this.viewModelProvider = HourlyForecastViewModelFactory.create(applicationProvider, weatherApiRepositoryProvider);
    }

    private HourlyForecastActivity injectActivity(HourlyForecastActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders(
        ) {
      // singletonMap gives an immutable one-entry map, so the factory built from it is handed
      // exactly one view-model class.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(HourlyForecastViewModel.class, (Provider) viewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelProviders());
    }

    @Override
    public void inject(HourlyForecastActivity arg0) {
      injectActivity(arg0);
    }

    private final class HourlyForecastFragmentSubcomponentBuilderImpl implements HourlyForecastFragmentSubcomponent.Builder {
      @Override
      public HourlyForecastFragmentSubcomponent create(HourlyForecastFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new HourlyForecastFragmentSubcomponentImpl(arg0);
      }
    }

    private final class HourlyForecastFragmentSubcomponentImpl implements HourlyForecastFragmentSubcomponent {
      private HourlyForecastFragmentSubcomponentImpl(HourlyForecastFragment arg0) {

      }

      /**
       * The fragment reaches the activity injector's androidInjector() and viewModelFactory(), and
       * both are built anew on each inject.
       */
      private HourlyForecastFragment injectFragment(HourlyForecastFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        HourlyForecastFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
      }

      @Override
      public void inject(HourlyForecastFragment arg0) {
        injectFragment(arg0);
      }
    }
  }

  // Builds an injector for a widget-add-location activity and rejects null like the other
  // factories.
  private final class WidgetAddLocationInjectorFactory implements WidgetAddLocationActivitySubcomponent.Builder {
    @Override
    public WidgetAddLocationActivitySubcomponent create(WidgetAddLocationActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new WidgetAddLocationInjector(arg0);
    }
  }

  // Has no fragment bindings and no initialize. androidInjector() here resolves to the component's
  // own method, so the activity gets the sixteen-entry app-level map rather than an extended copy.
  private final class WidgetAddLocationInjector implements WidgetAddLocationActivitySubcomponent {
    private WidgetAddLocationInjector(WidgetAddLocationActivity arg0) {

    }

    /**
     * Built with new instead of through a ViewModelFactory. Each call returns a fresh
     * WidgetCityViewModel holding provideApplication() and the component's single
     * LocateRepository.
     */
    private WidgetCityViewModel widgetCityViewModel() {
      return new WidgetCityViewModel(provideApplication(), locateRepositoryProvider.get());
    }

    /**
     * The android injector is set before the view model, and both are produced anew on each
     * inject.
     */
    private WidgetAddLocationActivity injectActivity(WidgetAddLocationActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      WidgetAddLocationActivity_MembersInjector.injectViewModel(instance, widgetCityViewModel());
      return instance;
    }

    @Override
    public void inject(WidgetAddLocationActivity arg0) {
      injectActivity(arg0);
    }
  }

  // Builds an injector for the widget configuration activity and rejects a null activity.
  private final class SetLocationWidgetConfigInjectorFactory implements SetLocationWidgetConfigActivitySubcomponent.Builder {
    @Override
    public SetLocationWidgetConfigActivitySubcomponent create(SetLocationWidgetConfigActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SetLocationWidgetConfigInjector(arg0);
    }
  }

  // Same shape as WidgetAddLocationInjector. Its widgetCityViewModel method is a separate copy, so
  // a change to the view model's constructor has to be made in both.
  private final class SetLocationWidgetConfigInjector implements SetLocationWidgetConfigActivitySubcomponent {
    private SetLocationWidgetConfigInjector(SetLocationWidgetConfigActivity arg0) {

    }

    /**
     * Each injected configuration activity receives its own WidgetCityViewModel; none is shared
     * with the add-location screen, though the LocateRepository inside is the same.
     */
    private WidgetCityViewModel widgetCityViewModel() {
      return new WidgetCityViewModel(provideApplication(), locateRepositoryProvider.get());
    }

    private SetLocationWidgetConfigActivity injectActivity(
        SetLocationWidgetConfigActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      SetLocationWidgetConfigActivity_MembersInjector.injectViewModel(instance, widgetCityViewModel());
      return instance;
    }

    @Override
    public void inject(SetLocationWidgetConfigActivity arg0) {
      injectActivity(arg0);
    }
  }

  // Registered in the map so that a NotificationService can be dispatched. create still rejects a
  // null service.
  private final class NotificationServiceInjectorFactory implements NotificationServiceSubcomponent.Builder {
    @Override
    public NotificationServiceSubcomponent create(NotificationService arg0) {
      Preconditions.checkNotNull(arg0);
      return new NotificationServiceInjector(arg0);
    }
  }

  private final class NotificationServiceInjector implements NotificationServiceSubcomponent {
    private NotificationServiceInjector(NotificationService arg0) {

    }

    @Override
    public void inject(NotificationService arg0) {
    }
  }

  // The factory used when the brief service is dispatched through the map rather than through the
  // component's inject method.
  private final class DailyBriefServiceInjectorFactory implements DailyBriefWeatherServiceSubcomponent.Builder {
    @Override
    public DailyBriefWeatherServiceSubcomponent create(DailyBriefWeatherService arg0) {
      Preconditions.checkNotNull(arg0);
      return new DailyBriefServiceInjector(arg0);
    }
  }

  private final class DailyBriefServiceInjector implements DailyBriefWeatherServiceSubcomponent {
    private DailyBriefServiceInjector(DailyBriefWeatherService arg0) {

    }

    /**
     * Matches the component's injectBriefService line for line. The two must stay in step if the
     * service gains members.
     */
    private DailyBriefWeatherService injectService(DailyBriefWeatherService instance) {
      DailyBriefWeatherServiceMembersInjector.injectRepository(instance, weatherApiRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(DailyBriefWeatherService arg0) {
      injectService(arg0);
    }
  }

  // Rejects a null SettingActivity, then builds its injector.
  private final class SettingActivityInjectorFactory implements SettingActivitySubcomponent.Builder {
    @Override
    public SettingActivitySubcomponent create(SettingActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SettingActivityInjector(arg0);
    }
  }

  // Injector for the settings screen. SettingFragment and LocationSelectDialogFragment are its two
  // fragment bindings, and SettingViewModel is its only view model. The activity itself gets only
  // the android injector.
  private final class SettingActivityInjector implements SettingActivitySubcomponent {
    private Provider<SettingFragmentSubcomponent.Builder> settingFragmentBuilderProvider;

    private Provider<LocationSelectDialogFragmentSubcomponent.Builder> locationSelectBuilderProvider;

    private Provider<SettingViewModel> settingViewModelProvider;

    private SettingActivityInjector(SettingActivity arg0) {

      initialize(arg0);

    }

    private DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
      // The sixteen app-level entries plus the two fragment bindings make the capacity of 18.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(18).put(MainActivity.class, (Provider) AppComponentImpl.this.mainActivityInjectorProvider).put(HourlyDetailActivity.class, (Provider) AppComponentImpl.this.hourlyDetailInjectorProvider).put(DailyDetailActivity.class, (Provider) AppComponentImpl.this.dailyDetailInjectorProvider).put(DailyForecastActivity.class, (Provider) AppComponentImpl.this.dailyForecastInjectorProvider).put(StyleActivity.class, (Provider) AppComponentImpl.this.styleInjectorProvider).put(SearchCityActivity.class, (Provider) AppComponentImpl.this.searchCityInjectorProvider).put(RadarActivity.class, (Provider) AppComponentImpl.this.radarInjectorProvider).put(AlertActivity.class, (Provider) AppComponentImpl.this.alertInjectorProvider).put(SettingActivity.class, (Provider) AppComponentImpl.this.settingInjectorProvider).put(LocationManagerActivity.class, (Provider) AppComponentImpl.this.locationManagerInjectorProvider).put(BriefActivity.class, (Provider) AppComponentImpl.this.briefInjectorProvider).put(HourlyForecastActivity.class, (Provider) AppComponentImpl.this.hourlyForecastInjectorProvider).put(WidgetAddLocationActivity.class, (Provider) AppComponentImpl.this.widgetAddLocationInjectorProvider).put(SetLocationWidgetConfigActivity.class, (Provider) AppComponentImpl.this.setLocationWidgetConfigInjectorProvider).put(NotificationService.class, (Provider) AppComponentImpl.this.notificationServiceInjectorProvider).put(DailyBriefWeatherService.class, (Provider) AppComponentImpl.this.dailyBriefServiceInjectorProvider).put(SettingFragment.class, (Provider) settingFragmentBuilderProvider).put(LocationSelectDialogFragment.class, (Provider) locationSelectBuilderProvider).build();
    }

    /**
     * Reads applicationProvider and both repository providers from the outer component, and all of
     * these are set before any activity injector can exist.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SettingActivity arg0) {
      this.settingFragmentBuilderProvider =
          new Provider<SettingFragmentSubcomponent.Builder>() {
            @Override
            public SettingFragmentSubcomponent.Builder get() {
              return new SettingFragmentSubcomponentBuilderImpl();
            }
          };
      this.locationSelectBuilderProvider =
          new Provider<LocationSelectDialogFragmentSubcomponent.Builder>() {
            @Override
            public LocationSelectDialogFragmentSubcomponent.Builder get() {
              return new LocationSelectDialogFragmentSubcomponentBuilderImpl();
            }
          };
      // A separate provider object from MainActivityInjector's, with the same inputs. It is
      // unscoped, so each get() makes a new SettingViewModel.
      this.settingViewModelProvider = SettingViewModel_Factory.create(applicationProvider, weatherApiRepositoryProvider, locateRepositoryProvider);
    }

    private SettingActivity injectActivity(SettingActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders(
        ) {
      // A one-entry immutable map, so the settings fragment and the location dialog both get
      // factories covering only SettingViewModel.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(SettingViewModel.class, (Provider) settingViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelProviders());
    }

    @Override
    public void inject(SettingActivity arg0) {
      injectActivity(arg0);
    }

    private final class SettingFragmentSubcomponentBuilderImpl implements SettingFragmentSubcomponent.Builder {
      @Override
      public SettingFragmentSubcomponent create(SettingFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new SettingFragmentSubcomponentImpl(arg0);
      }
    }

    private final class SettingFragmentSubcomponentImpl implements SettingFragmentSubcomponent {
      private SettingFragmentSubcomponentImpl(SettingFragment arg0) {

      }

      /**
       * SettingFragment receives the android injector and, through injectFactory, the settings
       * view-model factory.
       */
      private SettingFragment injectFragment(SettingFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        SettingFragment_MembersInjector.injectFactory(instance, viewModelFactory());
        return instance;
      }

      @Override
      public void inject(SettingFragment arg0) {
        injectFragment(arg0);
      }
    }

    private final class LocationSelectDialogFragmentSubcomponentBuilderImpl implements LocationSelectDialogFragmentSubcomponent.Builder {
      @Override
      public LocationSelectDialogFragmentSubcomponent create(LocationSelectDialogFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new LocationSelectDialogFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * The location dialog is a bottom-sheet fragment that takes two injectors, one for itself and
     * one for its child fragments, plus the settings view-model factory.
     */
    private final class LocationSelectDialogFragmentSubcomponentImpl implements LocationSelectDialogFragmentSubcomponent {
      private LocationSelectDialogFragmentSubcomponentImpl(LocationSelectDialogFragment arg0) {

      }

      // Child fragment injector built from the same map as the activity's injector.
      private DispatchingAndroidInjector<Fragment> androidInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
      }

      private LocationSelectDialogFragment injectFragment(LocationSelectDialogFragment instance) {
        // Qualified with SettingActivityInjector.this because this class's own androidInjector(),
        // which returns a Fragment-typed injector, would otherwise be chosen.
        BottomSheetDialogFragmentMembersInjector.injectAndroidInjector(instance, SettingActivityInjector.this.androidInjector());
        BottomSheetDialogFragmentMembersInjector.injectChildFragmentInjector(instance, androidInjector());
        LocationSelectDialogFragment_MembersInjector.injectFactory(instance, viewModelFactory());
        return instance;
      }

      @Override
      public void inject(LocationSelectDialogFragment arg0) {
        injectFragment(arg0);
      }
    }
  }

  // Rejects a null AlertActivity, then builds its injector.
  private final class AlertActivityInjectorFactory implements AlertActivitySubcomponent.Builder {
    @Override
    public AlertActivitySubcomponent create(AlertActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AlertActivityInjector(arg0);
    }
  }

  // Injector for the alert screen, with one fragment binding and no view models, so neither the
  // activity nor AlertFragment receives a factory. Its builder type is
  // AlertFragmentSubcomponentBuilder, matching the interface it implements.
  private final class AlertActivityInjector implements AlertActivitySubcomponent {
    private Provider<AlertFragmentSubcomponent.AlertFragmentSubcomponentBuilder> fragmentBuilderProvider;

    private AlertActivityInjector(AlertActivity arg0) {

      initialize(arg0);

    }

    private DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
      // Seventeen entries: the sixteen app-level ones plus AlertFragment.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(17).put(MainActivity.class, (Provider) AppComponentImpl.this.mainActivityInjectorProvider).put(HourlyDetailActivity.class, (Provider) AppComponentImpl.this.hourlyDetailInjectorProvider).put(DailyDetailActivity.class, (Provider) AppComponentImpl.this.dailyDetailInjectorProvider).put(DailyForecastActivity.class, (Provider) AppComponentImpl.this.dailyForecastInjectorProvider).put(StyleActivity.class, (Provider) AppComponentImpl.this.styleInjectorProvider).put(SearchCityActivity.class, (Provider) AppComponentImpl.this.searchCityInjectorProvider).put(RadarActivity.class, (Provider) AppComponentImpl.this.radarInjectorProvider).put(AlertActivity.class, (Provider) AppComponentImpl.this.alertInjectorProvider).put(SettingActivity.class, (Provider) AppComponentImpl.this.settingInjectorProvider).put(LocationManagerActivity.class, (Provider) AppComponentImpl.this.locationManagerInjectorProvider).put(BriefActivity.class, (Provider) AppComponentImpl.this.briefInjectorProvider).put(HourlyForecastActivity.class, (Provider) AppComponentImpl.this.hourlyForecastInjectorProvider).put(WidgetAddLocationActivity.class, (Provider) AppComponentImpl.this.widgetAddLocationInjectorProvider).put(SetLocationWidgetConfigActivity.class, (Provider) AppComponentImpl.this.setLocationWidgetConfigInjectorProvider).put(NotificationService.class, (Provider) AppComponentImpl.this.notificationServiceInjectorProvider).put(DailyBriefWeatherService.class, (Provider) AppComponentImpl.this.dailyBriefServiceInjectorProvider).put(AlertFragment.class, (Provider) fragmentBuilderProvider).build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AlertActivity arg0) {
      this.fragmentBuilderProvider =
          new Provider<AlertFragmentSubcomponent.AlertFragmentSubcomponentBuilder>() {
            @Override
            public AlertFragmentSubcomponent.AlertFragmentSubcomponentBuilder get() {
              return new AlertFragmentSubcomponentBuilderImpl();
            }
          };
    }

    private AlertActivity injectActivity(AlertActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      return instance;
    }

    @Override
    public void inject(AlertActivity arg0) {
      injectActivity(arg0);
    }

    private final class AlertFragmentSubcomponentBuilderImpl implements AlertFragmentSubcomponent.AlertFragmentSubcomponentBuilder {
      @Override
      public AlertFragmentSubcomponent create(AlertFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new AlertFragmentSubcomponentImpl(arg0);
      }
    }

    private final class AlertFragmentSubcomponentImpl implements AlertFragmentSubcomponent {
      private AlertFragmentSubcomponentImpl(AlertFragment arg0) {

      }

      /**
       * Only the android injector is set; AlertFragment takes nothing else from this injector.
       */
      private AlertFragment injectFragment(AlertFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        return instance;
      }

      @Override
      public void inject(AlertFragment arg0) {
        injectFragment(arg0);
      }
    }
  }

  // Rejects a null RadarActivity, then builds its injector.
  private final class RadarActivityInjectorFactory implements RadarActivitySubcomponent.Builder {
    @Override
    public RadarActivitySubcomponent create(RadarActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new RadarActivityInjector(arg0);
    }
  }

  // Injector for the radar screen. DarkSkyRadarFragment is its one fragment binding and
  // RadarViewModel its one view model. Unlike most screens here, both the activity and the
  // fragment receive a view-model factory, each a separate object over the same provider.
  private final class RadarActivityInjector implements RadarActivitySubcomponent {
    private Provider<DarkSkyRadarFragmentSubcomponent.Builder> fragmentBuilderProvider;

    private Provider<RadarViewModel> viewModelProvider;

    private RadarActivityInjector(RadarActivity arg0) {

      initialize(arg0);

    }

    private DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(17).put(MainActivity.class, (Provider) AppComponentImpl.this.mainActivityInjectorProvider).put(HourlyDetailActivity.class, (Provider) AppComponentImpl.this.hourlyDetailInjectorProvider).put(DailyDetailActivity.class, (Provider) AppComponentImpl.this.dailyDetailInjectorProvider).put(DailyForecastActivity.class, (Provider) AppComponentImpl.this.dailyForecastInjectorProvider).put(StyleActivity.class, (Provider) AppComponentImpl.this.styleInjectorProvider).put(SearchCityActivity.class, (Provider) AppComponentImpl.this.searchCityInjectorProvider).put(RadarActivity.class, (Provider) AppComponentImpl.this.radarInjectorProvider).put(AlertActivity.class, (Provider) AppComponentImpl.this.alertInjectorProvider).put(SettingActivity.class, (Provider) AppComponentImpl.this.settingInjectorProvider).put(LocationManagerActivity.class, (Provider) AppComponentImpl.this.locationManagerInjectorProvider).put(BriefActivity.class, (Provider) AppComponentImpl.this.briefInjectorProvider).put(HourlyForecastActivity.class, (Provider) AppComponentImpl.this.hourlyForecastInjectorProvider).put(WidgetAddLocationActivity.class, (Provider) AppComponentImpl.this.widgetAddLocationInjectorProvider).put(SetLocationWidgetConfigActivity.class, (Provider) AppComponentImpl.this.setLocationWidgetConfigInjectorProvider).put(NotificationService.class, (Provider) AppComponentImpl.this.notificationServiceInjectorProvider).put(DailyBriefWeatherService.class, (Provider) AppComponentImpl.this.dailyBriefServiceInjectorProvider).put(DarkSkyRadarFragment.class, (Provider) fragmentBuilderProvider).build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RadarActivity arg0) {
      this.fragmentBuilderProvider =
          new Provider<DarkSkyRadarFragmentSubcomponent.Builder>() {
            @Override
            public DarkSkyRadarFragmentSubcomponent.Builder get() {
              return new DarkSkyRadarFragmentSubcomponentBuilderImpl();
            }
          };
      // RadarViewModel takes the Application, the component's single FirebaseRepository (the one
      // also given to the App) and the single SPUtils. The factory is unscoped, so each get()
      // creates a new view model.
      this.viewModelProvider = RadarViewModel_Factory.create(applicationProvider, firebaseRepositoryProvider, commonUtilProvider);
    }

    private RadarActivity injectActivity(RadarActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      RadarActivity_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(RadarViewModel.class, (Provider) viewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelProviders());
    }

    @Override
    public void inject(RadarActivity arg0) {
      injectActivity(arg0);
    }

    private final class DarkSkyRadarFragmentSubcomponentBuilderImpl implements DarkSkyRadarFragmentSubcomponent.Builder {
      @Override
      public DarkSkyRadarFragmentSubcomponent create(DarkSkyRadarFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new DarkSkyRadarFragmentSubcomponentImpl(arg0);
      }
    }

    private final class DarkSkyRadarFragmentSubcomponentImpl implements DarkSkyRadarFragmentSubcomponent {
      private DarkSkyRadarFragmentSubcomponentImpl(DarkSkyRadarFragment arg0) {

      }

      /**
       * The fragment's factory comes from the enclosing RadarActivityInjector and covers only
       * RadarViewModel.
       */
      private DarkSkyRadarFragment injectFragment(DarkSkyRadarFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        DarkSkyRadarFragment_MembersInjector.injectFactory(instance, viewModelFactory());
        return instance;
      }

      @Override
      public void inject(DarkSkyRadarFragment arg0) {
        injectFragment(arg0);
      }
    }
  }

  // Rejects a null StyleActivity, then builds its injector.
  private final class StyleActivityInjectorFactory implements StyleActivitySubcomponent.Builder {
    @Override
    public StyleActivitySubcomponent create(StyleActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new StyleActivityInjector(arg0);
    }
  }

  // Injector for the style screens, with four fragment bindings (main, widget, notification and
  // icon style) and one StyleViewModel. The activity gets only the android injector.
  private final class StyleActivityInjector implements StyleActivitySubcomponent {
    private Provider<StyleMainFragmentSubcomponent.Builder> styleMainFragmentBuilderProvider;

    private Provider<WidgetStyleFragmentSubcomponent.Builder> widgetStyleBuilderProvider;

    private Provider<NotificationStyleFragmentSubcomponent.Builder> notificationStyleBuilderProvider;

    private Provider<IconStyleFragmentSubcomponent.Builder> iconStyleBuilderProvider;

    private Provider<StyleViewModel> styleViewModelProvider;

    private StyleActivityInjector(StyleActivity arg0) {

      initialize(arg0);

    }

    private DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
      // The sixteen app-level entries plus the four style fragments make the capacity of 20.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(20).put(MainActivity.class, (Provider) AppComponentImpl.this.mainActivityInjectorProvider).put(HourlyDetailActivity.class, (Provider) AppComponentImpl.this.hourlyDetailInjectorProvider).put(DailyDetailActivity.class, (Provider) AppComponentImpl.this.dailyDetailInjectorProvider).put(DailyForecastActivity.class, (Provider) AppComponentImpl.this.dailyForecastInjectorProvider).put(StyleActivity.class, (Provider) AppComponentImpl.this.styleInjectorProvider).put(SearchCityActivity.class, (Provider) AppComponentImpl.this.searchCityInjectorProvider).put(RadarActivity.class, (Provider) AppComponentImpl.this.radarInjectorProvider).put(AlertActivity.class, (Provider) AppComponentImpl.this.alertInjectorProvider).put(SettingActivity.class, (Provider) AppComponentImpl.this.settingInjectorProvider).put(LocationManagerActivity.class, (Provider) AppComponentImpl.this.locationManagerInjectorProvider).put(BriefActivity.class, (Provider) AppComponentImpl.this.briefInjectorProvider).put(HourlyForecastActivity.class, (Provider) AppComponentImpl.this.hourlyForecastInjectorProvider).put(WidgetAddLocationActivity.class, (Provider) AppComponentImpl.this.widgetAddLocationInjectorProvider).put(SetLocationWidgetConfigActivity.class, (Provider) AppComponentImpl.this.setLocationWidgetConfigInjectorProvider).put(NotificationService.class, (Provider) AppComponentImpl.this.notificationServiceInjectorProvider).put(DailyBriefWeatherService.class, (Provider) AppComponentImpl.this.dailyBriefServiceInjectorProvider).put(StyleMainFragment.class, (Provider) styleMainFragmentBuilderProvider).put(WidgetStyleFragment.class, (Provider) widgetStyleBuilderProvider).put(NotificationStyleFragment.class, (Provider) notificationStyleBuilderProvider).put(IconStyleFragment.class, (Provider) iconStyleBuilderProvider).build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final StyleActivity arg0) {
      this.styleMainFragmentBuilderProvider =
          new Provider<StyleMainFragmentSubcomponent.Builder>() {
            @Override
            public StyleMainFragmentSubcomponent.Builder get() {
              return new StyleMainFragmentSubcomponentBuilderImpl();
            }
          };
      this.widgetStyleBuilderProvider = new Provider<WidgetStyleFragmentSubcomponent.Builder>() {
        @Override
        public WidgetStyleFragmentSubcomponent.Builder get() {
          return new WidgetStyleFragmentSubcomponentBuilderImpl();
        }
      };
      this.notificationStyleBuilderProvider =
          new Provider<NotificationStyleFragmentSubcomponent.Builder>() {
            @Override
            public NotificationStyleFragmentSubcomponent.Builder get() {
              return new NotificationStyleFragmentSubcomponentBuilderImpl();
            }
          };
      this.iconStyleBuilderProvider = new Provider<IconStyleFragmentSubcomponent.Builder>() {
        @Override
        public IconStyleFragmentSubcomponent.Builder get() {
          return new IconStyleFragmentSubcomponentBuilderImpl();
        }
      };
      // StyleViewModel depends on the Application alone, so nothing on the style screens reaches
      // the repositories through this injector.
      this.styleViewModelProvider = StyleViewModel_Factory.create(applicationProvider);
    }

    private StyleActivity injectActivity(StyleActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(StyleViewModel.class, (Provider) styleViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelProviders());
    }

    @Override
    public void inject(StyleActivity arg0) {
      injectActivity(arg0);
    }

    private final class StyleMainFragmentSubcomponentBuilderImpl implements StyleMainFragmentSubcomponent.Builder {
      @Override
      public StyleMainFragmentSubcomponent create(StyleMainFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new StyleMainFragmentSubcomponentImpl(arg0);
      }
    }

    private final class StyleMainFragmentSubcomponentImpl implements StyleMainFragmentSubcomponent {
      private StyleMainFragmentSubcomponentImpl(StyleMainFragment arg0) {

      }

      /**
       * StyleMainFragment gets only the android injector, so it is the one style fragment without
       * a view-model factory.
       */
      private StyleMainFragment injectFragment(StyleMainFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        return instance;
      }

      @Override
      public void inject(StyleMainFragment arg0) {
        injectFragment(arg0);
      }
    }

    private final class WidgetStyleFragmentSubcomponentBuilderImpl implements WidgetStyleFragmentSubcomponent.Builder {
      @Override
      public WidgetStyleFragmentSubcomponent create(WidgetStyleFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new WidgetStyleFragmentSubcomponentImpl(arg0);
      }
    }

    private final class WidgetStyleFragmentSubcomponentImpl implements WidgetStyleFragmentSubcomponent {
      private WidgetStyleFragmentSubcomponentImpl(WidgetStyleFragment arg0) {

      }

      /**
       * The three style fragments that take a factory get equivalent objects, each built fresh
       * from the one-entry StyleViewModel map. This one receives it through injectFactory.
       */
      private WidgetStyleFragment injectFragment(WidgetStyleFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        WidgetStyleFragment_MembersInjector.injectFactory(instance, viewModelFactory());
        return instance;
      }

      @Override
      public void inject(WidgetStyleFragment arg0) {
        injectFragment(arg0);
      }
    }

    private final class NotificationStyleFragmentSubcomponentBuilderImpl implements NotificationStyleFragmentSubcomponent.Builder {
      @Override
      public NotificationStyleFragmentSubcomponent create(NotificationStyleFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new NotificationStyleFragmentSubcomponentImpl(arg0);
      }
    }

    private final class NotificationStyleFragmentSubcomponentImpl implements NotificationStyleFragmentSubcomponent {
      private NotificationStyleFragmentSubcomponentImpl(NotificationStyleFragment arg0) {

      }

      /**
       * NotificationStyleFragment receives the same kind of factory, also covering only
       * StyleViewModel.
       */
      private NotificationStyleFragment injectFragment(NotificationStyleFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        NotificationStyleFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
      }

      @Override
      public void inject(NotificationStyleFragment arg0) {
        injectFragment(arg0);
      }
    }

    private final class IconStyleFragmentSubcomponentBuilderImpl implements IconStyleFragmentSubcomponent.Builder {
      @Override
      public IconStyleFragmentSubcomponent create(IconStyleFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new IconStyleFragmentSubcomponentImpl(arg0);
      }
    }

    private final class IconStyleFragmentSubcomponentImpl implements IconStyleFragmentSubcomponent {
      private IconStyleFragmentSubcomponentImpl(IconStyleFragment arg0) {

      }

      /**
       * IconStyleFragment is filled exactly like the notification-style fragment.
       */
      private IconStyleFragment injectFragment(IconStyleFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        IconStyleFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
      }

      @Override
      public void inject(IconStyleFragment arg0) {
        injectFragment(arg0);
      }
    }
  }

  // Rejects a null DailyForecastActivity, then builds its injector.
  private final class DailyForecastActivityInjectorFactory implements DailyForecastActivitySubcomponent.Builder {
    @Override
    public DailyForecastActivitySubcomponent create(DailyForecastActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new DailyForecastActivityInjector(arg0);
    }
  }

  // Injector for the daily forecast screen. As with the hourly one, the activity receives only the
  // android injector and its DailyForecastFragment receives the view-model factory.
  private final class DailyForecastActivityInjector implements DailyForecastActivitySubcomponent {
    private Provider<DailyForecastFragmentSubcomponent.Builder> fragmentBuilderProvider;

    private Provider<DailyForecastViewModel> viewModelProvider;

    private DailyForecastActivityInjector(DailyForecastActivity arg0) {

      initialize(arg0);

    }

    private DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(17).put(MainActivity.class, (Provider) AppComponentImpl.this.mainActivityInjectorProvider).put(HourlyDetailActivity.class, (Provider) AppComponentImpl.this.hourlyDetailInjectorProvider).put(DailyDetailActivity.class, (Provider) AppComponentImpl.this.dailyDetailInjectorProvider).put(DailyForecastActivity.class, (Provider) AppComponentImpl.this.dailyForecastInjectorProvider).put(StyleActivity.class, (Provider) AppComponentImpl.this.styleInjectorProvider).put(SearchCityActivity.class, (Provider) AppComponentImpl.this.searchCityInjectorProvider).put(RadarActivity.class, (Provider) AppComponentImpl.this.radarInjectorProvider).put(AlertActivity.class, (Provider) AppComponentImpl.this.alertInjectorProvider).put(SettingActivity.class, (Provider) AppComponentImpl.this.settingInjectorProvider).put(LocationManagerActivity.class, (Provider) AppComponentImpl.this.locationManagerInjectorProvider).put(BriefActivity.class, (Provider) AppComponentImpl.this.briefInjectorProvider).put(HourlyForecastActivity.class, (Provider) AppComponentImpl.this.hourlyForecastInjectorProvider).put(WidgetAddLocationActivity.class, (Provider) AppComponentImpl.this.widgetAddLocationInjectorProvider).put(SetLocationWidgetConfigActivity.class, (Provider) AppComponentImpl.this.setLocationWidgetConfigInjectorProvider).put(NotificationService.class, (Provider) AppComponentImpl.this.notificationServiceInjectorProvider).put(DailyBriefWeatherService.class, (Provider) AppComponentImpl.this.dailyBriefServiceInjectorProvider).put(DailyForecastFragment.class, (Provider) fragmentBuilderProvider).build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DailyForecastActivity arg0) {
      this.fragmentBuilderProvider =
          new Provider<DailyForecastFragmentSubcomponent.Builder>() {
            @Override
            public DailyForecastFragmentSubcomponent.Builder get() {
              return new DailyForecastFragmentSubcomponentBuilderImpl();
            }
          };
      // Unscoped: each get() builds a new DailyForecastViewModel from the Application and the
      // shared WeatherApiRepository.
      this.viewModelProvider = DailyForecastViewModelFactory.create(applicationProvider, weatherApiRepositoryProvider);
    }

    private DailyForecastActivity injectActivity(DailyForecastActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(DailyForecastViewModel.class, (Provider) viewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelProviders());
    }

    @Override
    public void inject(DailyForecastActivity arg0) {
      injectActivity(arg0);
    }

    private final class DailyForecastFragmentSubcomponentBuilderImpl implements DailyForecastFragmentSubcomponent.Builder {
      @Override
      public DailyForecastFragmentSubcomponent create(DailyForecastFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new DailyForecastFragmentSubcomponentImpl(arg0);
      }
    }

    private final class DailyForecastFragmentSubcomponentImpl implements DailyForecastFragmentSubcomponent {
      private DailyForecastFragmentSubcomponentImpl(DailyForecastFragment arg0) {

      }

      /**
       * Both members come from the enclosing DailyForecastActivityInjector and are rebuilt on each
       * inject.
       */
      private DailyForecastFragment injectFragment(DailyForecastFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        DailyForecastFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
      }

      @Override
      public void inject(DailyForecastFragment arg0) {
        injectFragment(arg0);
      }
    }
  }

  // Rejects a null DailyDetailActivity, then builds its injector.
  private final class DailyDetailActivityInjectorFactory implements DailyDetailActivitySubcomponent.Builder {
    @Override
    public DailyDetailActivitySubcomponent create(DailyDetailActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new DailyDetailActivityInjector(arg0);
    }
  }

  // Injector for the daily detail screen, with one fragment binding and no view models, so it has
  // no viewModelProviders or factory methods.
  private final class DailyDetailActivityInjector implements DailyDetailActivitySubcomponent {
    private Provider<DailyDetailFragmentSubcomponent.Builder> fragmentBuilderProvider;

    private DailyDetailActivityInjector(DailyDetailActivity arg0) {

      initialize(arg0);

    }

    private DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
      // Seventeen entries: the sixteen app-level ones plus DailyDetailFragment.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(17).put(MainActivity.class, (Provider) AppComponentImpl.this.mainActivityInjectorProvider).put(HourlyDetailActivity.class, (Provider) AppComponentImpl.this.hourlyDetailInjectorProvider).put(DailyDetailActivity.class, (Provider) AppComponentImpl.this.dailyDetailInjectorProvider).put(DailyForecastActivity.class, (Provider) AppComponentImpl.this.dailyForecastInjectorProvider).put(StyleActivity.class, (Provider) AppComponentImpl.this.styleInjectorProvider).put(SearchCityActivity.class, (Provider) AppComponentImpl.this.searchCityInjectorProvider).put(RadarActivity.class, (Provider) AppComponentImpl.this.radarInjectorProvider).put(AlertActivity.class, (Provider) AppComponentImpl.this.alertInjectorProvider).put(SettingActivity.class, (Provider) AppComponentImpl.this.settingInjectorProvider).put(LocationManagerActivity.class, (Provider) AppComponentImpl.this.locationManagerInjectorProvider).put(BriefActivity.class, (Provider) AppComponentImpl.this.briefInjectorProvider).put(HourlyForecastActivity.class, (Provider) AppComponentImpl.this.hourlyForecastInjectorProvider).put(WidgetAddLocationActivity.class, (Provider) AppComponentImpl.this.widgetAddLocationInjectorProvider).put(SetLocationWidgetConfigActivity.class, (Provider) AppComponentImpl.this.setLocationWidgetConfigInjectorProvider).put(NotificationService.class, (Provider) AppComponentImpl.this.notificationServiceInjectorProvider).put(DailyBriefWeatherService.class, (Provider) AppComponentImpl.this.dailyBriefServiceInjectorProvider).put(DailyDetailFragment.class, (Provider) fragmentBuilderProvider).build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DailyDetailActivity arg0) {
      this.fragmentBuilderProvider =
          new Provider<DailyDetailFragmentSubcomponent.Builder>() {
            @Override
            public DailyDetailFragmentSubcomponent.Builder get() {
              return new DailyDetailFragmentSubcomponentBuilderImpl();
            }
          };
    }

    private DailyDetailActivity injectActivity(DailyDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      return instance;
    }

    @Override
    public void inject(DailyDetailActivity arg0) {
      injectActivity(arg0);
    }

    private final class DailyDetailFragmentSubcomponentBuilderImpl implements DailyDetailFragmentSubcomponent.Builder {
      @Override
      public DailyDetailFragmentSubcomponent create(DailyDetailFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new DailyDetailFragmentSubcomponentImpl(arg0);
      }
    }

    private final class DailyDetailFragmentSubcomponentImpl implements DailyDetailFragmentSubcomponent {
      private DailyDetailFragmentSubcomponentImpl(DailyDetailFragment arg0) {

      }

      /**
       * DailyDetailFragment gets only the android injector.
       */
      private DailyDetailFragment injectFragment(DailyDetailFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        return instance;
      }

      @Override
      public void inject(DailyDetailFragment arg0) {
        injectFragment(arg0);
      }
    }
  }

  // Rejects a null HourlyDetailActivity, then builds its injector.
  private final class HourlyDetailActivityInjectorFactory implements HourlyDetailActivitySubcomponent.Builder {
    @Override
    public HourlyDetailActivitySubcomponent create(HourlyDetailActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new HourlyDetailActivityInjector(arg0);
    }
  }

  // Injector for the hourly detail screen, shaped like the daily detail one: one fragment binding
  // and no view models.
  private final class HourlyDetailActivityInjector implements HourlyDetailActivitySubcomponent {
    private Provider<HourlyDetailFragmentSubcomponent.Builder> fragmentBuilderProvider;

    private HourlyDetailActivityInjector(HourlyDetailActivity arg0) {

      initialize(arg0);

    }

    private DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
      // Seventeen entries: the sixteen app-level ones plus HourlyDetailFragment.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(17).put(MainActivity.class, (Provider) AppComponentImpl.this.mainActivityInjectorProvider).put(HourlyDetailActivity.class, (Provider) AppComponentImpl.this.hourlyDetailInjectorProvider).put(DailyDetailActivity.class, (Provider) AppComponentImpl.this.dailyDetailInjectorProvider).put(DailyForecastActivity.class, (Provider) AppComponentImpl.this.dailyForecastInjectorProvider).put(StyleActivity.class, (Provider) AppComponentImpl.this.styleInjectorProvider).put(SearchCityActivity.class, (Provider) AppComponentImpl.this.searchCityInjectorProvider).put(RadarActivity.class, (Provider) AppComponentImpl.this.radarInjectorProvider).put(AlertActivity.class, (Provider) AppComponentImpl.this.alertInjectorProvider).put(SettingActivity.class, (Provider) AppComponentImpl.this.settingInjectorProvider).put(LocationManagerActivity.class, (Provider) AppComponentImpl.this.locationManagerInjectorProvider).put(BriefActivity.class, (Provider) AppComponentImpl.this.briefInjectorProvider).put(HourlyForecastActivity.class, (Provider) AppComponentImpl.this.hourlyForecastInjectorProvider).put(WidgetAddLocationActivity.class, (Provider) AppComponentImpl.this.widgetAddLocationInjectorProvider).put(SetLocationWidgetConfigActivity.class, (Provider) AppComponentImpl.this.setLocationWidgetConfigInjectorProvider).put(NotificationService.class, (Provider) AppComponentImpl.this.notificationServiceInjectorProvider).put(DailyBriefWeatherService.class, (Provider) AppComponentImpl.this.dailyBriefServiceInjectorProvider).put(HourlyDetailFragment.class, (Provider) fragmentBuilderProvider).build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HourlyDetailActivity arg0) {
      this.fragmentBuilderProvider =
          new Provider<HourlyDetailFragmentSubcomponent.Builder>() {
            @Override
            public HourlyDetailFragmentSubcomponent.Builder get() {
              return new HourlyDetailFragmentSubcomponentBuilderImpl();
            }
          };
    }

    private HourlyDetailActivity injectActivity(HourlyDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      return instance;
    }

    @Override
    public void inject(HourlyDetailActivity arg0) {
      injectActivity(arg0);
    }

    private final class HourlyDetailFragmentSubcomponentBuilderImpl implements HourlyDetailFragmentSubcomponent.Builder {
      @Override
      public HourlyDetailFragmentSubcomponent create(HourlyDetailFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new HourlyDetailFragmentSubcomponentImpl(arg0);
      }
    }

    private final class HourlyDetailFragmentSubcomponentImpl implements HourlyDetailFragmentSubcomponent {
      private HourlyDetailFragmentSubcomponentImpl(HourlyDetailFragment arg0) {

      }

      /**
       * HourlyDetailFragment gets only the android injector.
       */
      private HourlyDetailFragment injectFragment(HourlyDetailFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        return instance;
      }

      @Override
      public void inject(HourlyDetailFragment arg0) {
        injectFragment(arg0);
      }
    }
  }

  // Rejects a null SearchCityActivity, then builds its injector.
  private final class SearchCityActivityInjectorFactory implements SearchCityActivitySubcomponent.Builder {
    @Override
    public SearchCityActivitySubcomponent create(SearchCityActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SearchCityActivityInjector(arg0);
    }
  }

  // Injector for the city search screen. The activity gets only the android injector, and
  // SearchCityFragment receives the factory for SearchCityViewModel.
  private final class SearchCityActivityInjector implements SearchCityActivitySubcomponent {
    private Provider<SearchCityFragmentSubcomponent.Builder> fragmentBuilderProvider;

    private Provider<SearchCityViewModel> viewModelProvider;

    private SearchCityActivityInjector(SearchCityActivity arg0) {

      initialize(arg0);

    }

    private DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(17).put(MainActivity.class, (Provider) AppComponentImpl.this.mainActivityInjectorProvider).put(HourlyDetailActivity.class, (Provider) AppComponentImpl.this.hourlyDetailInjectorProvider).put(DailyDetailActivity.class, (Provider) AppComponentImpl.this.dailyDetailInjectorProvider).put(DailyForecastActivity.class, (Provider) AppComponentImpl.this.dailyForecastInjectorProvider).put(StyleActivity.class, (Provider) AppComponentImpl.this.styleInjectorProvider).put(SearchCityActivity.class, (Provider) AppComponentImpl.this.searchCityInjectorProvider).put(RadarActivity.class, (Provider) AppComponentImpl.this.radarInjectorProvider).put(AlertActivity.class, (Provider) AppComponentImpl.this.alertInjectorProvider).put(SettingActivity.class, (Provider) AppComponentImpl.this.settingInjectorProvider).put(LocationManagerActivity.class, (Provider) AppComponentImpl.this.locationManagerInjectorProvider).put(BriefActivity.class, (Provider) AppComponentImpl.this.briefInjectorProvider).put(HourlyForecastActivity.class, (Provider) AppComponentImpl.this.hourlyForecastInjectorProvider).put(WidgetAddLocationActivity.class, (Provider) AppComponentImpl.this.widgetAddLocationInjectorProvider).put(SetLocationWidgetConfigActivity.class, (Provider) AppComponentImpl.this.setLocationWidgetConfigInjectorProvider).put(NotificationService.class, (Provider) AppComponentImpl.this.notificationServiceInjectorProvider).put(DailyBriefWeatherService.class, (Provider) AppComponentImpl.this.dailyBriefServiceInjectorProvider).put(SearchCityFragment.class, (Provider) fragmentBuilderProvider).build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SearchCityActivity arg0) {
      this.fragmentBuilderProvider =
          new Provider<SearchCityFragmentSubcomponent.Builder>() {
            @Override
            public SearchCityFragmentSubcomponent.Builder get() {
              return new SearchCityFragmentSubcomponentBuilderImpl();
            }
          };
      // SearchCityViewModel needs the Application and both shared repositories, weather first and
      // then location. It is unscoped, so each get() builds a new one.
      this.viewModelProvider = SearchCityViewModelFactory.create(applicationProvider, weatherApiRepositoryProvider, locateRepositoryProvider);
    }

    private SearchCityActivity injectActivity(SearchCityActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(SearchCityViewModel.class, (Provider) viewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelProviders());
    }

    @Override
    public void inject(SearchCityActivity arg0) {
      injectActivity(arg0);
    }

    private final class SearchCityFragmentSubcomponentBuilderImpl implements SearchCityFragmentSubcomponent.Builder {
      @Override
      public SearchCityFragmentSubcomponent create(SearchCityFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new SearchCityFragmentSubcomponentImpl(arg0);
      }
    }

    private final class SearchCityFragmentSubcomponentImpl implements SearchCityFragmentSubcomponent {
      private SearchCityFragmentSubcomponentImpl(SearchCityFragment arg0) {

      }

      /**
       * Both members come from the enclosing SearchCityActivityInjector; the factory covers only
       * SearchCityViewModel.
       */
      private SearchCityFragment injectFragment(SearchCityFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        SearchCityFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
      }

      @Override
      public void inject(SearchCityFragment arg0) {
        injectFragment(arg0);
      }
    }
  }

  // Rejects a null BriefActivity, then builds its injector.
  private final class BriefActivityInjectorFactory implements BriefActivitySubcomponent.Builder {
    @Override
    public BriefActivitySubcomponent create(BriefActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new BriefActivityInjector(arg0);
    }
  }

  // Injector for the brief screen, with one fragment binding and no view models.
  private final class BriefActivityInjector implements BriefActivitySubcomponent {
    private Provider<BriefFragmentSubcomponent.Builder> fragmentBuilderProvider;

    private BriefActivityInjector(BriefActivity arg0) {

      initialize(arg0);

    }

    private DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
      // Seventeen entries: the sixteen app-level ones plus BriefFragment.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(17).put(MainActivity.class, (Provider) AppComponentImpl.this.mainActivityInjectorProvider).put(HourlyDetailActivity.class, (Provider) AppComponentImpl.this.hourlyDetailInjectorProvider).put(DailyDetailActivity.class, (Provider) AppComponentImpl.this.dailyDetailInjectorProvider).put(DailyForecastActivity.class, (Provider) AppComponentImpl.this.dailyForecastInjectorProvider).put(StyleActivity.class, (Provider) AppComponentImpl.this.styleInjectorProvider).put(SearchCityActivity.class, (Provider) AppComponentImpl.this.searchCityInjectorProvider).put(RadarActivity.class, (Provider) AppComponentImpl.this.radarInjectorProvider).put(AlertActivity.class, (Provider) AppComponentImpl.this.alertInjectorProvider).put(SettingActivity.class, (Provider) AppComponentImpl.this.settingInjectorProvider).put(LocationManagerActivity.class, (Provider) AppComponentImpl.this.locationManagerInjectorProvider).put(BriefActivity.class, (Provider) AppComponentImpl.this.briefInjectorProvider).put(HourlyForecastActivity.class, (Provider) AppComponentImpl.this.hourlyForecastInjectorProvider).put(WidgetAddLocationActivity.class, (Provider) AppComponentImpl.this.widgetAddLocationInjectorProvider).put(SetLocationWidgetConfigActivity.class, (Provider) AppComponentImpl.this.setLocationWidgetConfigInjectorProvider).put(NotificationService.class, (Provider) AppComponentImpl.this.notificationServiceInjectorProvider).put(DailyBriefWeatherService.class, (Provider) AppComponentImpl.this.dailyBriefServiceInjectorProvider).put(BriefFragment.class, (Provider) fragmentBuilderProvider).build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BriefActivity arg0) {
      this.fragmentBuilderProvider =
          new Provider<BriefFragmentSubcomponent.Builder>() {
            @Override
            public BriefFragmentSubcomponent.Builder get() {
              return new BriefFragmentSubcomponentBuilderImpl();
            }
          };
    }

    private BriefActivity injectActivity(BriefActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      return instance;
    }

    @Override
    public void inject(BriefActivity arg0) {
      injectActivity(arg0);
    }

    private final class BriefFragmentSubcomponentBuilderImpl implements BriefFragmentSubcomponent.Builder {
      @Override
      public BriefFragmentSubcomponent create(BriefFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new BriefFragmentSubcomponentImpl(arg0);
      }
    }

    private final class BriefFragmentSubcomponentImpl implements BriefFragmentSubcomponent {
      private BriefFragmentSubcomponentImpl(BriefFragment arg0) {

      }

      /**
       * BriefFragment gets only the android injector.
       */
      private BriefFragment injectFragment(BriefFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        return instance;
      }

      @Override
      public void inject(BriefFragment arg0) {
        injectFragment(arg0);
      }
    }
  }

  // Rejects a null LocationManagerActivity, then builds its injector.
  private final class LocationManagerActivityInjectorFactory implements LocationManagerActivitySubcomponent.Builder {
    @Override
    public LocationManagerActivitySubcomponent create(LocationManagerActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new LocationManagerActivityInjector(arg0);
    }
  }

  // Injector for the location manager screen. The activity gets only the android injector, and
  // LocalManagerFragment receives the factory for LocationViewModel.
  private final class LocationManagerActivityInjector implements LocationManagerActivitySubcomponent {
    private Provider<LocalManagerFragmentSubcomponent.Builder> fragmentBuilderProvider;

    private Provider<LocationViewModel> viewModelProvider;

    private LocationManagerActivityInjector(LocationManagerActivity arg0) {

      initialize(arg0);

    }

    private DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(17).put(MainActivity.class, (Provider) AppComponentImpl.this.mainActivityInjectorProvider).put(HourlyDetailActivity.class, (Provider) AppComponentImpl.this.hourlyDetailInjectorProvider).put(DailyDetailActivity.class, (Provider) AppComponentImpl.this.dailyDetailInjectorProvider).put(DailyForecastActivity.class, (Provider) AppComponentImpl.this.dailyForecastInjectorProvider).put(StyleActivity.class, (Provider) AppComponentImpl.this.styleInjectorProvider).put(SearchCityActivity.class, (Provider) AppComponentImpl.this.searchCityInjectorProvider).put(RadarActivity.class, (Provider) AppComponentImpl.this.radarInjectorProvider).put(AlertActivity.class, (Provider) AppComponentImpl.this.alertInjectorProvider).put(SettingActivity.class, (Provider) AppComponentImpl.this.settingInjectorProvider).put(LocationManagerActivity.class, (Provider) AppComponentImpl.this.locationManagerInjectorProvider).put(BriefActivity.class, (Provider) AppComponentImpl.this.briefInjectorProvider).put(HourlyForecastActivity.class, (Provider) AppComponentImpl.this.hourlyForecastInjectorProvider).put(WidgetAddLocationActivity.class, (Provider) AppComponentImpl.this.widgetAddLocationInjectorProvider).put(SetLocationWidgetConfigActivity.class, (Provider) AppComponentImpl.this.setLocationWidgetConfigInjectorProvider).put(NotificationService.class, (Provider) AppComponentImpl.this.notificationServiceInjectorProvider).put(DailyBriefWeatherService.class, (Provider) AppComponentImpl.this.dailyBriefServiceInjectorProvider).put(LocalManagerFragment.class, (Provider) fragmentBuilderProvider).build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LocationManagerActivity arg0) {
      this.fragmentBuilderProvider =
          new Provider<LocalManagerFragmentSubcomponent.Builder>() {
            @Override
            public LocalManagerFragmentSubcomponent.Builder get() {
              return new LocalManagerFragmentSubcomponentBuilderImpl();
            }
          };
      // Here the location repository comes before the weather repository, the reverse of the
      // search and settings factories. The order must follow the parameters of
      // LocationViewModelFactory.create.
      this.viewModelProvider = LocationViewModelFactory.create(applicationProvider, locateRepositoryProvider, weatherApiRepositoryProvider);
    }

    private LocationManagerActivity injectActivity(LocationManagerActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(LocationViewModel.class, (Provider) viewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelProviders());
    }

    @Override
    public void inject(LocationManagerActivity arg0) {
      injectActivity(arg0);
    }

    private final class LocalManagerFragmentSubcomponentBuilderImpl implements LocalManagerFragmentSubcomponent.Builder {
      @Override
      public LocalManagerFragmentSubcomponent create(LocalManagerFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new LocalManagerFragmentSubcomponentImpl(arg0);
      }
    }

    private final class LocalManagerFragmentSubcomponentImpl implements LocalManagerFragmentSubcomponent {
      private LocalManagerFragmentSubcomponentImpl(LocalManagerFragment arg0) {

      }

      /**
       * The fragment's factory, built from the one-entry LocationViewModel map, comes from the
       * enclosing LocationManagerActivityInjector and is rebuilt on each inject.
       */
      private LocalManagerFragment injectFragment(LocalManagerFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        LocalManagerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
      }

      @Override
      public void inject(LocalManagerFragment arg0) {
        injectFragment(arg0);
      }
    }
  }
}
