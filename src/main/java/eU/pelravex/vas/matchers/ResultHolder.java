/*
 * Generic holder that exposes a single result of type R.
 */
package eu.pelravex.vas.matchers;

public interface ResultHolder<R> {
    R getResult();
}
