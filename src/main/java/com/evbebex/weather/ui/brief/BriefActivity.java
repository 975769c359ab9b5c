/*
 * Shows the weather brief for one WeatherDataSet. Callers use the static launcher, which puts the
 * data set into an intent under EXTRA_DATA_KEY, and onCreate reads it back from the same key and
 * hands it to a BriefFragment through replaceFragment. onPreSetContent removes the title bar and
 * stops outside touches from closing the screen. The find-view cache methods memoise view lookups
 * by id.
 */
package com.evbebex.weather.ui.brief;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.evbebex.weather.support.FragmentArgs;
import com.evbebex.weather.ui.base.ContainerActivity;

import java.util.HashMap;

/**
 * 天气简报界面
 *
 */
public final class BriefActivity extends ContainerActivity {
    private java.util.HashMap _$_findViewCache;
    /**
     * Both launcher methods write the data set under this key and onCreate reads it back from it,
     * so all three must agree.
     */
    private static final java.lang.String EXTRA_DATA_KEY = "KEY_DATA";
    public static final BriefActivity.BriefActivityLauncher launcher = new BriefActivity.BriefActivityLauncher();
    
    @java.lang.Override()
    protected void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs on every creation, including re-creation from saved state, so replaceFragment
        // is called from the intent extra each time.
        replaceFragment(FragmentArgs.instance.newFragmentWithParcelable(BriefFragment.class,
                getIntent().getParcelableExtra(EXTRA_DATA_KEY)));
    }
    
    @java.lang.Override()
    public void onPreSetContent() {
        super.onPreSetContent();
        // Android accepts window feature requests only before content is added to the window, so
        // this hook must run before the base class sets content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A touch outside the activity's window does not finish it.
        setFinishOnTouchOutside(false);
    }
    
    public static final class BriefActivityLauncher {
        
        public final void start(@org.jetbrains.annotations.NotNull()
        android.content.Context context, @org.jetbrains.annotations.NotNull()
        com.evbebex.weather.model.WeatherDataSet data) {
            Intent intent = new Intent(context, BriefActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable(EXTRA_DATA_KEY, data);
            intent.putExtras(bundle);
            // NEW_TASK lets a non-Activity context start this screen. With CLEAR_TOP and
            // SINGLE_TOP, an instance already on top receives the intent through onNewIntent
            // instead of being recreated, and here only onCreate reads the data extra.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }

        /** The intent of start(), for the brief notification to open. */
        public final Intent createIntent(@org.jetbrains.annotations.NotNull()
        android.content.Context context, @org.jetbrains.annotations.NotNull()
        com.evbebex.weather.model.WeatherDataSet data) {
            Intent intent = new Intent(context, BriefActivity.class);
            // Unlike start, the data set goes in directly rather than through a Bundle, but under
            // the same key, so onCreate reads either intent the same way.
            intent.putExtra(EXTRA_DATA_KEY, data);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            return intent;
        }
        
        private BriefActivityLauncher() {
            super();
        }
    }
    
    @java.lang.Override()
    public android.view.View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        // A null entry counts as a miss, so an id with no view is looked up again on every call.
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }
    
    @java.lang.Override()
    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }
}
