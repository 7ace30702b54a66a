package operation.binding;

/**
 * Maps a query to an error. FallbackDispatcher treats a null result as permission to proceed.
 */
public interface ErrorMapper<Q,Error> {

    Error map(Q query);
}
