package com.evbebex.weather.ui.home;

import com.evbebex.weather.extensions.AndroidExtensionsKt;
import com.evbebex.weather.ui.home.weather.holder.AdOneHolder;
import com.evbebex.weather.ui.home.weather.holder.AdTwoHolder;
import com.evbebex.weather.ui.home.weather.holder.AqiHolder;
import com.evbebex.weather.ui.home.weather.holder.CurrentConditionHolder;
import com.evbebex.weather.ui.home.weather.holder.DailyWeatherHolder;
import com.evbebex.weather.ui.home.weather.holder.DetailWeatherHolder;
import com.evbebex.weather.ui.home.weather.holder.HourlyHolder;
import com.evbebex.weather.ui.home.weather.holder.RadarHolder;
import com.evbebex.weather.ui.home.weather.holder.SunAndMoonHolder;
import com.evbebex.weather.ui.home.weather.holder.WindAndPressureHolder;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import weatherforecast.pro.weather.radar.R;

@Metadata(bv = {1, 0, 3}, d1 = "\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0010\b\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 \u00132\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001\u0013B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\b\u0010\t\u001a\u00020\bH\u0016J\u0010\u0010\n\u001a\u00020\b2\u0006\u0010\u000b\u001a\u00020\bH\u0016J\u0018\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u00022\u0006\u0010\u000b\u001a\u00020\bH\u0016J\u0018\u0010\u000f\u001a\u00020\u00022\u0006\u0010\u0010\u001a\u00020\u00112\u0006\u0010\u0012\u001a\u00020\bH\u0014R\u0014\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\b0\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0014", d2 = {"Lcom/evbebex/weather/ui/home/WeatherPagerAdapter;", "Lcom/evbebex/weather/ui/base/LifecycleAdapter;", "Lcom/evbebex/weather/ui/base/LifecycleViewHolder;", "viewModel", "Lcom/evbebex/weather/ui/home/WeatherPagerViewModel;", "(Lcom/evbebex/weather/ui/home/WeatherPagerViewModel;)V", "items", "", "", "getItemCount", "getItemViewType", "position", "onBindViewHolder", "", "holder", "onCreateHolder", "parent", "Landroid/view/ViewGroup;", "viewType", "Companion", "app_release"}, k = 1, mv = {1, 1, 16})
public final class WeatherPagerAdapter extends com.evbebex.weather.ui.base.LifecycleAdapter<com.evbebex.weather.ui.base.LifecycleViewHolder>
{
    private final com.evbebex.weather.ui.home.WeatherPagerViewModel viewModel;
    private final java.util.List<java.lang.Integer> items;
    private static final int TYPE_CURRENT = 0;
    private static int TYPE_HOURLY = 1;
    private static int TYPE_DAILY = 2;
    private static int TYPE_DETAIL = 3;
    private static int TYPE_SUN_AND_MOON = 4;
    private static int TYPE_WIND = 5;
    private static int TYPE_RADAR = 6;
    private static int TYPE_MINUTELY = 7;
    private static final int TYPE_PLACEHOLDER = 8;
    private static int TYPE_AQI = 9;
    private static int TYPE_AD_TWO = 10;
    public static final com.evbebex.weather.ui.home.WeatherPagerAdapter.Companion companion = new Companion(null);
    
    public WeatherPagerAdapter(@org.jetbrains.annotations.NotNull()
    com.evbebex.weather.ui.home.WeatherPagerViewModel viewModel) {
        super();
        this.viewModel = viewModel;
        items = CollectionsKt.listOf(new Integer[]{TYPE_CURRENT, TYPE_HOURLY, TYPE_MINUTELY, TYPE_DAILY,
                TYPE_DETAIL, TYPE_AD_TWO, TYPE_WIND, TYPE_AQI, TYPE_RADAR, TYPE_SUN_AND_MOON});
    }
    
    @java.lang.Override()
    public void onBindViewHolder(@org.jetbrains.annotations.NotNull()
    com.evbebex.weather.ui.base.LifecycleViewHolder holder, int position) {
    }
    
    @java.lang.Override()
    public int getItemCount() {
        return items.size();
    }
    
    @java.lang.Override()
    public int getItemViewType(int position) {
        return items.get(position);
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    protected com.evbebex.weather.ui.base.LifecycleViewHolder onCreateHolder(@org.jetbrains.annotations.NotNull()
    android.view.ViewGroup parent, int viewType) {
        // any type without its own holder gets the first ad holder
        return viewType == TYPE_CURRENT
                ? new CurrentConditionHolder(AndroidExtensionsKt.inflate(parent,
                R.layout.item_holder_current, false), viewModel)
                : viewType == TYPE_HOURLY
                ? new HourlyHolder(AndroidExtensionsKt.inflate(parent,
                R.layout.item_holder_hourly, false), viewModel)
                : viewType == TYPE_DAILY
                ? new DailyWeatherHolder(AndroidExtensionsKt.inflate(parent,
                R.layout.item_holder_daily, false), viewModel)
                : viewType == TYPE_DETAIL
                ? new DetailWeatherHolder(AndroidExtensionsKt.inflate(parent,
                R.layout.item_holder_detail, false), viewModel)
                : viewType == TYPE_WIND
                ? new WindAndPressureHolder(AndroidExtensionsKt.inflate(parent,
                R.layout.item_holder_wind, false), viewModel)
                : viewType == TYPE_SUN_AND_MOON
                ? new SunAndMoonHolder(AndroidExtensionsKt.inflate(parent,
                R.layout.item_holder_sun_and_moon, false), viewModel)
                : viewType == TYPE_RADAR
                ? new RadarHolder(AndroidExtensionsKt.inflate(parent,
                R.layout.item_holder_radar, false), viewModel)
                : viewType == TYPE_AQI
                ? new AqiHolder(AndroidExtensionsKt.inflate(parent,
                R.layout.item_holder_aqi, false), viewModel)
                : viewType == TYPE_AD_TWO
                ? new AdTwoHolder(AndroidExtensionsKt.inflate(parent,
                R.layout.item_holder_ad2, false), viewModel)
                : new AdOneHolder(AndroidExtensionsKt.inflate(parent,
                R.layout.item_holder_ad1, false), viewModel);
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
