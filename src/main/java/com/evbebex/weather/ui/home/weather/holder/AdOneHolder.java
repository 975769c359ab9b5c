package com.evbebex.weather.ui.home.weather.holder;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwner;

import com.evbebex.ad.view.NativeView;
import com.evbebex.weather.extensions.RunnableExtensionsKt;
import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.support.CommonExtensionsKt;
import com.evbebex.weather.views.UnderlineTextView;
import com.evbebex.weather.vip.Vip;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata(bv = {1, 0, 3}, d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\t\u001a\u00020\nH\u0016J\b\u0010\u000b\u001a\u00020\nH\u0016R\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\b\u00a8\u0006\f", d2 = {"Lcom/evbebex/weather/ui/home/weather/holder/AdOneHolder;", "Lcom/evbebex/weather/ui/home/weather/holder/BaseAdHolder;", "view", "Landroid/view/View;", "viewModel", "Lcom/evbebex/weather/ui/home/WeatherPagerViewModel;", "(Landroid/view/View;Lcom/evbebex/weather/ui/home/WeatherPagerViewModel;)V", "getViewModel", "()Lcom/evbebex/weather/ui/home/WeatherPagerViewModel;", "onDestroy", "", "onResume", "app_release"}, k = 1, mv = {1, 1, 16})
public final class AdOneHolder extends com.evbebex.weather.ui.home.weather.holder.BaseAdHolder {
    @org.jetbrains.annotations.NotNull()
    private final com.evbebex.weather.ui.home.WeatherPagerViewModel viewModel;
    
    public AdOneHolder(@org.jetbrains.annotations.NotNull()
    android.view.View view, @org.jetbrains.annotations.NotNull()
    com.evbebex.weather.ui.home.WeatherPagerViewModel viewModel) {
        super(view);
        this.viewModel = viewModel;
        LifecycleOwner owner = viewModel.getLifecycleOwner();
        if (owner != null) {
            Vip.INSTANCE.getVipLiveData().observe(owner, new AdOneVipObserver<>(owner, this));
        }
        UnderlineTextView removeAdButton = (UnderlineTextView) itemView.findViewById(com.evbebex.weather.R.id.btn_remove_ad);
        CommonExtensionsKt.clickDelay(removeAdButton, 0L, RemoveAdClickAction.INSTANCE, 1, null);
        if (!Vip.INSTANCE.isVip()) {
            final class CurrentPagePredicate extends Lambda implements Function0 {
                CurrentPagePredicate() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    return isCurrentPage();
                }

                public final boolean isCurrentPage() {
                    return Intrinsics.areEqual(AdOneHolder.this.getViewModel().getLocationKey(),
                            AppSettings.INSTANCE.getCurrentLocationKey());
                }
            }
            ((NativeView) itemView.findViewById(com.evbebex.weather.R.id.ad_view)).setPredicate(new CurrentPagePredicate());
            ((NativeView) itemView.findViewById(com.evbebex.weather.R.id.ad_view))
                    .setCallback(new NativeView.Callback() {
                @Override
                public void onClickedAd() {}

                @Override
                public void onFirstShowAd() {
                    RunnableExtensionsKt.delayRun(new Runnable() {
                        @Override
                        public final void run() {
                            AdOneHolder.showAd(AdOneHolder.this);
                            AdOneHolder.this.itemView.setAlpha(0.0F);
                            AdOneHolder.this.itemView.setEnabled(false);
                            ViewCompat.animate(AdOneHolder.this.itemView).alpha(1.0F).setDuration(300L)
                                    .withEndAction(RunnableExtensionsKt.wrapSafe(new Runnable() {
                                @Override
                                public final void run() {
                                    AdOneHolder.this.itemView.setEnabled(true);
                                }
                            })).start();
                        }
                    }, 50L, null);
                }
            });
        }
    }

    public static final void hideAd(AdOneHolder holder) {
        holder.hideAdView();
    }

    public static final void showAd(AdOneHolder holder) {
        holder.showAdView();
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.evbebex.weather.ui.home.WeatherPagerViewModel getViewModel() {
        return viewModel;
    }
    
    @java.lang.Override()
    public void onDestroy() {
        try {
            ((NativeView) itemView.findViewById(com.evbebex.weather.R.id.ad_view)).destory();
        } catch (Exception e) {
            // ignored
        } catch (OutOfMemoryError e) {
            System.gc();
        }
        super.onDestroy();
    }
    
    @java.lang.Override()
    public void onResume() {
        super.onResume();
        if (Vip.INSTANCE.isVip()) {
            hideAdView();
        } else {
            RunnableExtensionsKt.delayRun(new Runnable() {
                @Override
                public final void run() {
                    ((NativeView) AdOneHolder.this.itemView.findViewById(com.evbebex.weather.R.id.ad_view)).fetchAd();
                }
            }, 100L, null);
        }
    }
}
