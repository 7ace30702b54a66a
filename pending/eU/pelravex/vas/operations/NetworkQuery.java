/*
 * Service query that also carries query attributes, options, context and behavior, and reports
 * whether it was cancelled.
 */
package eu.pelravex.vas.operations;

import unnamed.QueryAttributes;
import unnamed.QueryBehavior;
import eu.pelravex.operations.event.QueryContext;
import unnamed.QueryOptions;

public interface NetworkQuery<ValueType, Service> extends ServiceQuery<ValueType, Service>, QueryAttributes, QueryOptions, QueryContext, QueryBehavior {
    boolean isCancelled();
}
