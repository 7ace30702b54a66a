package eu.pelravex.vas.query;

import android.os.Parcelable;

/**
 * Common set of methods implemented by states.
 */
public interface ParcelableState extends Enableable, Checkable2, Conditional,
        StateCheck, Parcelable {}
