/*
 * Lazily creates one Operation per result class and returns that same instance on every later
 * provide call for an equal Class. Subclasses supply createOperation, and the map holds whatever
 * it returns.
 */
package operation.binding;

import java.util.HashMap;
import java.util.Map;

public abstract class ClassKeyedOperationCache<Q,R> implements OperationProvider<Q,R> {

    private Map<Class,Operation<Q,?>> cache = new HashMap<>();

    @SuppressWarnings("unchecked")
    private <T> Operation<Q, T> findCached(Class<T> type){
        return (Operation<Q,T>)cache.get(type);
    }

    @Override
    public <T extends R> Operation<Q, T> provide(Class<T> type) {
        Operation<Q,T> cachedOperation = findCached(type);

        // The first provide for a class creates and stores the operation, so each class is passed
        // to createOperation only once while it yields a non-null result.
        if(cachedOperation==null){
            cachedOperation = createOperation(type);
            cache.put(type,cachedOperation);
        }

        return cachedOperation;
    }

    protected abstract  <T extends R> Operation<Q,T> createOperation(Class<T> type);
}
