/*
 * Shows the saved-cities screen: a list of cities, a current-location row, and buttons to add a
 * city or reorder the list, and lets the user make one city the active location. onViewCreated
 * wires the views and builds the adapter. onActivityCreated then obtains the LocationViewModel,
 * feeds its selected key, city list and current location into the views and adapter, and calls
 * load. Taps on a row, on the my-location row or on a returned search result all go through
 * showSetLocationDialog, which either sets the location key at once or opens a
 * LocationSetDialogFragment whose OK sets it. Edit mode allows reordering, and the new order is
 * saved when edit mode ends or, after a prompt, on back.
 */
package com.evbebex.weather.ui.locationmanager;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evbebex.weather.App;
import com.evbebex.weather.extensions.RunnableExtensionsKt;
import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.support.AnalyticsEvents;
import com.evbebex.weather.support.AnalyticsTracker;
import com.evbebex.weather.support.CommonExtensionsKt;
import com.evbebex.weather.support.FragmentArgs;
import com.evbebex.weather.ui.base.BaseFragment;
import com.evbebex.weather.ui.base.LocationSetDialogFragment;
import com.evbebex.weather.ui.city.SearchCityActivity;
import com.evbebex.weather.views.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.evbebex.weatherapi.locations.CityBean;
import com.evbebex.weatherapi.locations.LocationBean;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import weatherforecast.pro.weather.radar.R;

import java.util.HashMap;
import java.util.List;

public final class LocalManagerFragment extends BaseFragment {
    /**
     * Must be set, by injection or setFactory, before onActivityCreated runs, which throws
     * UninitializedPropertyAccessException while it is still null.
     */
    @Inject
    @NotNull
    public ViewModelProvider.Factory factory;
    /**
     * Assigned in onViewCreated; every read, whether direct or through getAdapter, throws
     * UninitializedPropertyAccessException while it is null.
     */
    @NotNull
    public LocationInfoAdapter adapter;
    /**
     * Assigned in onActivityCreated from the factory; readers throw while it is unset.
     */
    @NotNull
    public LocationViewModel viewModel;
    /**
     * Maps a view id to the view found for it; created lazily and emptied in onDestroyView.
     */
    private HashMap _$_findViewCache;

    /**
     * Static bridges like this one let the inner classes and lambdas reach private members of the
     * fragment.
     */
    public static final void access$close(LocalManagerFragment fragment) {
        fragment.finish();
    }

    /**
     * Used by the delayed lambda in onActivityResult to reach the private showSetLocationDialog.
     */
    public static final void access$showSetLocationDialog(LocalManagerFragment fragment, String title, String key, boolean addCity) {
        fragment.showSetLocationDialog(title, key, addCity);
    }

    // Bit 4 of the mask means addCity was left out and takes its default, false.
    static void showSetLocationDialog$default(LocalManagerFragment fragment, String title, String key, boolean addCity, int mask, Object marker) {
        fragment.showSetLocationDialog(title, key, (mask & 4) != 0 ? false : addCity);
    }

    /**
     * Click action for the my-location row: it passes the my_location string as the title and a
     * null key, which showSetLocationDialog then compares with the current location key.
     */
    final class MyLocationClick extends Lambda implements Function0 {
        MyLocationClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public final void invokeAction() {
            LocalManagerFragment localManagerFragment = LocalManagerFragment.this;
            String string = localManagerFragment.getString(R.string.my_location);
            Intrinsics.checkExpressionValueIsNotNull((Object) string, "getString(R.string.my_location)");
            LocalManagerFragment.showSetLocationDialog$default(localManagerFragment, string, null, false, 4, null);
        }
    }

    /**
     * Delete action given to the adapter as its delete listener; it only forwards the city to
     * LocationViewModel.deleteCity.
     */
    final class CityAction extends Lambda implements Function1 {
        CityAction() {
            super(1);
        }

        @Override
        public Object invoke(Object cityBean) {
            onCityAction((CityBean) cityBean);
            return Unit.INSTANCE;
        }

        public final void onCityAction(@NotNull CityBean cityBean) {
            Intrinsics.checkParameterIsNotNull(cityBean, "it");
            LocationViewModel viewModel = LocalManagerFragment.this.getViewModel();
            viewModel.deleteCity(cityBean);
        }
    }

    /**
     * Row click action given to the adapter; it offers the tapped city, by localized name and key,
     * as the active location without taking the add-city path.
     */
    final class CityClick extends Lambda implements Function1 {
        CityClick() {
            super(1);
        }

        @Override
        public Object invoke(Object cityBean) {
            onCityClick((CityBean) cityBean);
            return Unit.INSTANCE;
        }

        public final void onCityClick(@NotNull CityBean cityBean) {
            Intrinsics.checkParameterIsNotNull(cityBean, "it");
            LocalManagerFragment.showSetLocationDialog$default(LocalManagerFragment.this, cityBean.getLocalizedName(), cityBean.getKey(), false, 4, null);
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the view for an id from the cache and looks it up under the fragment's root view on
     * a miss. It returns null while there is no view. A null lookup result is stored too, but
     * because get then returns null, the id is looked up again on the next call.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            View findViewById = root.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    /**
     * The getters throw UninitializedPropertyAccessException instead of returning null, and the
     * setters reject null through checkParameterIsNotNull.
     */
    @NotNull
    public final ViewModelProvider.Factory getFactory() {
        ViewModelProvider.Factory viewModelFactory = this.factory;
        if (viewModelFactory != null) {
            return viewModelFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("factory");
        throw null;
    }

    public final void setFactory(@NotNull ViewModelProvider.Factory viewModelFactory) {
        Intrinsics.checkParameterIsNotNull(viewModelFactory, "<set-?>");
        this.factory = viewModelFactory;
    }

    @NotNull
    public final LocationViewModel getViewModel() {
        LocationViewModel localtionViewModel = this.viewModel;
        if (localtionViewModel != null) {
            return localtionViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public final void setViewModel(@NotNull LocationViewModel localtionViewModel) {
        Intrinsics.checkParameterIsNotNull(localtionViewModel, "<set-?>");
        this.viewModel = localtionViewModel;
    }

    @NotNull
    public final LocationInfoAdapter getAdapter() {
        LocationInfoAdapter locationInfoAdapter = this.adapter;
        if (locationInfoAdapter != null) {
            return locationInfoAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    public final void setAdapter(@NotNull LocationInfoAdapter locationInfoAdapter) {
        Intrinsics.checkParameterIsNotNull(locationInfoAdapter, "<set-?>");
        this.adapter = locationInfoAdapter;
    }

    /**
     * Used by the edit button listener to reach the private updateDragState.
     */
    public static final void access$updateDragState(LocalManagerFragment fragment) {
        fragment.updateDragState();
    }

    /**
     * Applies the adapter's edit mode to the screen. Entering edit mode hides the add button and
     * shows the done icon. Leaving it restores the add button and edit icon and, if the adapter's
     * order differs from getSavedCities, saves the adapter's order. Example: saved [A, B, C] is
     * dragged to [B, A, C] and done is tapped, so isEquals is false and saveCityOrder gets [B, A,
     * C]. Tapping done with no change saves nothing.
     */
    private final void updateDragState() {
        LocationInfoAdapter locationInfoAdapter = this.adapter;
        if (locationInfoAdapter != null) {
            if (locationInfoAdapter.isEditMode()) {
                FloatingActionButton floatingActionButton = (FloatingActionButton) _$_findCachedViewById(com.evbebex.weather.R.id.btn_add_city);
                floatingActionButton.hide();
                ((ImageView) _$_findCachedViewById(com.evbebex.weather.R.id.btn_edit)).setImageResource(R.drawable.ic_done_white);
                return;
            }
            FloatingActionButton floatingActionButton2 = (FloatingActionButton) _$_findCachedViewById(com.evbebex.weather.R.id.btn_add_city);
            floatingActionButton2.show();
            ((ImageView) _$_findCachedViewById(com.evbebex.weather.R.id.btn_edit)).setImageResource(R.drawable.ic_edit_white);
            LocationViewModel localtionViewModel = this.viewModel;
            if (localtionViewModel != null) {
                List savedCities = localtionViewModel.getSavedCities();
                LocationInfoAdapter locationInfoAdapter2 = this.adapter;
                if (locationInfoAdapter2 != null) {
                    // Only save when the order in the list was changed.
                    if (!CommonExtensionsKt.isEquals(savedCities, locationInfoAdapter2.getCities())) {
                        LocationViewModel localtionViewModel2 = this.viewModel;
                        if (localtionViewModel2 != null) {
                            LocationInfoAdapter locationInfoAdapter3 = this.adapter;
                            if (locationInfoAdapter3 != null) {
                                localtionViewModel2.saveCityOrder(locationInfoAdapter3.getCities());
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        ViewModelProvider.Factory viewModelFactory = this.factory;
        if (viewModelFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("factory");
            throw null;
        }
        // Scopes the view model to this fragment, so the provider returns the same instance for as
        // long as the fragment lives.
        ViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(LocationViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull((Object) viewModel, "ViewModelProviders.of(th\u2026ider).get(VM::class.java)");
        LocationViewModel localtionViewModel = (LocationViewModel) viewModel;
        this.viewModel = localtionViewModel;
        if (localtionViewModel != null) {
            // The observers use the view lifecycle owner, so they stop with the view. getAdapter
            // does not throw inside them, because onViewCreated assigns the adapter before
            // onActivityCreated runs.
            localtionViewModel.getSelectedKey().observe(getViewLifecycleOwner(), new Observer<String>() {
                @Override
                public final void onChanged(@Nullable String str) {
                    ImageView imageView = (ImageView) LocalManagerFragment.this._$_findCachedViewById(com.evbebex.weather.R.id.img_my_location);
                    Intrinsics.checkExpressionValueIsNotNull((Object) imageView, "img_my_location");
                    // Hidden while a key is set, shown when it is null or empty.
                    imageView.setVisibility(str != null && str.length() != 0 ? View.GONE : View.VISIBLE);
                    // The adapter receives the same key, null or empty included.
                    LocalManagerFragment.this.getAdapter().setSelectedKey(str);
                }
            });
            LocationViewModel localtionViewModel2 = this.viewModel;
            if (localtionViewModel2 != null) {
                localtionViewModel2.getCityList().observe(getViewLifecycleOwner(), new Observer() {
                    @Override
                    public void onChanged(Object obj) {
                        onChanged((List<CityBean>) obj);
                    }

                    public final void onChanged(@Nullable List<CityBean> list) {
                        // Each emission replaces the adapter's list as a whole.
                        LocalManagerFragment.this.getAdapter().setCities(list);
                    }
                });
                LocationViewModel localtionViewModel3 = this.viewModel;
                if (localtionViewModel3 != null) {
                    localtionViewModel3.getCurrentLocation().observe(getViewLifecycleOwner(), new Observer<LocationBean>() {
                        @Override
                        public final void onChanged(LocationBean locationBean) {
                            TextView textView = (TextView) LocalManagerFragment.this._$_findCachedViewById(com.evbebex.weather.R.id.tv_current_location);
                            Intrinsics.checkExpressionValueIsNotNull((Object) textView, "tv_current_location");
                            textView.setText(locationBean.getLocationName());
                        }
                    });
                    LocationViewModel localtionViewModel4 = this.viewModel;
                    if (localtionViewModel4 != null) {
                        Context requireContext = requireContext();
                        Intrinsics.checkExpressionValueIsNotNull((Object) requireContext, "requireContext()");
                        // Loading starts only after all three observers are attached.
                        localtionViewModel4.load(requireContext);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        String stringExtra;
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 2 is handled, which is the code the add button passes to
        // SearchCityActivity. A missing intent or a missing "data" extra is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            if (intent != null && (stringExtra = intent.getStringExtra("data")) != null) {
                final String key = stringExtra;
                // The added city is offered as the location once the list holds it.
                RunnableExtensionsKt.delayRun(() -> {
                    String title = null;
                    for (CityBean city : getAdapter().getCities()) {
                        if (key.equals(city.getKey())) {
                            title = city.getLocalizedName();
                        }
                    }
                    access$showSetLocationDialog(this, title, key, true);
                }, 250L, null);
            }
        }
    }

    /**
     * Decides how a key becomes the active location. Nothing happens when the key equals the
     * current location key, compared null-safely, so a null key with no current key is ignored.
     * With addCity false, a dialog opens with its check hidden and its OK sets the key. With
     * addCity true and the location dialog turned off in settings, the key is set at once and
     * ADD_CITY is logged 200 ms later. Otherwise a dialog opens whose OK sets the key and whose
     * dismissal logs ADD_CITY.
     */
    private final void showSetLocationDialog(String title, String key, boolean addCity) {
        if (!Intrinsics.areEqual((Object) key, (Object) AppSettings.INSTANCE.getCurrentLocationKey())) {
            if (!addCity) {
                FragmentArgs fragmentArgs = FragmentArgs.instance;
                FragmentManager childFragmentManager = getChildFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull((Object) childFragmentManager, "childFragmentManager");
                // Shown through the child fragment manager, so the dialog belongs to this
                // fragment.
                LocationSetDialogFragment locationSetDialogFragment = (LocationSetDialogFragment) FragmentArgs.showDialog(fragmentArgs, LocationSetDialogFragment.class, childFragmentManager, null, null, null, 28, null);
                locationSetDialogFragment.setTitle(title);
                locationSetDialogFragment.setVisibleCheck(false);
                locationSetDialogFragment.setOkListener(new ConfirmAddCity(key));
            } else if (AppSettings.INSTANCE.isLocationDialogHidden()) {
                LocationViewModel localtionViewModel = this.viewModel;
                if (localtionViewModel != null) {
                    localtionViewModel.setLocationKey(key);
                    RunnableExtensionsKt.delayRun(() -> AnalyticsTracker.instance.logEvent(AnalyticsEvents.LocationEvents.ADD_CITY, null, null), 200L, null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            } else {
                FragmentArgs fragmentArgs2 = FragmentArgs.instance;
                FragmentManager childFragmentManager2 = getChildFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull((Object) childFragmentManager2, "childFragmentManager");
                LocationSetDialogFragment locationSetDialogFragment2 = (LocationSetDialogFragment) FragmentArgs.showDialog(fragmentArgs2, LocationSetDialogFragment.class, childFragmentManager2, null, null, null, 28, null);
                locationSetDialogFragment2.setTitle(title);
                locationSetDialogFragment2.setDismissedListener(() -> {
                    AnalyticsTracker.instance.logEvent(AnalyticsEvents.LocationEvents.ADD_CITY, null, null);
                    return Unit.INSTANCE;
                });
                locationSetDialogFragment2.setOkListener(new ConfirmSetLocation(key));
            }
        }
    }

    /**
     * OK action of the row-click dialog; it keeps the key it was built with and sets it through
     * getViewModel, which throws if the view model is unset.
     */
    final class ConfirmAddCity extends Lambda implements Function0 {
        private final String key;

        ConfirmAddCity(String key) {
            super(0);
            this.key = key;
        }

        @Override
        public Object invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public final void invokeAction() {
            LocalManagerFragment.this.getViewModel().setLocationKey(key);
        }
    }

    /**
     * OK action of the add-city dialog; like ConfirmAddCity, it sets its stored key on the view
     * model.
     */
    final class ConfirmSetLocation extends Lambda implements Function0 {
        private final String key;

        ConfirmSetLocation(String key) {
            super(0);
            this.key = key;
        }

        @Override
        public Object invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public final void invokeAction() {
            LocalManagerFragment.this.getViewModel().setLocationKey(key);
        }
    }

    /**
     * In edit mode with an unsaved order change, back is consumed by returning true and a dialog
     * that cannot be cancelled asks first. Save stores the adapter's order and finishes; Cancel
     * finishes without saving. In every other case the base handling decides.
     */
    @Override
    public boolean onBackPressed() {
        LocationInfoAdapter locationInfoAdapter = this.adapter;
        if (locationInfoAdapter != null) {
            if (locationInfoAdapter.isEditMode()) {
                LocationViewModel localtionViewModel = this.viewModel;
                if (localtionViewModel != null) {
                    List savedCities = localtionViewModel.getSavedCities();
                    LocationInfoAdapter locationInfoAdapter2 = this.adapter;
                    if (locationInfoAdapter2 != null) {
                        if (!CommonExtensionsKt.isEquals(savedCities, locationInfoAdapter2.getCities())) {
                            AlertDialog dialog = new AlertDialog.Builder(requireContext()).setMessage(R.string.change_configuration_change).setCancelable(false).setPositiveButton(R.string.Save, new DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(DialogInterface dialogInterface, int i) {
                                    LocalManagerFragment.this.getViewModel().saveCityOrder(LocalManagerFragment.this.getAdapter().getCities());
                                    LocalManagerFragment.this.finish();
                                    dialogInterface.cancel();
                                }
                            }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(DialogInterface dialogInterface, int i) {
                                    LocalManagerFragment.this.finish();
                                    dialogInterface.cancel();
                                }
                            }).show();
                            // getButton only returns the button once the dialog is shown, so the
                            // color is set after show().
                            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
                            return true;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
            return super.onBackPressed();
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_location_manager, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the cached views so later lookups never return views from the destroyed hierarchy.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // The toolbar becomes the action bar with an up arrow, but only when getAppCompatActivity
        // returns an activity.
        AppCompatActivity activity = getAppCompatActivity();
        if (activity != null) {
            activity.setSupportActionBar((Toolbar) _$_findCachedViewById(com.evbebex.weather.R.id.toolbar));
        }
        AppCompatActivity activity2 = getAppCompatActivity();
        if (activity2 != null) {
            ActionBar supportActionBar = activity2.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        ((FloatingActionButton) _$_findCachedViewById(com.evbebex.weather.R.id.btn_add_city)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Request code 2 is matched in onActivityResult to pick up the chosen city's key.
                SearchCityActivity.launcher.startForResultFromFragment(LocalManagerFragment.this, 2);
            }
        });
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(com.evbebex.weather.R.id.ly_my_location);
        Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout, "ly_my_location");
        CommonExtensionsKt.clickDelay(linearLayout, 0L, new MyLocationClick(), 1, null);
        ((ImageView) _$_findCachedViewById(com.evbebex.weather.R.id.btn_edit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Toggles edit mode. Entering needs at least one item and shows a drag hint;
                // leaving runs updateDragState, which may save the new order. An OutOfMemoryError
                // requests a garbage collection and any other exception is dropped, so neither
                // escapes the click handler.
                try {
                    if (!LocalManagerFragment.this.getAdapter().isEditMode()) {
                        if (LocalManagerFragment.this.getAdapter().getItemCount() > 0) {
                            Toast.makeText(LocalManagerFragment.this.requireContext(), R.string.long_press_drag_order, Toast.LENGTH_SHORT).show();
                            LocalManagerFragment.this.getAdapter().setEditMode(true);
                            LocalManagerFragment.access$updateDragState(LocalManagerFragment.this);
                        }
                    } else {
                        LocalManagerFragment.this.getAdapter().setEditMode(false);
                        LocalManagerFragment.access$updateDragState(LocalManagerFragment.this);
                    }
                } catch (OutOfMemoryError error) {
                    System.gc();
                } catch (Exception exception) {
                }
            }
        });
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(com.evbebex.weather.R.id.recycler_view);
        App app = App.Companion.getInstance();
        // Draws a divider of size 1 in the transparent_15p color between rows.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(app).color(getResources().getColor(R.color.transparent_15p)).size(1).build());
        LocationInfoAdapter locationInfoAdapter = new LocationInfoAdapter();
        locationInfoAdapter.setOnItemClickListener(new CityClick());
        locationInfoAdapter.setOnDeleteListener(new CityAction());
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(com.evbebex.weather.R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView2, "recycler_view");
        recyclerView2.setAdapter(locationInfoAdapter);
        // Stored only after it is attached to the RecyclerView; the observers and updateDragState
        // read it from this field.
        this.adapter = locationInfoAdapter;
        // DragCallback receives the same adapter, whose getCities is what updateDragState and
        // onBackPressed compare with the saved order.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new DragCallback(locationInfoAdapter));
        RecyclerView recyclerView3 = (RecyclerView) _$_findCachedViewById(com.evbebex.weather.R.id.recycler_view);
        itemTouchHelper.attachToRecyclerView(recyclerView3);
        LinearLayout linearLayout2 = (LinearLayout) _$_findCachedViewById(com.evbebex.weather.R.id.ly_my_location);
        Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout2, "ly_my_location");
        App app2 = App.Companion.getInstance();
        // The my-location row is shown only while the app reports location permission, and this is
        // checked once each time the view is created.
        linearLayout2.setVisibility(app2.getHasLocationPermission() ? View.VISIBLE : View.GONE);
    }
}
