/*
 * Handles a click on one city row of DrawerAdapter by passing that row's WrapCityBean to the
 * adapter's item click listener.
 */
package com.evbebex.weather.ui.home;

import android.view.View;

import com.evbebex.weather.model.WrapCityBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class CityClickListener implements View.OnClickListener {
    final WrapCityBean bean;
    final DrawerAdapter drawerAdapter;
    final int position;

    CityClickListener(WrapCityBean bean, DrawerAdapter drawerAdapter, int position) {
        this.bean = bean;
        this.drawerAdapter = drawerAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        // The listener is read at click time, not bind time, so a listener set or replaced after
        // the row was bound still receives the click. A null listener means the click does
        // nothing.
        Function1<WrapCityBean, Unit> itemClickListener = drawerAdapter.getItemClickListener();
        if (itemClickListener != null) {
            itemClickListener.invoke(bean);
        }
    }
}
