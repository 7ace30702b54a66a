/*
 * Callback with a success path for results of type T, added to the inherited error path.
 */
package valsarex.hello;

public interface SuccessErrorCallback<T, E> extends ErrorCallback<E> {

    void onSuccess(T result);
}
