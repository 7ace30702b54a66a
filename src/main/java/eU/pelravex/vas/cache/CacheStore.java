/*
 * Stores cached requests keyed by command, reads them back as timestamped entries, and evicts
 * them.
 */
package eu.pelravex.vas.cache;

import eu.pelravex.vas.paging.Command;
import eu.pelravex.vas.paging.Request2;

public interface CacheStore {
    void store(Command command, Request2<?> request);
    CacheEntry<Request2<?>> load(Command command);
    void evict(Command command);
}
