/*
 * Passed to subscribers: request asks for n items, and cancel stops.
 */
package reactive.streams;

public interface Subscription {

    void request(long n);

    void cancel();
}
