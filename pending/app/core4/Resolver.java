/*
 * Single-method interface that produces a Data value on demand.
 */
package app.core4;

public interface Resolver {
    Data resolve();
}
