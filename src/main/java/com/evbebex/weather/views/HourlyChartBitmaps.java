package com.evbebex.weather.views;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.DisplayMetrics;

import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;

import java.util.List;

import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;

/**
 * Draws the temperatures of hourly forecasts as a white line chart on a clear background, one
 * column per forecast with its temperature above the point, in the unit of the settings. Sized by
 * the screen's density, for a notification or a widget.
 */
public final class HourlyChartBitmaps {
    private static final float COLUMN_WIDTH_DP = 48F;
    private static final float HEIGHT_DP = 64F;
    private static final float TEXT_SIZE_SP = 12F;
    private static final float POINT_RADIUS_DP = 3F;
    private static final float LINE_WIDTH_DP = 2F;
    private static final float MARGIN_DP = 4F;

    /**
     * The warmest hour is drawn at the top and the coldest at the bottom; equal temperatures lie
     * on the middle line. An empty list gives one empty column.
     */
    @NotNull
    public final Bitmap createChartBitmap(@NotNull List<HourlyForecastBean> list) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float columnWidth = COLUMN_WIDTH_DP * metrics.density;
        float pointRadius = POINT_RADIUS_DP * metrics.density;
        float margin = MARGIN_DP * metrics.density;
        int width = (int) (columnWidth * Math.max(1, list.size()));
        int height = (int) (HEIGHT_DP * metrics.density);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (list.isEmpty()) {
            return bitmap;
        }

        boolean celsius = AppSettings.INSTANCE.getTempUnit() == 0;
        int[] temps = new int[list.size()];
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (int i = 0; i < temps.length; i++) {
            HourlyForecastBean hour = list.get(i);
            temps[i] = MathKt.roundToInt(celsius ? hour.getTempC() : hour.getTempF());
            min = Math.min(min, temps[i]);
            max = Math.max(max, temps[i]);
        }

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(TEXT_SIZE_SP * metrics.scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(LINE_WIDTH_DP * metrics.density);
        Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setColor(Color.WHITE);

        // The labels sit above the points, so the top of the line leaves room for one line of text.
        float top = margin + textPaint.getFontSpacing() + pointRadius;
        float bottom = height - margin - pointRadius;
        float[] xs = new float[temps.length];
        float[] ys = new float[temps.length];
        Path path = new Path();
        for (int i = 0; i < temps.length; i++) {
            xs[i] = columnWidth * (i + 0.5F);
            ys[i] = max == min ? (top + bottom) / 2F : bottom - (temps[i] - min) * (bottom - top) / (max - min);
            if (i == 0) {
                path.moveTo(xs[i], ys[i]);
            } else {
                path.lineTo(xs[i], ys[i]);
            }
        }
        Canvas canvas = new Canvas(bitmap);
        canvas.drawPath(path, linePaint);
        for (int i = 0; i < temps.length; i++) {
            canvas.drawCircle(xs[i], ys[i], pointRadius, pointPaint);
            canvas.drawText(temps[i] + "\u00b0", xs[i], ys[i] - pointRadius - margin - textPaint.descent(), textPaint);
        }
        return bitmap;
    }
}
