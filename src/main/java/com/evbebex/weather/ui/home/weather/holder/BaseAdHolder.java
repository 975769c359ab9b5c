package com.evbebex.weather.ui.home.weather.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.evbebex.weather.ui.base.LifecycleViewHolder;

/**
 * An ad card of a location page. It takes no room in the list until an ad shows in it.
 */
public abstract class BaseAdHolder extends LifecycleViewHolder {

    public BaseAdHolder(@NonNull View view) {
        super(view);
        hideAdView();
    }

    /** Takes the card out of sight and out of the list's layout. */
    public void hideAdView() {
        itemView.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params != null) {
            params.height = 0;
            itemView.setLayoutParams(params);
        }
    }

    /** Shows the card at the height of its content. */
    public void showAdView() {
        itemView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params != null) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            itemView.setLayoutParams(params);
        }
    }
}
