package reactive.streams;

/**
 * A processing stage that is both a {@link Subscriber} and a {@link Publisher}.
 */
public interface Processor<T, R> extends Subscriber<T>, Publisher<R> {
}
