/*
 * Key-value store whose putValue returns a StorageAccess, so puts can be chained.
 */
package storage;

public interface StorageAccess {
    StorageAccess putValue(String key, Object value);
    Object getValue(String key);
}
