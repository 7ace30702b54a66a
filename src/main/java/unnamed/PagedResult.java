package unnamed;

/**
 * One page of a longer result: where it starts and whether more follows (declared nowhere;
 * written from AbsSimplifiedCart, which implements it).
 */
public interface PagedResult {
    boolean hasMore();

    int getCurrentOffset();
}
