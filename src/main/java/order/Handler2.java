package order;

/**
 * Generic single-argument callback; ResultDispatcher uses it for the fallback case.
 */
public interface Handler2<T> {
    void handle(T t);
}
