package com.evbebex.weather.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.R;

import kotlin.Metadata;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\b&\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0004J\u0012\u0010\u0007\u001a\u00020\u00042\b\u0010\b\u001a\u0004\u0018\u00010\tH\u0014J\b\u0010\n\u001a\u00020\u0004H\u0016J\u0012\u0010\u000b\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0004\u00a8\u0006\f", d2 = {"Lcom/evbebex/weather/ui/base/ContainerActivity;", "Lcom/evbebex/weather/ui/base/BaseActivity;", "()V", "addFragment", "", "fragment", "Lcom/evbebex/weather/ui/base/BaseFragment;", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onPreSetContent", "replaceFragment", "app_release"}, k = 1, mv = {1, 1, 16})
public abstract class ContainerActivity extends BaseActivity {
    private HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap map = _$_findViewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

    protected final void addFragment(@Nullable BaseFragment baseFragment) {
        if (baseFragment == null) {
            return;
        }
        if (getSupportFragmentManager().findFragmentByTag(baseFragment.getFragmentTag()) == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(R.id.container, baseFragment, baseFragment.getFragmentTag());
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        onPreSetContent();
        setContentView(weatherforecast.pro.weather.radar.R.layout.activity_container);
    }

    public void onPreSetContent() {
    }

    protected final void replaceFragment(@Nullable BaseFragment baseFragment) {
        if (baseFragment == null) {
            return;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.container, baseFragment, baseFragment.getFragmentTag());
        transaction.commitAllowingStateLoss();
    }
}
