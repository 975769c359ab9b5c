/*
 * Text view that draws its text underlined and anti-aliased. Every constructor path ends in the
 * three-argument constructor, which runs init after the superclass has read the attributes, so the
 * underline flag is added on top of whatever paint flags the style set. A lazily created map
 * caches views found by id until it is cleared.
 */
package com.evbebex.weather.views;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

public final class UnderlineTextView extends AppCompatTextView {
    private HashMap _$_findViewCache;

    private final void init() {
        try {
            TextPaint paint = getPaint();
            paint.setAntiAlias(true);
                // OR keeps flags already set.
                setPaintFlags(this.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        } catch (Exception e) {
        } catch (OutOfMemoryError error) {
                System.gc();
        }

    }

    @JvmOverloads
    public UnderlineTextView(@NotNull Context context) {
        // Mask 6 has bits 2 and 4 set, so attrs becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public UnderlineTextView(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Mask 4 has only bit 4 set, so the given attrs are kept and defStyleAttr becomes 0.
        this(context, attrs, 0, 4, null);
    }

    @JvmOverloads
    public UnderlineTextView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init();
    }

    // Fills in defaults for the arguments flagged in the mask
    public UnderlineTextView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }

    }

    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }

        // A null result from findViewById is stored as well, but get then returns null, so the
        // lookup runs again on the next call.
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }

        return view;
    }
}
