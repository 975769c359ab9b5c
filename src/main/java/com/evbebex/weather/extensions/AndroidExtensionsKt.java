/*
 * Helpers for Android UI and lifecycle code. Most methods take the object they act on as their
 * first parameter and null-check it with Intrinsics before use. The methods fall into five groups:
 * inflation, LiveData transforms through MappingFunction, ViewModel lookup scoped to different
 * owners, Parcel boolean encoding, and fragment transactions. No state is kept between calls.
 */
package com.evbebex.weather.extensions;

import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AndroidExtensionsKt {
    @NotNull
    public static final LayoutInflater getLayoutInflate(@NotNull View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$layoutInflate");
        LayoutInflater from = LayoutInflater.from(view.getContext());
        Intrinsics.checkExpressionValueIsNotNull((Object) from, "LayoutInflater.from(context)");
        return from;
    }

    /**
     * Inflates with the group as parent so the layout params are resolved. With attachToRoot true
     * the view is added and LayoutInflater returns the group itself; with false it returns the new
     * view, not yet attached.
     */
    @NotNull
    public static final View inflate(@NotNull ViewGroup viewGroup, @LayoutRes int layout, boolean attachToRoot) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "$this$inflate");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(layout, viewGroup, attachToRoot);
        Intrinsics.checkExpressionValueIsNotNull((Object) inflate, "LayoutInflater.from(cont\u2026yout, this, attachToRoot)");
        return inflate;
    }

    /**
     * Wraps body in MappingFunction because Transformations.map takes an androidx Function, not a
     * Kotlin Function1. Body is applied to each value the source emits while the result is
     * observed.
     */
    @NotNull
    public static final <X, Y> LiveData<Y> map(@NotNull LiveData<X> liveData, @NotNull Function1<? super X, ? extends Y> body) {
        Intrinsics.checkParameterIsNotNull(liveData, "$this$map");
        Intrinsics.checkParameterIsNotNull(body, "body");
        LiveData<Y> data = Transformations.map(liveData, new MappingFunction(body));
        Intrinsics.checkExpressionValueIsNotNull((Object) data, "Transformations.map(this, body)");
        return data;
    }

    /**
     * The provider is scoped to the host activity, so fragments of that activity share one
     * instance. requireActivity throws IllegalStateException if the fragment is not attached.
     */
    @NotNull
    public static final <VM extends ViewModel> VM activityViewModelProvider(@NotNull Fragment fragment, @NotNull ViewModelProvider.Factory provider) {
        Intrinsics.checkParameterIsNotNull(fragment, "$this$activityViewModelProvider");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        ViewModelProvider modelProvider = ViewModelProviders.of(fragment.requireActivity(), provider);
        Intrinsics.reifiedOperationMarker(4, "VM");
        ViewModel viewModel = modelProvider.get(ViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull((Object) viewModel, "ViewModelProviders.of(re\u2026ider).get(VM::class.java)");
        return (VM) viewModel;
    }

    /**
     * The instance lives in the activity's ViewModelStore and survives configuration changes.
     */
    @NotNull
    public static final <VM extends ViewModel> VM viewModelProvider(@NotNull FragmentActivity fragmentActivity, @NotNull ViewModelProvider.Factory provider) {
        Intrinsics.checkParameterIsNotNull(fragmentActivity, "$this$viewModelProvider");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        ViewModelProvider modelProvider = ViewModelProviders.of(fragmentActivity, provider);
        Intrinsics.reifiedOperationMarker(4, "VM");
        ViewModel viewModel = modelProvider.get(ViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull((Object) viewModel, "ViewModelProviders.of(th\u2026ider).get(VM::class.java)");
        return (VM) viewModel;
    }

    /**
     * Writes true as 1 and false as 0. readBoolean must be called at the same position in the
     * parcel to read it back.
     */
    public static final void writeBoolean(@NotNull Parcel parcel, boolean value) {
        Intrinsics.checkParameterIsNotNull(parcel, "$this$writeBoolean");
        parcel.writeInt(value ? 1 : 0);
    }

    /**
     * Opens a transaction and lets func add its operations, then commits whatever transaction func
     * returns. So func must return a transaction, usually the one it received. Commit schedules
     * the work rather than running it at once.
     */
    public static final void inTransaction(@NotNull FragmentManager fragmentManager, @NotNull Function1<? super FragmentTransaction, ? extends FragmentTransaction> func) {
        Intrinsics.checkParameterIsNotNull(fragmentManager, "$this$inTransaction");
        Intrinsics.checkParameterIsNotNull(func, "func");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull((Object) transaction, "beginTransaction()");
        func.invoke(transaction).commit();
    }

    /**
     * Null-safe equals is checked first: if the current value is "Paris" and the new one is
     * "Paris", nothing is posted and observers are not notified. The check sees only the last
     * delivered value, not one still pending from an earlier postValue.
     */
    public static final <T> void postValueIfNew(@NotNull MutableLiveData<T> liveData, @Nullable T newValue) {
        Intrinsics.checkParameterIsNotNull(liveData, "$this$postValueIfNew");
        if (Intrinsics.areEqual(liveData.getValue(), newValue)) {
            return;
        }
        liveData.postValue(newValue);
    }

    /**
     * Any nonzero int reads as true, so 1 and 5 both give true; only 0 gives false.
     */
    public static final boolean readBoolean(@NotNull Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "$this$readBoolean");
        return parcel.readInt() != 0;
    }

    /**
     * Runs f and always returns true, so a side effect can stand where a boolean result is
     * required.
     */
    public static final boolean consume(@NotNull Function0<Unit> f) {
        Intrinsics.checkParameterIsNotNull(f, "f");
        f.invoke();
        return true;
    }

    /**
     * Uses the same adapter as map. Body turns each source value into a LiveData, and the result
     * forwards only the latest one's values.
     */
    @NotNull
    public static final <X, Y> LiveData<Y> switchMap(@NotNull LiveData<X> liveData, @NotNull Function1<? super X, ? extends LiveData<Y>> body) {
        Intrinsics.checkParameterIsNotNull(liveData, "$this$switchMap");
        Intrinsics.checkParameterIsNotNull(body, "body");
        LiveData<Y> data = Transformations.switchMap(liveData, new MappingFunction(body));
        Intrinsics.checkExpressionValueIsNotNull((Object) data, "Transformations.switchMap(this, body)");
        return data;
    }

    /**
     * The ViewModel is scoped to the parent fragment, so sibling child fragments share it. Without
     * a parent fragment this throws NullPointerException before any lookup.
     */
    @NotNull
    public static final <VM extends ViewModel> VM parentViewModelProvider(@NotNull Fragment fragment, @NotNull ViewModelProvider.Factory provider) {
        Intrinsics.checkParameterIsNotNull(fragment, "$this$parentViewModelProvider");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment == null) {
            Intrinsics.throwNpe();
        }
        ViewModelProvider modelProvider = ViewModelProviders.of(parentFragment, provider);
        Intrinsics.reifiedOperationMarker(4, "VM");
        ViewModel viewModel = modelProvider.get(ViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull((Object) viewModel, "ViewModelProviders.of(pa\u2026ider).get(VM::class.java)");
        return (VM) viewModel;
    }

    /**
     * Operation runs on first access and its result is cached. With LazyThreadSafetyMode.NONE
     * there is no locking, so concurrent first access from several threads can run it more than
     * once.
     */
    @NotNull
    public static final <T> Lazy<T> lazyFast(@NotNull final Function0<? extends T> operation) {
        Intrinsics.checkParameterIsNotNull(operation, "operation");
        final class LazyInitializer extends Lambda<T> implements Function0<T> {
            LazyInitializer() {
                super(0);
            }

            @Override
            public final T invoke() {
                return operation.invoke();
            }
        }
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyInitializer());
    }

    /**
     * Same check as postValueIfNew but synchronous: equal values, including null against null, are
     * skipped. setValue must be called on the main thread.
     */
    public static final <T> void setValueIfNew(@NotNull MutableLiveData<T> liveData, @Nullable T newValue) {
        Intrinsics.checkParameterIsNotNull(liveData, "$this$setValueIfNew");
        if (Intrinsics.areEqual(liveData.getValue(), newValue)) {
            return;
        }
        liveData.setValue(newValue);
    }

    /**
     * The instance is cleared with this fragment and not shared with other fragments.
     */
    @NotNull
    public static final <VM extends ViewModel> VM viewModelProvider(@NotNull Fragment fragment, @NotNull ViewModelProvider.Factory provider) {
        Intrinsics.checkParameterIsNotNull(fragment, "$this$viewModelProvider");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        ViewModelProvider modelProvider = ViewModelProviders.of(fragment, provider);
        Intrinsics.reifiedOperationMarker(4, "VM");
        ViewModel viewModel = modelProvider.get(ViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull((Object) viewModel, "ViewModelProviders.of(th\u2026ider).get(VM::class.java)");
        return (VM) viewModel;
    }
}
