/*
 * A storage handle that must open a transaction before use and be closed after.
 */
package storage2;

public interface StorageSession {
    void beginTransaction();

    void close();
}
