/*
 * Combines parcelability with the three provider interfaces into one type, which Contexts
 * implements; it adds no members of its own.
 */
package eu.pelravex.vas.app.context;

import android.os.Parcelable;

import unnamed.LocationParamProvider;
import unnamed.ContextIdProvider;
import unnamed.LocationResult;

public interface AllContexts extends Parcelable, LocationParamProvider, ContextIdProvider, LocationResult {

}
