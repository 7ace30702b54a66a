/*
 * Proxies a service so that methods taking an item list and returning a call of item holders are
 * answered from a command cache where possible. invoke first calls the real method, then wraps the
 * call it returns. When that call is executed, dispatchCall checks each requested item against the
 * store and the item's data source. If every item is settled from valid, unexpired cache, a holder
 * of the declared type is filled without running the real call. Otherwise the real call runs, its
 * items update or evict cache entries and feed data sources, and the cached items are appended.
 */
package eu.pelravex.vas.cache;

import app.collect.Converter;
import app.collect.Factory;
import app.predicate.Copier;

import eu.pelravex.vas.mcommerceapi.operations.HttpStatusException;
import eu.pelravex.vas.paging.CachedResponse;
import eu.pelravex.vas.paging.Command;
import eu.pelravex.vas.paging.CommandEnvelope;
import eu.pelravex.vas.paging.DataSource;
import eu.pelravex.vas.paging.ItemHolder;
import eu.pelravex.vas.paging.ItemList;
import eu.pelravex.vas.paging.Merger;
import eu.pelravex.vas.paging.PageResult;
import eu.pelravex.vas.paging.Request2;
import eu.pelravex.vas.util.TypeClasses;
import eu.pelravex.vas.query.Call2;
import com.dorrebex.android.toolkit.date.DateAndTimeUtilsKt;
import eu.pelravex.vas.util.ObjectUtils;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CachingInvocationHandler<T> implements InvocationHandler {

    /**
     * Maps a command name to the merger that combines a stored result with a fresh one.
     */
    private final Converter<? super String, ? extends Merger<?>> resolver;
    private final T target;
    private final CacheStore store;
    private final Copier<Object> converter;
    /**
     * Builds an empty holder of the declared response type. If it returns null, the fully cached
     * path falls back to the real call.
     */
    private final Factory<? extends ItemHolder, ? super Class<? extends ItemHolder>> selector;

    public CachingInvocationHandler(T target, CacheStore store, Converter<? super String, ? extends Merger<?>> resolver,
                                    Copier<Object> copier,
                                    Factory<? extends ItemHolder, ? super Class<? extends ItemHolder>> factory) {
        this.target = target;
        this.store = store;
        this.resolver = resolver;
        this.converter = copier;
        this.selector = factory;
    }

    private CacheEntry<Request2<?>> loadCached(Command command) {
        return store.load(command);
    }

    @Override
    public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {
        // The target is invoked before the check below, so every call reaches the real method
        // once; for cached calls, only the execution of the returned call is deferred or skipped.
        Object result = invokeTarget(method, args);

        if (shouldInvokeDirectly(method, args)) {
            return result;
        }

        final Call2<? extends ItemHolder> call = (Call2<? extends ItemHolder>) result;
        // All cache work waits until execute, and cancel goes straight to the real call.
        return new Call2<ItemHolder>() {
            @Override
            public ItemHolder execute() throws IOException, HttpStatusException {
                return dispatchCall(call, args, method);
            }

            @Override
            public void cancel() {
                call.cancel();
            }
        };
    }

    /**
     * Reached only when every item was settled from cache: the cached requests fill a new holder
     * and the real call is skipped. If no holder can be built, the data sources are reset and the
     * real call runs instead.
     */
    private ItemHolder fetchOrExecute(Iterable<? extends CachedResponse<?>> cached, Iterable<Request2> requests, Method method, Call2<? extends ItemHolder> service)
            throws IOException, HttpStatusException {
        ItemHolder items = selector.create((Class<? extends ItemHolder>) getResponseType(method));
        if (items != null) {
            addEntries(requests, items);
            return items;
        } else {
            resetEntries(cached);
            return service.execute();
        }
    }

    /**
     * Runs the real call. Each returned item then updates or evicts its cache entry, and its
     * result is saved into the data source of the requested entry with the same key. The already
     * settled cached requests are appended afterwards. A null holder is returned as is, with no
     * cache changes.
     */
    private ItemHolder processResponse(Map<String, Object> cached, Iterable<Request2> requests, Call2<? extends ItemHolder> service, List<? extends CachedResponse<?>> list) throws IOException, HttpStatusException {
        ItemHolder wrapper = service.execute();
        if (wrapper != null) {
            for (Request2 item : wrapper.getItems()) {
                CommandEnvelope command = item.getCommand();
                CachedResponse response = findByKey(item, list);
                if (command != null) {
                    // mode 1 merges the response into the cached copy, any other mode drops the cached entry
                    if (command.getMode() == 1) {
                        updateCache(cached, item);
                    } else {
                        Command checksum = command.getCommand();
                        store.evict(checksum);
                    }
                }
                if (response != null) {
                    DataSource source = (DataSource) response.getSource();
                    Object r = item.getResult();
                    source.save(r);
                }
            }
            addEntries(requests, wrapper);
        }
        return wrapper;
    }

    private ItemHolder dispatchCall(Call2<? extends ItemHolder> service, Object[] args, Method method) throws IOException, HttpStatusException {
        ItemList itemList = (ItemList) args[0];
        List<? extends CachedResponse<?>> list = itemList.getItems();
        Map<String, Object> cached = new HashMap<String, Object>();
        Collection<Request2> requests = new LinkedList<Request2>();
        // Fills cached with page data per key, and fills requests with the items that are valid
        // and unexpired. The flag is true when at least one item still needs the real call.
        boolean missing = collectCached(list, cached, requests);
        try {
            if (missing) {
                return processResponse(cached, requests, service, list);
            } else {
                return fetchOrExecute(list, requests, method, service);
            }
        } finally {
            // Runs on both paths and on exceptions, so every data source is reset and every
            // more-flag is cleared.
            resetEntries(list);
        }
    }

    /**
     * Linear search for the first requested entry whose key equals the item's key; returns null if
     * none matches.
     */
    private CachedResponse<?> findByKey(Request2<?> item, List<? extends CachedResponse<?>> list) {
        String key = item.getKey();
        for (CachedResponse<?> response : list) {
            if (response.getKey().equals(key)) {
                return response;
            }
        }
        return null;
    }

    /**
     * For a Call2<X> return type this gives X. Any other raw type, or a type argument count other
     * than one, gives null.
     */
    private static Class<?> getResponseType(Method method) {
        Type result = method.getGenericReturnType();
        Class<?> rawType = TypeClasses.toClass(result);
        if (rawType != Call2.class) {
            return null;
        }
        Type[] typeArguments = ((ParameterizedType) result).getActualTypeArguments();
        if (typeArguments.length != 1) {
            return null;
        }
        return TypeClasses.toClass(typeArguments[0]);
    }

    /**
     * Unwraps the reflection wrapper so callers see the target method's own exception.
     */
    private Object invokeTarget(Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
        }
    }

    private void resetEntries(Iterable<? extends CachedResponse<?>> entries) {
        for (CachedResponse<?> response : entries) {
            response.setHasMore(false);
            response.getSource().reset();
        }
    }

    private static void addEntries(Iterable<Request2> entries, ItemHolder items) {
        for (Request2<?> response : entries) {
            items.addItem(response);
        }
    }

    /**
     * With a new result, the merger combines it with the stored result, or with null when nothing
     * is stored. With no new result but a matching version timestamp, the stored result is kept
     * and the returned item takes the page data collected earlier for its key. In every other case
     * the copy is stored with a null result.
     */
    private void updateCache(Map<String, Object> cached, Request2<Object> item) {
        Request2<Object> byValue = converter.copy(item);
        Object result = byValue.getResult();
        Command command = byValue.getCommand().getCommand();
        CacheEntry<Request2<?>> entry = loadCached(command);
        String commandName = command.getCommandName();
        Merger merger = resolver.convert(commandName);
        Object cachedResult = null;
        if (entry == null) {
            if (result != null) {
                cachedResult = merger.merge(null, result);
            }
        } else {
            if (result != null) {
                Object entryResult = entry.getValue().getResult();
                cachedResult = merger.merge(entryResult, result);
            } else {
                final Calendar stamp = item.getCommand().getVersionTimestamp();
                final Calendar cachedStamp = entry.getValue().getCommand().getVersionTimestamp();
                if (ObjectUtils.isSameVersion(stamp, cachedStamp)) {
                    cachedResult = entry.getValue().getResult();
                    item.setResult(cached.get(item.getKey()));
                }
            }
        }
        byValue.setResult(cachedResult);
        store.store(byValue.getCommand().getCommand(), byValue);
    }

    // true while the entry is still within its validity period; a negative sum means it never expires
    private static boolean isExpired(CacheEntry<Request2<?>> entry, long time) {
        // Example: an entry created at 1000 with validFor 500 gives 1500, so this returns true at
        // time 1200 and false at 1600.
        long timestamp = entry.getTimestamp();
        long validFor = entry.getValue().getCommand().getValidFor();
        long expiration = timestamp + validFor;
        return expiration < 0 || expiration > time;
    }

    /**
     * For each requested entry that has a stored entry, a copy renamed to the entry's key is fed
     * to the entry's data source. A valid page puts its data into results and copies the version
     * timestamp onto the entry. If the stored entry is also within its validity period, the copy,
     * now carrying the page data, joins realResults and counts as settled.
     */
    private boolean collectCached(Iterable<? extends CachedResponse<?>> entries, Map<String, Object> results, Collection<Request2> realResults) {
        long time = DateAndTimeUtilsKt.currentTimeInMillis();
        boolean hasMore = false;
        for (CachedResponse<?> response : entries) {
            CacheEntry<Request2<?>> entry = loadCached(response.getCommand());
            boolean settled = false;
            if (entry != null) {
                Request2 clone = converter.copy(entry.getValue());
                String key = response.getKey();
                clone.setName(key);
                Object requestResult = clone.getResult();
                DataSource source = (DataSource) response.getSource();
                PageResult<?> pageResult = source.load(requestResult);
                Object data = pageResult.getData();
                boolean valid = pageResult.isValid();
                settled = valid && isExpired(entry, time);
                if (valid) {
                    results.put(key, data);
                    Calendar stamp = clone.getCommand().getVersionTimestamp();
                    response.setTimestamp(stamp);
                    if (settled) {
                        clone.setResult(data);
                        realResults.add(clone);
                    }
                }
            }
            response.setHasMore(settled);
            hasMore |= !settled;
        }
        return hasMore;
    }

    private static boolean returnsNoResult(Method method) {
        Class<?> result = getResponseType(method);
        return result == null || !ItemHolder.class.isAssignableFrom(result);
    }

    /**
     * If any of these holds, invoke returns the target's result untouched, with no caching.
     */
    private static boolean shouldInvokeDirectly(Method method, Object[] args) {
        return args == null || args.length == 0 || !(args[0] instanceof ItemList) || returnsNoResult(method);
    }
}
