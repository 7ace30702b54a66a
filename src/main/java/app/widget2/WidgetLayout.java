/*
 * Immutable description of a widget tile: two colour values plus width, height and order. create()
 * resolves the title and subtitle colour resource ids through ResourceUtils.getColorById. The
 * constructor stores whatever ints it is given, so getTitle and getSubtitle return resolved
 * colours only for instances built by create().
 */
package app.widget2;

import android.content.Context;

import eu.pelravex.vas.util.ResourceUtils;

public class WidgetLayout {
    private final int title, subtitle, width, height, order;

    /**
     * Stores every value as given; unlike create(), it resolves nothing.
     */
    public WidgetLayout(int title, int subtitle, int width, int height, int order) {
        this.title = title;
        this.subtitle = subtitle;
        this.width = width;
        this.height = height;
        this.order = order;
    }

    /**
     * Width, height and order pass through unchanged; only the two colour ids are resolved against
     * the context.
     */
    public static WidgetLayout create(Context context, int title, int subtitle, int width, int height, int order) {
        return new WidgetLayout(ResourceUtils.getColorById(context, title), ResourceUtils.getColorById(context, subtitle),
                width, height, order);
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getTitle() {
        return title;
    }

    public int getSubtitle() {
        return subtitle;
    }

    public int getOrder() {
        return order;
    }
}
