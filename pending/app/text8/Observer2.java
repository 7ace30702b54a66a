package app.text8;

/**
 * NoOpObserver implements this for callers that need no reaction.
 */
public interface Observer2 {
    void update(int i);

    void observe(a30.a_2<O20.u_2> callback);

    void clear();
}
