/*
 * Declares typed reads, writes and removals of values stored under string keys.
 */
package app.common2;

public interface KeyValueStore {
    <T> T read(
            final Class<T> cls
            , final String key
    );
    <T> void write(
            final T value
            , final String key
    );
    void remove(final String key);
}
