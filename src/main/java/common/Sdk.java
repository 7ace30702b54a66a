package common;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.widget.ArrayAdapter;

import java.util.Collection;

/**
 * Platform version checks for code that still supports older Android releases.
 */
public final class Sdk {

    private Sdk() {
    }

    /**
     * True when the device runs the given API level or a later one.
     */
    public static boolean isAtLeast(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }

    /**
     * Shows the drawable as the view's icon: a plain view draws it as its background.
     */
    public static void setIcon(View view, Drawable icon) {
        view.setBackground(icon);
    }

    /**
     * The display's full size in pixels, system bars included.
     */
    public static Point getRealSize(Display display) {
        Point size = new Point();
        display.getRealSize(size);
        return size;
    }

    /**
     * Adds the items to the adapter one at a time (ArrayAdapter.addAll needs API 11, and adapters
     * that override addAll forward here).
     */
    public static <T> void addAllTo(Collection<? extends T> items, ArrayAdapter<T> adapter) {
        for (T item : items) {
            adapter.add(item);
        }
    }
}
