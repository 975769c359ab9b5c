// Stand-in for the maker's ad library (not available): the view a native ad is drawn in. There is
// no ad network here, so a fetch finds no ad, the view stays empty and its callback is not called.
package com.evbebex.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;

public class NativeView extends FrameLayout {
    private Function0<Boolean> predicate;

    public NativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Ads are fetched only while the predicate holds. */
    public void setPredicate(Function0<Boolean> predicate) {
        this.predicate = predicate;
    }

    public void setCallback(Callback callback) {
    }

    public void fetchAd() {
        if (predicate != null && !predicate.invoke()) {
            return;
        }
        removeAllViews();
    }

    public void destory() {
        predicate = null;
        removeAllViews();
    }

    public interface Callback {
        void onClickedAd();

        void onFirstShowAd();
    }
}
