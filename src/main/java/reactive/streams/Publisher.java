/*
 * Its subscribe method accepts a Subscriber of T or of any supertype of T.
 */
package reactive.streams;

public interface Publisher<T> {

    void subscribe(Subscriber<? super T> subscriber);
}
