/*
 * Shows a dialog that plays a widget tip video and closes from its OK button. Creating the
 * fragment sets a flag in the app's shared preferences, which Companion.isShown reads to tell
 * whether the tip has been shown before. Views are looked up through a per-fragment cache that is
 * filled lazily and cleared when the view is destroyed.
 */
package com.evbebex.weather.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.evbebex.weather.App;
import com.evbebex.weather.ui.base.BaseDialogFragment;
import com.evbebex.weather.views.TextureVideoView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import weatherforecast.pro.weather.radar.R;

public final class WidgetTipDialogFragment extends BaseDialogFragment {
    /**
     * This key is read by isShown and written in onCreate; it is false until an instance has been
     * created once.
     */
    @NotNull
    public static final String SHOWN_PREF_KEY = "WIDGET_TIP_DIALOG_SHOW";
    public static final Companion companion = new Companion();
    /**
     * Maps view ids to views. It is created on first lookup.
     */
    private HashMap viewCache;

    public static final class Companion {
        public final boolean isShown() {
            return App.Companion.getInstance().getPreferences().getBoolean(WidgetTipDialogFragment.SHOWN_PREF_KEY, false);
        }

        private Companion() {
        }
    }


    @Override
    public View findCachedViewById(int id) {
        // The cache is made on first use rather than at construction.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                // Before onCreateView or after onDestroyView there is no view, so the method
                // returns null and caches nothing.
                return null;
            }
            view = view2.findViewById(id);
            // A null result from findViewById is cached too, but a cached null is treated as a
            // miss and looked up again.
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The flag is set when the fragment is created, not when the user dismisses it. So a
        // dialog that was created but never displayed still counts as shown. apply saves the
        // change in the background.
        App.Companion.getInstance().getPreferences().edit().putBoolean(WidgetTipDialogFragment.SHOWN_PREF_KEY, true).apply();
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.dialog_widget_tips, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache stops views from the destroyed hierarchy from being returned after
        // the view is created again.
        clearViewCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Playback starts in onStart and is stopped in onStop, so the video runs only while the
        // dialog is started.
        try {
            ((TextureVideoView) findCachedViewById(R.id.widget_video)).setRawData(R.raw.widgettips);
            ((TextureVideoView) findCachedViewById(R.id.widget_video)).start();
        } catch (Exception unused) {
            // playback problems only leave the tip video empty
        } catch (OutOfMemoryError unused2) {
            // If there is not enough memory to play the video, this asks for garbage collection
            // and leaves the dialog showing without the video.
            System.gc();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        ((TextureVideoView) findCachedViewById(R.id.widget_video)).stop();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((Button) findCachedViewById(R.id.btn_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // This variant dismisses even after the host's state has been saved, where a plain
                // dismiss would throw IllegalStateException.
                WidgetTipDialogFragment.this.dismissAllowingStateLoss();
            }
        });
    }
}
