/*
 * Callback receiving a single error value of type E.
 */
package valsarex.hello;

public interface ErrorCallback<E> {
    void onError(E error);
}
