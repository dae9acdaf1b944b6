// Stand-in for the Baidu map SDK's MapView: a plain FrameLayout that draws its BaiduMap's markers around the
// map status centre (Mercator projection at the status zoom) on a plain background with a grid; no tiles,
// no gestures. onDestroy stops drawing.
package com.baidu.mapapi.map;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);
    private final Paint gridPaint = new Paint();
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SparseArray<Drawable> icons = new SparseArray<>();
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
        init();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        gridPaint.setColor(0xFFD8D2C4);
        gridPaint.setStrokeWidth(1f);
        markerPaint.setColor(0xFFE84E40);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * This stub only redraws here, while the SDK's MapView resumes its map rendering when the
     * activity's onResume calls this.
     */
    public void onResume() {
        invalidate();
    }

    /**
     * This stub leaves the body empty, while the SDK's MapView pauses its map here, so drawing
     * carries on in this stub.
     */
    public void onPause() {
    }

    public void onDestroy() {
        destroyed = true;
        icons.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (destroyed) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        canvas.drawColor(map.getMapType() == BaiduMap.MAP_TYPE_SATELLITE ? 0xFF4E5B45 : 0xFFF2EFE9);
        float step = 48 * getResources().getDisplayMetrics().density;
        for (float x = 0; x < width; x += step) {
            canvas.drawLine(x, 0, x, height, gridPaint);
        }
        for (float y = 0; y < height; y += step) {
            canvas.drawLine(0, y, width, y, gridPaint);
        }

        MapStatus status = map.getMapStatus();
        double worldSize = 256 * Math.pow(2, status.zoom) * getResources().getDisplayMetrics().density;
        double centerX = mercatorX(status.target.longitude) * worldSize;
        double centerY = mercatorY(status.target.latitude) * worldSize;
        for (Overlay overlay : map.getOverlays()) {
            if (!(overlay instanceof Marker)) {
                continue;
            }
            Marker marker = (Marker) overlay;
            float x = (float) (width / 2.0 + mercatorX(marker.getPosition().longitude) * worldSize - centerX);
            float y = (float) (height / 2.0 + mercatorY(marker.getPosition().latitude) * worldSize - centerY);
            Drawable icon = marker.getIcon() == null ? null : icon(marker.getIcon().getResourceId());
            if (icon != null && icon.getIntrinsicWidth() > 0 && icon.getIntrinsicHeight() > 0) {
                // The icon's bottom centre sits on the position.
                int w = icon.getIntrinsicWidth();
                int h = icon.getIntrinsicHeight();
                icon.setBounds((int) x - w / 2, (int) y - h, (int) x + w / 2, (int) y);
                icon.draw(canvas);
            } else {
                canvas.drawCircle(x, y, 8 * getResources().getDisplayMetrics().density, markerPaint);
            }
        }
    }

    private Drawable icon(int resId) {
        Drawable drawable = icons.get(resId);
        if (drawable == null) {
            try {
                drawable = getContext().getDrawable(resId);
            } catch (Resources.NotFoundException e) {
                drawable = null;
            }
            if (drawable != null) {
                icons.put(resId, drawable);
            }
        }
        return drawable;
    }

    /** Longitude to 0..1 across the world. */
    private static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Latitude to 0..1 down the world. */
    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0, Math.min(85.0, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
