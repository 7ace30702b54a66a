/*
 * Declares a source of a typed start value and end value.
 */
package eu.pelravex.vas.matchers;

public interface RangeProvider<R> {
    R getStart();

    R getEnd();
}
