/*
 * Confirmation dialog with a title, OK and cancel buttons, and an optional checkbox whose state is
 * sent to AppSettings.setLocationDialogHidden. Callers set the title, listeners and checkbox
 * visibility before showing it, and onViewCreated binds them to the views. OK runs okListener and
 * dismisses. Cancel, a back-press cancel and any dismissal run dismissedListener if it is still
 * set. onDestroyView clears both listeners and the view cache, so no callbacks are held after the
 * view is gone.
 */
package com.evbebex.weather.ui.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.button.MaterialButton;
import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.support.CommonExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

public final class LocationSetDialogFragment extends BaseDialogFragment {
    @Nullable
    private String title;
    @Nullable
    private Function0<Unit> dismissedListener;
    @Nullable
    private Function0<Unit> okListener;
    /**
     * Read only in onViewCreated, so it must be set before the view is created to take effect.
     */
    private boolean visibleCheck = true;
    private HashMap findViewCache;

    /**
     * Runs okListener if set, then dismisses. That dismissal reaches onDismiss, which also invokes
     * dismissedListener if it is still set.
     */
    static final class OkAction extends Lambda implements Function0 {
        final LocationSetDialogFragment fragment;

        OkAction(LocationSetDialogFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            onClick();
            return Unit.INSTANCE;
        }

        public final void onClick() {
            Function0<Unit> listener = this.fragment.getOkListener();
            if (listener != null) {
                listener.invoke();
            }
            this.fragment.dismissAllowingStateLoss();
        }
    }

    static final class CancelAction extends Lambda implements Function0 {
        final LocationSetDialogFragment fragment;

        CancelAction(LocationSetDialogFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            onClick();
            return Unit.INSTANCE;
        }

        /**
         * Clearing the listener before dismissing stops onDismiss from running it a second time.
         */
        public final void onClick() {
            Function0<Unit> listener = this.fragment.getDismissedListener();
            if (listener != null) {
                listener.invoke();
            }
            this.fragment.setDismissedListener(null);
            this.fragment.dismissAllowingStateLoss();
        }
    }

    static final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        /**
         * Shared stateless instance, reused across dialogs.
         */
        public static final CheckedChangeListener INSTANCE = new CheckedChangeListener();

        CheckedChangeListener() {
        }

        @Override
        public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // Fires on every toggle, so the setting follows the latest box state, whichever button
            // is pressed afterwards.
            AppSettings.INSTANCE.setLocationDialogHidden(isChecked);
        }
    }

    @Override
    public View findCachedViewById(int i) {
        // Returns null without caching when the fragment has no view yet, so an early lookup
        // doesn't store a stale miss.
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }
        View view = (View) this.findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this.findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap findViewCache = this.findViewCache;
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    @Nullable
    public final Function0<Unit> getDismissedListener() {
        return this.dismissedListener;
    }

    @Nullable
    public final Function0<Unit> getOkListener() {
        return this.okListener;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final boolean isVisibleCheck() {
        return this.visibleCheck;
    }

    @Override
    public void onCancel(@NotNull DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        // Invokes the listener and then clears it, so the onDismiss that follows a cancel finds
        // null and does not call it again.
        Function0<Unit> listener = this.dismissedListener;
        if (listener != null) {
            listener.invoke();
        }
        this.dismissedListener = null;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(weatherforecast.pro.weather.radar.R.layout.dialog_set_default_location, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the listeners releases the caller's lambdas, which may hold an activity or
        // fragment, once the view is destroyed.
        this.dismissedListener = null;
        this.okListener = null;
        clearFindViewByIdCache();
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        Function0<Unit> listener = this.dismissedListener;
        if (listener != null) {
            listener.invoke();
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The title and listeners are plain fields and are not saved in the bundle. After
        // recreation the title is null, and the dialog closes instead of showing empty.
        if (this.title == null) {
            dismissAllowingStateLoss();
            return;
        }
        ((TextView) findCachedViewById(com.evbebex.weather.R.id.tv_title)).setText(this.title);
        // Both buttons are bound through clickDelay to the action classes above. Cancel goes
        // first, but the order has no effect.
        CommonExtensionsKt.clickDelay((MaterialButton) findCachedViewById(com.evbebex.weather.R.id.btn_cancle), 0L, new CancelAction(this), 1, null);
        CommonExtensionsKt.clickDelay((MaterialButton) findCachedViewById(com.evbebex.weather.R.id.btn_ok), 0L, new OkAction(this), 1, null);
        // VISIBLE when visibleCheck is true and GONE otherwise. The change listener below is
        // attached either way.
        findCachedViewById(com.evbebex.weather.R.id.check_box).setVisibility(this.visibleCheck ? View.VISIBLE : View.GONE);
        ((AppCompatCheckBox) findCachedViewById(com.evbebex.weather.R.id.check_box)).setOnCheckedChangeListener(CheckedChangeListener.INSTANCE);
    }

    public final void setDismissedListener(@Nullable Function0<Unit> listener) {
        this.dismissedListener = listener;
    }

    public final void setOkListener(@Nullable Function0<Unit> listener) {
        this.okListener = listener;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setVisibleCheck(boolean visible) {
        this.visibleCheck = visible;
    }
}
