/*
 * Converts flows into StateFlows held in the provider's coroutineScope through stateIn. Most
 * helpers end in toStateFlow, which supplies an initial value and a SharingStarted policy. The
 * default policy is WhileSubscribed, so the upstream is collected only while the state has
 * subscribers. mapToItem instead starts eagerly, so its selection write-back runs without
 * subscribers.
 */
package com.dorrebex.android.toolkit.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

interface CoroutinesFlowInScopeExtensions : CoroutineScopeProvider {

    /**
     * This is a getter, so each default argument gets a new WhileSubscribed instance with no stop
     * timeout.
     */
    private val defaultSharingStarted: SharingStarted get() = SharingStarted.WhileSubscribed()

    /**
     * The state is seeded with the receiver's current value untransformed, so it reads unchanged
     * until both flows have emitted.
     */
    fun <A, B> StateFlow<A>.combineToState(
        flow: Flow<B>,
        started: SharingStarted = defaultSharingStarted,
        context: CoroutineContext = EmptyCoroutineContext,
        transform: suspend (A, B) -> A
    ): StateFlow<A> = combine(this, flow, transform)
        .flowOn(context)
        .toStateFlow(value, started)

    /**
     * Until the filter flow first emits, the state holds the unfiltered list.
     */
    fun <T, FILTER> StateFlow<List<T>>.filterBy(
        flow: Flow<FILTER>,
        started: SharingStarted = defaultSharingStarted,
        context: CoroutineContext = EmptyCoroutineContext,
        filter: suspend (element: T, filter: FILTER) -> Boolean
    ): StateFlow<List<T>> = combineToState(flow, started, context) { list, f ->
        list.filter { filter(it, f) }
    }

    /**
     * transform runs once right away on the current value to seed the state.
     */
    fun <T, F> StateFlow<T>.mapState(
        started: SharingStarted = defaultSharingStarted,
        transform: (T) -> F
    ): StateFlow<F> = map { transform(it) }
        .stateIn(coroutineScope, started, transform(value))

    // When the selected id is not among the items, falls back to `initial` and stores its id as the new selection.
    fun <ITEM, ID : Any> MutableStateFlow<ID?>.mapToItem(
        itemsFlow: Flow<List<ITEM>>,
        id: ITEM.() -> ID?,
        initial: (List<ITEM>) -> ITEM? = { it.lastOrNull() },
        initialItems: List<ITEM> = emptyList()
    ): StateFlow<ITEM?> = combine(this, itemsFlow) { key, items ->
        items.firstOrNull { it.id() == key } ?: initial(items).also { this.value = it?.id() }
    }.toStateFlow(initial(initialItems), SharingStarted.Eagerly)

    /**
     * The initial item is chosen from the items' current value rather than from an empty list.
     */
    fun <ITEM, ID : Any> MutableStateFlow<ID?>.mapToItem(
        itemsFlow: StateFlow<List<ITEM>>,
        id: ITEM.() -> ID?,
        initial: (List<ITEM>) -> ITEM? = { it.lastOrNull() },
    ): StateFlow<ITEM?> = mapToItem(itemsFlow, id, initial, itemsFlow.value)

    /**
     * The source values are ignored. Each emission only triggers a fresh call to transform.
     */
    fun <T> Flow<*>.mapToState(
        started: SharingStarted = defaultSharingStarted,
        transform: () -> T
    ): StateFlow<T> = map { transform() }
        .toStateFlow(transform(), started)

    fun <T> Flow<T>.toStateFlow(
        initial: T,
        started: SharingStarted = defaultSharingStarted
    ): StateFlow<T> = stateIn(coroutineScope, started, initial)

    /**
     * The state starts as an empty list.
     */
    fun <T> Flow<List<T>>.toStateFlow(
        started: SharingStarted = defaultSharingStarted
    ): StateFlow<List<T>> = toStateFlow(emptyList(), started)
}
