/*
 * Builds a ScreenMetrics snapshot of width, height, density and density dpi for an activity. On
 * SDK 29 and below it reads the default Display. On newer releases it uses the WindowManager's
 * maximum window metrics with the configuration's dpi.
 */
package app.logging2;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import app.metrics.DisplayUtils;
import app.metrics.ScreenMetrics;
import app.metrics.ScreenMetricsFactory;

public class WindowMetricsFactory implements ScreenMetricsFactory {
    @Override
    public ScreenMetrics create(Activity activity) {
        ScreenMetrics.Builder builder = new ScreenMetrics.Builder();
        WindowManager windowManager = (WindowManager) activity.getSystemService("window");
        // getMaximumWindowMetrics exists only from API 30, so older releases read the display's
        // real size and metrics instead.
        if (Build.VERSION.SDK_INT <= 29) {
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics displayMetrics = DisplayUtils.getMetrics(display);
            builder.setDensity(displayMetrics.density);
            builder.setDensityDpi(displayMetrics.densityDpi);
            Point realSize = DisplayUtils.getRealSize(display);
            builder.setWidth(realSize.x);
            builder.setHeight(realSize.y);
        } else {
            // These bounds describe the largest area a window could occupy, not the current
            // window's size.
            Rect bounds = windowManager.getMaximumWindowMetrics().getBounds();
            builder.setWidth(bounds.width());
            builder.setHeight(bounds.height());
            int densityDpi = activity.getResources().getConfiguration().densityDpi;
            // Density is dpi over the 160 dpi baseline. For example, 480 dpi gives 3.0.
            builder.setDensity(densityDpi / 160.0f);
            builder.setDensityDpi(densityDpi);
        }
        return builder.build();
    }
}
