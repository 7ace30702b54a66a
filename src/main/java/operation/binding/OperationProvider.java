package operation.binding;

/**
 * Supplies an operation that produces results of the requested type.
 */
public interface OperationProvider<Q,R> {
    <T extends R> Operation<Q,T> provide(Class<T> resultType);
}
