/*
 * Single-method receiver for a value of type T.
 */
package app.favourites;

public interface ResultReceiver2<T> {

    void receive(T param);

}
