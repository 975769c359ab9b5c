/*
 * Holds the home screen's state. On creation it streams saved cities into ApiCache, connects
 * billing and observes the billing SKU and VIP live data. It also exposes page position, location
 * key, VIP status and the pager-indicator preference to the UI. Cities, settings and the VIP flag
 * live in shared singletons (ApiCache, AppSettings, Vip), so most methods forward reads and writes
 * to them. onCleared disposes the subscriptions, closes the billing connection and removes the
 * forever-observers that the constructor adds, so changes to one must be mirrored in the other.
 */
package com.evbebex.weather.ui.home;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.SkuDetails;
import com.evbebex.bindingv3.BillingRepository;
import com.evbebex.commonutil.SPUtils;
import com.evbebex.rx.schedulers.RxSchedulers;
import com.evbebex.rx.transformers.RxTransformers;
import com.evbebex.weather.ApiCache;
import com.evbebex.weather.AppState;
import com.evbebex.weather.repository.FirebaseRepository;
import com.evbebex.weather.repository.LocateRepository;
import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.vip.Vip;
import com.evbebex.weather.work.WeatherWorkScheduler;
import com.evbebex.weatherapi.locations.CityBean;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HomeViewModel extends AndroidViewModel {

    public static final int DEFAULT_VALUE = 0;

    private final BillingRepository billingRepository;
    private final SPUtils spUtils;
    private final LocateRepository locateRepository;

    /**
     * Last page index passed to setPagePosition; it holds no value until first set, so observers
     * receive nothing before then.
     */
    private final MutableLiveData<Integer> pagePositionLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> backDialogLiveData = new MutableLiveData<>();

    /**
     * Collects every city subscription so onCleared can stop them all in one call.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * VIP SKU picked by skuObserver, or null when the latest list had no match; launchPurchase
     * depends on it.
     */
    @Nullable
    private SkuDetails selectedSku;

    @Inject
    public HomeViewModel(@NotNull Application app, @NotNull FirebaseRepository firebaseRepository, @NotNull BillingRepository billingRepository, @NotNull LocateRepository locateRepository, @NotNull SPUtils spUtils) {
        super(app);
        this.billingRepository = billingRepository;
        this.spUtils = spUtils;
        this.locateRepository = locateRepository;

        firebaseRepository.init();
        // Subscription that lasts as long as the view model: each list the repository emits is
        // moved to the main thread and written to ApiCache by CitiesConsumer.
        disposable.add(
                locateRepository.getCities()
                        .compose(RxSchedulers.ioToMain())
                        .compose(RxTransformers.defaultTransformer())
                        .subscribe(CitiesConsumer.INSTANCE)
        );

        billingRepository.connect();
        // observeForever is not bound to a lifecycle owner, so both observers stay registered
        // until onCleared removes them; without that removal the billing live data would keep this
        // view model reachable.
        billingRepository.getSkuLiveData().observeForever(skuObserver);
        billingRepository.getVipLiveData().observeForever(vipObserver);
    }

    @NotNull
    public final LiveData<List<CityBean>> getCitiesLiveData() {
        return ApiCache.INSTANCE.getCitiesLiveData();

    }

    /** Reads the saved cities into ApiCache once more. */
    public final void readCities() {
        // take(1) completes after the first list, so each call does a single read instead of
        // adding another long-lived subscription.
        disposable.add(
                locateRepository.getCities().take(1)
                        .compose(RxSchedulers.ioToMain())
                        .compose(RxTransformers.defaultTransformer())
                        .subscribe(CitiesConsumer.INSTANCE)
        );
    }

    @NotNull
    public final LiveData<Integer> getPagePositionLiveData() {
        return this.pagePositionLiveData;
    }

    @Nullable
    public final String getLocationKey() {
        // Returns null while the settings live data has no value yet.
        return this.getLocationKeyLiveData().getValue();
    }

    @NotNull
    public final LiveData<String> getLocationKeyLiveData() {
        return AppSettings.INSTANCE.getLocationKeyLiveData();
    }

    @NotNull
    public final LiveData<String> getPageSelectedLiveData() {
        return AppSettings.INSTANCE.getPageSelectedLiveData();
    }

    public final void setPagePosition(int pagePosition) {
        pagePositionLiveData.setValue(pagePosition);
    }

    public final boolean shouldShowBackDialog() {
        // The dialog is offered only when the setting allows it and the user is not VIP; a VIP
        // user with the setting on gets false.
        return AppSettings.INSTANCE.isShowBackDialog() && !Vip.INSTANCE.isVip();
    }

    public final boolean getShouldShowPagerIndicator() {
        // Stored in SPUtils under the key PagerIndicator, and true when nothing has been saved.
        return this.spUtils.getBoolean("PagerIndicator", true);
    }

    public final void setShouldShowPagerIndicator(boolean value) {
        this.spUtils.putBoolean("PagerIndicator", value, false);
    }

    public final void launchPurchase(@NotNull Activity activity) {
        // The field is read once into a local so the null check and the launch use the same SKU;
        // before a matching SKU arrives the call does nothing.
        SkuDetails sku = selectedSku;
        if (sku != null) {
            this.billingRepository.launchBillingFlow(activity, sku);
        }
    }

    @Nullable
    public final SkuDetails getSku() {
        return this.selectedSku;
    }

    public final void setSku(@Nullable SkuDetails sku) {
        this.selectedSku = sku;
    }

    @NotNull
    public final Observer<List<SkuDetails>> getSkuObserver() {
        return this.skuObserver;
    }

    public final boolean isVip() {
        return Vip.INSTANCE.isVip();
    }

    @NotNull
    public final LiveData<Boolean> getVipLiveData() {
        return Vip.INSTANCE.getVipLiveData();
    }

    @NotNull
    public final Observer<Boolean> getVipObserver() {
        return this.vipObserver;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing first stops city results from reaching ApiCache after clearing; then billing
        // is disconnected and both forever-observers are unregistered.
        disposable.dispose();
        billingRepository.disconnect(true);
        billingRepository.getSkuLiveData().removeObserver(this.skuObserver);
        billingRepository.getVipLiveData().removeObserver(this.vipObserver);
    }

    public final void updateLocationKey(@Nullable String locationKey) {
        AppSettings.INSTANCE.setLocationKey(locationKey);
        // Every location change also schedules a remote weather update through the work scheduler,
        // with both flags false.
        WeatherWorkScheduler.INSTANCE.enqueueRemoteUpdate(false, false);
    }

    public final void updatePagePositionKey(@Nullable String positionKey) {
        AppSettings.INSTANCE.setPagePositionKey(positionKey);
    }

    // Keeps the SKU matching the VIP product id, or null if it is not in the list
    @NotNull
    private final Observer<List<SkuDetails>> skuObserver = new Observer<List<SkuDetails>>() {
        @Override
        public final void onChanged(List<SkuDetails> skus) {
            // Linear search that stops at the first SKU whose id equals AppState.getVipSkuId(), or
            // yields null once the iterator runs out. For [a, vip, b] it picks vip; for [a, b] or
            // an empty list it picks null, which clears any earlier selection.
            Iterator skuIterator = skus.iterator();
            SkuDetails skuDetails;
            do {
                if (!skuIterator.hasNext()) {
                    skuDetails = null;
                    break;
                }

                skuDetails = (SkuDetails) skuIterator.next();
            } while (!Intrinsics.areEqual(skuDetails.getSku(), AppState.getVipSkuId()));

            setSku(skuDetails);
        }
    };

    public final void showBackDialog() {
        // setValue must be called on the main thread and notifies the active observers of
        // backDialogLiveData.
        backDialogLiveData.setValue(true);
    }

    /**
     * Field initializers run before the constructor body, so both observers already exist when the
     * constructor registers them.
     */
    @NotNull
    private final Observer<Boolean> vipObserver = VipStatusObserver.INSTANCE;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public static final Companion companion = new Companion(null);
}
