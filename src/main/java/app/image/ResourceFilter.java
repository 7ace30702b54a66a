/*
 * Filters image sources by comparing their size in kilobytes with a fixed threshold; each subclass
 * chooses the comparison.
 */
package app.image;

import android.content.Context;

import com.dorrebex.android.logic.event.EventFilter;

public abstract class ResourceFilter implements EventFilter<ImageSource> {
    private int threshold;
    private Context context;

    protected ResourceFilter(int threshold, Context context) {
        this.threshold = threshold;
        this.context = context;
    }

    protected abstract boolean compare(int value, int threshold);

    public boolean accepts(ImageSource imageSource) {
        // For a CachedImage, asking for the size decodes the image on the first call.
        return this.compare(imageSource.getSizeKb(this.context), this.threshold);
    }
}
