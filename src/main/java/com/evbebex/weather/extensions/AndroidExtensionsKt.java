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
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0z\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\u001a\u0017\u0010\u0005\u001a\u00020\u00062\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\bH\u0086\b\u001a \u0010\n\u001a\b\u0012\u0004\u0012\u0002H\f0\u000b\"\u0004\b\0\u0010\f2\f\u0010\r\u001a\b\u0012\u0004\u0012\u0002H\f0\b\u001a&\u0010\u000e\u001a\u0002H\u000f\"\n\b\0\u0010\u000f\u0018\u0001*\u00020\u0010*\u00020\u00112\u0006\u0010\u0012\u001a\u00020\u0013H\u0086\b\u00a2\u0006\u0002\u0010\u0014\u001a&\u0010\u0015\u001a\u00020\t*\u00020\u00162\u0017\u0010\u0017\u001a\u0013\u0012\u0004\u0012\u00020\u0019\u0012\u0004\u0012\u00020\u00190\u0018\u00a2\u0006\u0002\b\u001aH\u0086\b\u001a\u001e\u0010\u001b\u001a\u00020\u0002*\u00020\u001c2\b\b\u0001\u0010\u001d\u001a\u00020\u001e2\b\b\u0002\u0010\u001f\u001a\u00020\u0006\u001a6\u0010 \u001a\b\u0012\u0004\u0012\u0002H\"0!\"\u0004\b\0\u0010#\"\u0004\b\u0001\u0010\"*\b\u0012\u0004\u0012\u0002H#0!2\u0012\u0010$\u001a\u000e\u0012\u0004\u0012\u0002H#\u0012\u0004\u0012\u0002H\"0\u0018\u001a&\u0010%\u001a\u0002H\u000f\"\n\b\0\u0010\u000f\u0018\u0001*\u00020\u0010*\u00020\u00112\u0006\u0010\u0012\u001a\u00020\u0013H\u0086\b\u00a2\u0006\u0002\u0010\u0014\u001a%\u0010&\u001a\u00020\t\"\u0004\b\0\u0010\f*\b\u0012\u0004\u0012\u0002H\f0'2\b\u0010(\u001a\u0004\u0018\u0001H\f\u00a2\u0006\u0002\u0010)\u001a\n\u0010*\u001a\u00020\u0006*\u00020+\u001a%\u0010,\u001a\u00020\t\"\u0004\b\0\u0010\f*\b\u0012\u0004\u0012\u0002H\f0'2\b\u0010(\u001a\u0004\u0018\u0001H\f\u00a2\u0006\u0002\u0010)\u001a<\u0010-\u001a\b\u0012\u0004\u0012\u0002H\"0!\"\u0004\b\0\u0010#\"\u0004\b\u0001\u0010\"*\b\u0012\u0004\u0012\u0002H#0!2\u0018\u0010$\u001a\u0014\u0012\u0004\u0012\u0002H#\u0012\n\u0012\b\u0012\u0004\u0012\u0002H\"0!0\u0018\u001a&\u0010.\u001a\u0002H\u000f\"\n\b\0\u0010\u000f\u0018\u0001*\u00020\u0010*\u00020\u00112\u0006\u0010\u0012\u001a\u00020\u0013H\u0086\b\u00a2\u0006\u0002\u0010\u0014\u001a&\u0010.\u001a\u0002H\u000f\"\n\b\0\u0010\u000f\u0018\u0001*\u00020\u0010*\u00020/2\u0006\u0010\u0012\u001a\u00020\u0013H\u0086\b\u00a2\u0006\u0002\u00100\u001a\u0012\u00101\u001a\u00020\t*\u00020+2\u0006\u00102\u001a\u00020\u0006\"\u0015\u0010\0\u001a\u00020\u0001*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\u0003\u0010\u0004\u00a8\u00063", d2 = {"layoutInflate", "Landroid/view/LayoutInflater;", "Landroid/view/View;", "getLayoutInflate", "(Landroid/view/View;)Landroid/view/LayoutInflater;", "consume", "", "f", "Lkotlin/Function0;", "", "lazyFast", "Lkotlin/Lazy;", "T", "operation", "activityViewModelProvider", "VM", "Landroidx/lifecycle/ViewModel;", "Landroidx/fragment/app/Fragment;", "provider", "Landroidx/lifecycle/ViewModelProvider$Factory;", "(Landroidx/fragment/app/Fragment;Landroidx/lifecycle/ViewModelProvider$Factory;)Landroidx/lifecycle/ViewModel;", "inTransaction", "Landroidx/fragment/app/FragmentManager;", "func", "Lkotlin/Function1;", "Landroidx/fragment/app/FragmentTransaction;", "Lkotlin/ExtensionFunctionType;", "inflate", "Landroid/view/ViewGroup;", "layout", "", "attachToRoot", "map", "Landroidx/lifecycle/LiveData;", "Y", "X", "body", "parentViewModelProvider", "postValueIfNew", "Landroidx/lifecycle/MutableLiveData;", "newValue", "(Landroidx/lifecycle/MutableLiveData;Ljava/lang/Object;)V", "readBoolean", "Landroid/os/Parcel;", "setValueIfNew", "switchMap", "viewModelProvider", "Landroidx/fragment/app/FragmentActivity;", "(Landroidx/fragment/app/FragmentActivity;Landroidx/lifecycle/ViewModelProvider$Factory;)Landroidx/lifecycle/ViewModel;", "writeBoolean", "value", "app_release"}, k = 2, mv = {1, 1, 16})
public final class AndroidExtensionsKt {
    @NotNull
    public static final LayoutInflater getLayoutInflate(@NotNull View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$layoutInflate");
        LayoutInflater from = LayoutInflater.from(view.getContext());
        Intrinsics.checkExpressionValueIsNotNull((Object) from, "LayoutInflater.from(context)");
        return from;
    }

    @NotNull
    public static final View inflate(@NotNull ViewGroup viewGroup, @LayoutRes int layout, boolean attachToRoot) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "$this$inflate");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(layout, viewGroup, attachToRoot);
        Intrinsics.checkExpressionValueIsNotNull((Object) inflate, "LayoutInflater.from(cont\u2026yout, this, attachToRoot)");
        return inflate;
    }

    @NotNull
    public static final <X, Y> LiveData<Y> map(@NotNull LiveData<X> liveData, @NotNull Function1<? super X, ? extends Y> body) {
        Intrinsics.checkParameterIsNotNull(liveData, "$this$map");
        Intrinsics.checkParameterIsNotNull(body, "body");
        LiveData<Y> data = Transformations.map(liveData, new MappingFunction(body));
        Intrinsics.checkExpressionValueIsNotNull((Object) data, "Transformations.map(this, body)");
        return data;
    }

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

    public static final void writeBoolean(@NotNull Parcel parcel, boolean value) {
        Intrinsics.checkParameterIsNotNull(parcel, "$this$writeBoolean");
        parcel.writeInt(value ? 1 : 0);
    }

    public static final void inTransaction(@NotNull FragmentManager fragmentManager, @NotNull Function1<? super FragmentTransaction, ? extends FragmentTransaction> func) {
        Intrinsics.checkParameterIsNotNull(fragmentManager, "$this$inTransaction");
        Intrinsics.checkParameterIsNotNull(func, "func");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull((Object) transaction, "beginTransaction()");
        func.invoke(transaction).commit();
    }

    public static final <T> void postValueIfNew(@NotNull MutableLiveData<T> liveData, @Nullable T newValue) {
        Intrinsics.checkParameterIsNotNull(liveData, "$this$postValueIfNew");
        if (Intrinsics.areEqual(liveData.getValue(), newValue)) {
            return;
        }
        liveData.postValue(newValue);
    }

    public static final boolean readBoolean(@NotNull Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "$this$readBoolean");
        return parcel.readInt() != 0;
    }

    public static final boolean consume(@NotNull Function0<Unit> f) {
        Intrinsics.checkParameterIsNotNull(f, "f");
        f.invoke();
        return true;
    }

    @NotNull
    public static final <X, Y> LiveData<Y> switchMap(@NotNull LiveData<X> liveData, @NotNull Function1<? super X, ? extends LiveData<Y>> body) {
        Intrinsics.checkParameterIsNotNull(liveData, "$this$switchMap");
        Intrinsics.checkParameterIsNotNull(body, "body");
        LiveData<Y> data = Transformations.switchMap(liveData, new MappingFunction(body));
        Intrinsics.checkExpressionValueIsNotNull((Object) data, "Transformations.switchMap(this, body)");
        return data;
    }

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

    public static final <T> void setValueIfNew(@NotNull MutableLiveData<T> liveData, @Nullable T newValue) {
        Intrinsics.checkParameterIsNotNull(liveData, "$this$setValueIfNew");
        if (Intrinsics.areEqual(liveData.getValue(), newValue)) {
            return;
        }
        liveData.setValue(newValue);
    }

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
