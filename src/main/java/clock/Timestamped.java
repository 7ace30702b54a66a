/*
 * Marks a ParcelableTarget that also reports a long timestamp.
 */
package clock;

import eu.pelravex.vas.action2.ParcelableTarget;

public interface Timestamped extends ParcelableTarget {
    long getTimestamp();
}
