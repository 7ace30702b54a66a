/*
 * Callbacks for items, a Subscription, completion and failure.
 */
package reactive.streams;

public interface Subscriber<T> {

    void onNext(T t);

    void onSubscribe(Subscription s);

    void onComplete();

    void onError(Throwable t);
}
