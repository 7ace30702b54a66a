/*
 * Accepts images whose size in kilobytes is at least the threshold; for example, threshold 100
 * accepts 100 and 120.
 */
package app.image;

import android.content.Context;

public class GreaterOrEqualFilter extends ResourceFilter {
    public GreaterOrEqualFilter(int threshold, Context context) {
        super(threshold, context);
    }

    protected boolean compare(int sizeKb, int threshold) {
        return sizeKb >= threshold;
    }
}
