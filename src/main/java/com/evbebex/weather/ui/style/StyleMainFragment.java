/*
 * Builds the style screen's main page. It installs a toolbar as the host activity's action bar
 * with an up arrow, and fills a ViewPager2 with three style pages kept in step with a TabLayout.
 * Selecting a tab moves the pager, and changing the page selects the tab. Each side first compares
 * positions, so the update it triggers in the other does not bounce back.
 */
package com.evbebex.weather.ui.style;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evbebex.weather.support.FragmentArgs;
import com.evbebex.weather.ui.base.BaseFragment;
import com.evbebex.weather.ui.style.icon.IconStyleFragment;
import com.evbebex.weather.ui.style.notification.NotificationStyleFragment;
import com.evbebex.weather.ui.style.widget.WidgetStyleFragment;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import weatherforecast.pro.weather.radar.R;

public final class StyleMainFragment extends BaseFragment {
    private HashMap viewCache;

    /**
     * Returns the cached view for the id, or searches the fragment's root view on first request.
     * When the fragment has no view yet, such as before onCreateView or after onDestroyView, it
     * returns null and caches nothing.
     */
    @Override
    public View findCachedViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }


    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }


    @Override // com.evbebex.weather.ui.base.BaseFragment, androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_style_main, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached views after teardown means the next onViewCreated looks them up in
        // the new hierarchy instead of returning views from the destroyed one.
        clearViewCache();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        AppCompatActivity baseActivity = getAppCompatActivity();
        if (baseActivity != null) {
            // When getAppCompatActivity returns null the toolbar is not installed, and the
            // up-arrow step below finds no action bar either.
            baseActivity.setSupportActionBar((Toolbar) findCachedViewById(R.id.toolbar));
        }
        AppCompatActivity hostActivity = getAppCompatActivity();
        if (hostActivity != null) {
            // The action bar is read back from the activity, so it is non-null only if some action
            // bar is installed, such as the toolbar set above.
            ActionBar supportActionBar = hostActivity.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        ViewPager2 viewPager2 = (ViewPager2) findCachedViewById(R.id.view_pager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager2, "view_pager");
        // Creating the adapter with this fragment makes the page fragments its children, tied to
        // this fragment's lifecycle rather than the activity's.
        viewPager2.setAdapter(new StylePagerAdapter(this));
        ((TabLayout) findCachedViewById(R.id.tab_layout)).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(@Nullable TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(@NotNull TabLayout.Tab tab) {
                Intrinsics.checkParameterIsNotNull(tab, "p0");
                ViewPager2 viewPager = (ViewPager2) StyleMainFragment.this.findCachedViewById(R.id.view_pager);
                Intrinsics.checkExpressionValueIsNotNull(viewPager, "view_pager");
                // Stops feedback. Tapping tab 2 while on page 0 calls setCurrentItem(2), and the
                // resulting onPageSelected(2) finds tab 2 already selected and does nothing.
                if (viewPager.getCurrentItem() != tab.getPosition()) {
                    ViewPager2 targetPager = (ViewPager2) StyleMainFragment.this.findCachedViewById(R.id.view_pager);
                    Intrinsics.checkExpressionValueIsNotNull(targetPager, "view_pager");
                    targetPager.setCurrentItem(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(@Nullable TabLayout.Tab tab) {
            }
        });
        ((ViewPager2) findCachedViewById(R.id.view_pager)).registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                TabLayout tabLayout = (TabLayout) StyleMainFragment.this.findCachedViewById(R.id.tab_layout);
                Intrinsics.checkExpressionValueIsNotNull(tabLayout, "tab_layout");
                // For example, swiping from page 0 to page 1 calls this with 1 while tab 0 is
                // selected, so tab 1 is selected. Its onTabSelected then sees current item 1 and
                // skips the move. getTabAt returns null for a position past the last tab, and then
                // nothing is selected.
                if (tabLayout.getSelectedTabPosition() != position) {
                    TabLayout.Tab tabAt = ((TabLayout) StyleMainFragment.this.findCachedViewById(R.id.tab_layout)).getTabAt(position);
                    if (tabAt != null) {
                        tabAt.select();
                    }
                }
            }
        });
    }

    /**
     * Supplies the three style pages. FragmentStateAdapter may destroy off-screen pages and
     * rebuild them later through createFragment, so each call must return a new instance.
     */
    public static final class StylePagerAdapter extends FragmentStateAdapter {

        @Override
        public int getItemCount() {
            return 3;
        }

        @Override // androidx.viewpager2.adapter.FragmentStateAdapter
        @NotNull
        public Fragment createFragment(int position) {
            // Position 0 yields IconStyleFragment, 1 yields WidgetStyleFragment, and any other
            // value, in practice 2, yields NotificationStyleFragment. The tab at the same index
            // should label the same page, since the sync pairs tabs and pages by index only.
            return position != 0 ? position != 1 ? FragmentArgs.instance.newFragment(NotificationStyleFragment.class) : FragmentArgs.instance.newFragment(WidgetStyleFragment.class) : FragmentArgs.instance.newFragment(IconStyleFragment.class);
        }

        public StylePagerAdapter(@NotNull Fragment fragment) {
            super(fragment);
        }
    }
}
