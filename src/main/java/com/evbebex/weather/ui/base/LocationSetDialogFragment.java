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

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

@Metadata(bv = {1, 0, 3}, d1 = "\0H\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\u0007\n\u0002\u0010\u000e\n\u0002\b\u0006\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0018\u001a\u00020\u00052\u0006\u0010\u0019\u001a\u00020\u001aH\u0016J&\u0010\u001b\u001a\u0004\u0018\u00010\u001c2\u0006\u0010\u001d\u001a\u00020\u001e2\b\u0010\u001f\u001a\u0004\u0018\u00010 2\b\u0010!\u001a\u0004\u0018\u00010\"H\u0016J\b\u0010#\u001a\u00020\u0005H\u0016J\u0010\u0010$\u001a\u00020\u00052\u0006\u0010\u0019\u001a\u00020\u001aH\u0016J\u001a\u0010%\u001a\u00020\u00052\u0006\u0010&\u001a\u00020\u001c2\b\u0010!\u001a\u0004\u0018\u00010\"H\u0016R\"\u0010\u0003\u001a\n\u0012\u0004\u0012\u00020\u0005\u0018\u00010\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\tR\u001a\u0010\n\u001a\u00020\u000bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\n\u0010\f\"\u0004\b\r\u0010\u000eR\"\u0010\u000f\u001a\n\u0012\u0004\u0012\u00020\u0005\u0018\u00010\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\u0007\"\u0004\b\u0011\u0010\tR\u001c\u0010\u0012\u001a\u0004\u0018\u00010\u0013X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0014\u0010\u0015\"\u0004\b\u0016\u0010\u0017\u00a8\u0006'", d2 = {"Lcom/evbebex/weather/ui/base/LocationSetDialogFragment;", "Lcom/evbebex/weather/ui/base/BaseDialogFragment;", "()V", "dismissedListener", "Lkotlin/Function0;", "", "getDismissedListener", "()Lkotlin/jvm/functions/Function0;", "setDismissedListener", "(Lkotlin/jvm/functions/Function0;)V", "isVisibleCheck", "", "()Z", "setVisibleCheck", "(Z)V", "okListener", "getOkListener", "setOkListener", "title", "", "getTitle", "()Ljava/lang/String;", "setTitle", "(Ljava/lang/String;)V", "onCancel", "dialog", "Landroid/content/DialogInterface;", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState", "Landroid/os/Bundle;", "onDestroyView", "onDismiss", "onViewCreated", "view", "app_release"}, k = 1, mv = {1, 1, 16})
public final class LocationSetDialogFragment extends BaseDialogFragment {
    @Nullable
    private String title;
    @Nullable
    private Function0<Unit> dismissedListener;
    @Nullable
    private Function0<Unit> okListener;
    private boolean visibleCheck = true;
    private HashMap findViewCache;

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
                Unit unit = listener.invoke();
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

        public final void onClick() {
            Function0<Unit> listener = this.fragment.getDismissedListener();
            if (listener != null) {
                Unit unit = listener.invoke();
            }
            this.fragment.setDismissedListener(null);
            this.fragment.dismissAllowingStateLoss();
        }
    }

    static final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        public static final CheckedChangeListener INSTANCE = new CheckedChangeListener();

        CheckedChangeListener() {
        }

        @Override
        public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            AppSettings.INSTANCE.setLocationDialogHidden(isChecked);
        }
    }

    @Override
    public View findCachedViewById(int i) {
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
        Function0<Unit> listener = this.dismissedListener;
        if (listener != null) {
            Unit unit = listener.invoke();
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
        this.dismissedListener = null;
        this.okListener = null;
        clearFindViewByIdCache();
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        Function0<Unit> listener = this.dismissedListener;
        if (listener != null) {
            Unit unit = listener.invoke();
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (this.title == null) {
            dismissAllowingStateLoss();
            return;
        }
        TextView textView = (TextView) findCachedViewById(com.evbebex.weather.R.id.tv_title);
        textView.setText(this.title);
        CommonExtensionsKt.clickDelay((MaterialButton) findCachedViewById(com.evbebex.weather.R.id.btn_cancle), 0L, new CancelAction(this), 1, null);
        CommonExtensionsKt.clickDelay((MaterialButton) findCachedViewById(com.evbebex.weather.R.id.btn_ok), 0L, new OkAction(this), 1, null);
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) findCachedViewById(com.evbebex.weather.R.id.check_box);
        appCompatCheckBox.setVisibility(this.visibleCheck ? 0 : 8);
        ((AppCompatCheckBox) findCachedViewById(com.evbebex.weather.R.id.check_box)).setOnCheckedChangeListener(CheckedChangeListener.INSTANCE);
    }

    public final void setDismissedListener(@Nullable Function0<Unit> listener) {
        this.dismissedListener = listener;
    }

    public final void setOkListener(@Nullable Function0<Unit> listener) {
        this.okListener = listener;
    }

    public final void setTitle(@Nullable String str) {
        this.title = str;
    }

    public final void setVisibleCheck(boolean visible) {
        this.visibleCheck = visible;
    }
}
