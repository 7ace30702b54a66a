/*
 * Accepts images of at most the threshold in kilobytes; for example, threshold 100 rejects 120.
 */
package app.image;

import android.content.Context;

public class LessOrEqualFilter extends ResourceFilter {
    public LessOrEqualFilter(int threshold, Context context) {
        super(threshold, context);
    }

    protected boolean compare(int sizeKb, int threshold) {
        return sizeKb <= threshold;
    }
}
