/*
 * Evicts the command of every item in a received item list from the shared object cache, and
 * ignores a null value. The listener keeps no state and is exposed as the shared INSTANCE.
 */
package eu.pelravex.vas.cache;

import operation.binding.Acceptor;
import cache.ObjectCache;

import eu.pelravex.vas.paging.CachedResponse;
import eu.pelravex.vas.paging.HasItemList;

public class CommandCacheListener implements Acceptor<HasItemList> {

    public static final CommandCacheListener INSTANCE = new CommandCacheListener();

    @Override
    public void accept(HasItemList value) {
        if (value == null) {
            return;
        }
        final ObjectCache commandCache = ObjectCache.getInstance();
        for (CachedResponse response : value.getItemList().getItems()) {
            commandCache.evict(response.getCommand());
        }
    }
}
