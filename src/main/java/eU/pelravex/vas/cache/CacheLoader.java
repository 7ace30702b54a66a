/*
 * Loads the value stored under a key as the requested type, passing any failure on as an
 * exception.
 */
package eu.pelravex.vas.cache;

public interface CacheLoader<Key> {
    <T> T load(Key key, Class<T> returnType) throws Exception;
}
