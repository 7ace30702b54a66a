/*
 * Declares a parcelable param source that takes its operation from a location-aware context.
 */
package eu.pelravex.vas.action2;

import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.context.ParamSource;

public interface ChainedActionCreator extends ParcelableTarget, ParamSource {
    ChainedActionCreator setOperation(LocationAwareContext context);
}
