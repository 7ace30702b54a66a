/*
 * Declares a generic type with no methods of its own.
 */
package app.swipe;

public interface Source<T> {

}
