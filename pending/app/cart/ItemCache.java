/*
 * Keeps one process-wide cache of pages, keyed by page name. A listener registered in the private
 * constructor receives each page propagated on the change channel. The first time a name is seen,
 * it stores that page with an id from IdSource. Later pages with the same name leave the entry
 * unchanged until removeItem drops it. Lookups return the stored page and id pair, or null when
 * the name is absent.
 */
package app.cart;

import app.events.filter.Predicates;

import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.logic.event.EventListener;
import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.logic.event.SimpleEventDispatcher;

import eu.pelravex.vas.analytics.Page;
import eu.pelravex.vas.matchers.Pair2;

import java.util.HashMap;
import java.util.Map;

final class ItemCache {
    private static final ItemCache INSTANCE = new ItemCache();

    /**
     * The same dispatcher the constructor listens on is handed out by getChangeEvents, so callers
     * feed the cache by propagating pages through it.
     */
    private EventChannel<Page> changeEvents = new SimpleEventDispatcher<Page>();
    private Map<String, Pair2<Page, Long>> itemsByName = new HashMap<String, Pair2<Page, Long>>();

    private ItemCache() {
        changeEvents.registerListener(Predicates.<Page>anything(), createListener());
    }

    public static ItemCache getInstance() {
        return INSTANCE;
    }

    // only the first page seen under a given name is cached
    private void cacheItem(Page page) {
        final String name = page.getName();
        if (!itemsByName.containsKey(name)) {
            itemsByName.put(name, new Pair2<Page, Long>(page, IdSource.defaultId()));
        }
    }

    private EventListener<? super Page> createListener() {
        return new EventListener<Page>() {
            @Override
            public void onEvent(Page item) {
                cacheItem((Page) item);
            }
        };
    }

    /**
     * Despite the parameter name, the key is the page name stored by cacheItem.
     */
    public Pair2<Page, Long> getItem(String id) {
        return itemsByName.get(id);
    }

    public EventPropagator<Page> getChangeEvents() {
        return changeEvents;
    }

    public void removeItem(String name) {
        itemsByName.remove(name);
    }
}
