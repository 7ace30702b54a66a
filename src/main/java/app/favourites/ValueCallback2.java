/*
 * Single-method callback that delivers a value of type T.
 */
package app.favourites;

public interface ValueCallback2<T> {
    void onValue(T param);
}
