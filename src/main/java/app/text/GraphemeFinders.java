/*
 * Builds an Android GraphemeClusterSegmentFinder over the given text and paint, so callers can
 * locate grapheme-cluster boundaries.
 */
package app.text;

import android.text.GraphemeClusterSegmentFinder;
import android.text.TextPaint;

public final class GraphemeFinders {
  public static GraphemeClusterSegmentFinder graphemeClusterFinder(CharSequence charSequence, TextPaint paint) {
    return new GraphemeClusterSegmentFinder(charSequence, paint);
  }
}
