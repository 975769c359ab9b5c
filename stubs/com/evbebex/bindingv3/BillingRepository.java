// Stand-in for the maker's billing library (not available): its wrapper over Google Play Billing
// (the real com.android.billingclient:billing 4.0.0). It offers the app's VIP product and tells
// whether the user owns it. Without the Play Store (as on this host) the client never connects,
// so no product is offered and nothing here sets VIP.
package com.evbebex.bindingv3;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.evbebex.weather.AppState;

import java.util.Collections;
import java.util.List;

public class BillingRepository implements PurchasesUpdatedListener, BillingClientStateListener {
    private final Application application;
    private final MutableLiveData<List<SkuDetails>> skuLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> vipLiveData = new MutableLiveData<>();
    private BillingClient client;

    public BillingRepository(Application application) {
        this.application = application;
    }

    /** Connects to Google Play; once connected, the VIP product and the purchases are asked for. */
    public void connect() {
        if (client == null) {
            client = BillingClient.newBuilder(application).setListener(this).enablePendingPurchases().build();
        }
        if (!client.isReady()) {
            client.startConnection(this);
        }
    }

    /** Ends the connection; with release, the client is dropped and the next connect builds one. */
    public void disconnect(boolean release) {
        if (client != null) {
            client.endConnection();
            if (release) {
                client = null;
            }
        }
    }

    /** The products on offer, once Google Play has answered. */
    public LiveData<List<SkuDetails>> getSkuLiveData() {
        return skuLiveData;
    }

    /** Whether the VIP product is owned, once Google Play has answered. */
    public LiveData<Boolean> getVipLiveData() {
        return vipLiveData;
    }

    public void launchBillingFlow(Activity activity, SkuDetails sku) {
        if (client != null && client.isReady()) {
            client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(sku).build());
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || client == null) {
            return;
        }
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(AppState.getVipSkuId()))
                .setType(BillingClient.SkuType.INAPP)
                .build();
        client.querySkuDetailsAsync(params, (skuResult, skus) -> {
            if (skuResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skus != null) {
                skuLiveData.postValue(skus);
            }
        });
        client.queryPurchasesAsync(BillingClient.SkuType.INAPP, (purchaseResult, purchases) -> {
            if (purchaseResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                vipLiveData.postValue(ownsVip(purchases));
            }
        });
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && ownsVip(purchases)) {
            vipLiveData.postValue(true);
        }
    }

    /** True when a completed purchase holds the VIP product; completed ones are acknowledged. */
    private boolean ownsVip(List<Purchase> purchases) {
        boolean vip = false;
        if (purchases == null) {
            return false;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            if (!purchase.isAcknowledged() && client != null) {
                client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build(), ackResult -> { });
            }
            vip |= purchase.getSkus().contains(AppState.getVipSkuId());
        }
        return vip;
    }
}
