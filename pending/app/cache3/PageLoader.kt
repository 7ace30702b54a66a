/*
 * Delivers cached entries to a subscriber page by page for each key. Both loadKey and loadEntry go
 * through enqueue, which may first save an entry. It then emits a held value once the stored
 * labels fit in one page, or asks the subscriber to define the next page. Each key keeps one
 * PageRequest in pending, and later calls reuse it. Failure and invalid callbacks drop the
 * reported labels from the cache and request a fresh page.
 */
package app.cache3

class PageLoader(
    private val configSource: PageConfigSource,
    private val cacheAccess: CacheAccess,
) {

    private val pending = mutableListOf<PageRequest>()

    private fun requestPages(
        key: String,
        cachedKeys: List<String>?,
        subscriber: EventListener,
        request: PageRequest,
        config: PagingConfig,
    ) {
        // Uses the supplied labels when given, otherwise lists the cache again. Either way at most
        // pageSize labels are taken.
        val candidates = (cachedKeys?.let { keys -> keys.take(config.pageSize) }
            ?: cacheAccess.listKeys(key).take(config.pageSize))
        if (candidates.isEmpty()) return

        // A short page gets the configured delay. With pageSize 5 and 3 candidates the wait is
        // config.delay; with 5 candidates it is 0.
        val wait = if (candidates.size < config.pageSize) config.delay else 0L
        subscriber.onDefinition(
            DefinitionEvent(
                keys = candidates,
                delay = wait,
                onValue = { result -> request.value = result },
                onError = { labels: List<String> ->
                    retryAfterFailure(labels, key, request, subscriber, config)
                },
                onInvalid = { labels: List<String> ->
                    retryAfterFailure(labels, key, request, subscriber, config)
                },
            )
        )
    }

    private fun enqueue(key: String, forwarder: EventForwarder, wrapper: KeyValueEntry?) {
        // When a request for the key already exists, the forwarder passed on a later call is not
        // used.
        val request = pending.firstOrNull { it.key == key } ?: PageRequest(key, forwarder).also { pending.add(it) }
        val subscriber = request.subscriber
        val config = configSource.getPagingConfig(key)

        wrapper?.let { cacheAccess.saveEntry(it) }

        val allKeys = cacheAccess.listKeys(key)
        val current = request.value
        // The condition means at most pageSize stored labels. For example, with pageSize 4, four
        // labels emit and clear the held value, while five keep it.
        if (current != null && allKeys.size - 1 < config.pageSize) {
            subscriber.onResolved(ResolutionEvent(current))
            request.value = null
        }

        // This also runs right after the emit above, because the value has just been cleared.
        if (request.value == null) {
            requestPages(key, allKeys, subscriber, request, config)
        }
    }

    private fun retryAfterFailure(
        labels: List<String>,
        key: String,
        request: PageRequest,
        subscriber: EventListener,
        config: PagingConfig,
    ) {
        // The labels are removed first, so the fresh listing that follows the null cachedKeys
        // argument no longer contains them.
        cacheAccess.removeEntries(key, labels)
        request.value = null
        requestPages(key, null, subscriber, request, config)
    }

    fun loadKey(pageKey: PageKey, forwarder: EventForwarder) {
        enqueue(pageKey.key, forwarder, null)
    }

    fun loadEntry(entry: KeyValueEntry, forwarder: EventForwarder) {
        enqueue(entry.key, forwarder, entry)
    }

    fun isPending(key: String): Boolean = pending.any { it.key == key }
}
