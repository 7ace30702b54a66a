/*
 * Parcelable operation that reports whether it needs location, EmbApp context and place context.
 */
package eu.pelravex.vas.operations;

import android.os.Parcelable;

import unnamed.EmbAppContextRequiring;
import unnamed.LocationRequiring;
import unnamed.PlaceContextRequiring;

public interface ContextOperation extends Parcelable, LocationRequiring, EmbAppContextRequiring, PlaceContextRequiring {}
