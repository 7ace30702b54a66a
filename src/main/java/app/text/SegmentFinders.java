/*
 * Casts any object to SegmentFinder; other types throw ClassCastException.
 */
package app.text;

import android.text.SegmentFinder;

public final class SegmentFinders {
  public static SegmentFinder asSegmentFinder(Object value) {
    return (SegmentFinder) value;
  }
}
