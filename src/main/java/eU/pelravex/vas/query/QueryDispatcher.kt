/*
 * Runs at most one query at a time, converting each Param to a Query and starting it through
 * queryLoader. Queries that arrive while one is running wait in an insertion-ordered set. An END
 * event for the current query starts the next waiting query. The running query and the queue are
 * saved and restored through the state registry under the given key.
 */
package eu.pelravex.vas.query

import operation.binding.Operation
import operation.binding.OperationHandle
import operation.binding.ParamExecutable
import app.collect.Converter
import com.dorrebex.android.logic.event.EventFilter
import com.dorrebex.android.logic.event.EventSource
import com.dorrebex.android.toolkit.collections.removeFirst
import eu.pelravex.android.lifecycle.StateRegistry
import eu.pelravex.android.lifecycle.StateSaver
import eu.pelravex.operations.event.OperationCycle
import eu.pelravex.operations.event.QueryEvent
import eu.pelravex.operations.event.QueryEventHandler
import eu.pelravex.vas.matchers.Pair2

class QueryDispatcher<Param, Result, Query>(eventSource: EventSource<out QueryEvent<*, OperationCycle>>,
                                            private val queryLoader: Operation<in Query, Result>,
                                            private val paramMapper: Converter<in Param, out Query>,
                                            private val resultListener: QueryEventHandler<in Result, in Query>,
                                            stateRegistry: StateRegistry, key: String) : ParamExecutable<Param>, StateSaver<Any> {

    /**
     * The LinkedHashSet keeps arrival order and ignores duplicate pending queries.
     */
    private val pendingQueries: LinkedHashSet<Query>
    private var current: Query? = null
    init {
        pendingQueries = LinkedHashSet(3)
        // Only END events whose query equals current pass the filter, so events for other queries
        // are ignored.
        val filter: EventFilter<QueryEvent<*, OperationCycle>> = EventFilter{t -> t.getEvent() == OperationCycle.END && t.getQuery() == current
        }
        eventSource.registerListener(filter) { _ ->
            current = null
            // This takes the oldest pending query; if none is returned, the dispatcher stays idle
            // with current null.
            val query = pendingQueries.removeFirst()
            if (query != null) startQuery(query)
        }
        stateRegistry.register(key, this)
    }


    private fun createTask(query: Query): OperationHandle {
        return queryLoader.start(query, resultListener)
    }

    private fun startQuery(query: Query) {
        current = query
        createTask(query).execute()
    }

    /**
     * Starts loading data.
     */
    override fun execute(p: Param) {
        val query = paramMapper.convert(p)
        // Example: with A running, executing B queues it, executing B again changes nothing, and
        // executing an equal A only swaps in the new instance. When A ends, B starts.
        if (query == current) {
            //don't start same query twice. Replace instances if needed
            current = query
        } else if (current != null) {
            //previous task not finished yet. Add to queue if it isn't there yet
            pendingQueries.add(query)
        } else {
            startQuery(query)
        }
    }

    /**
     * Finishes query. Frees resources and clears operation.
     */
    override fun finish() {
        current?.run {
            createTask(this).confirm()
        }
        pendingQueries.clear()
    }

    override fun onSaveInstanceState(): Pair2<Query, Set<Query>>? {
        // Returns null when idle; otherwise it returns the live pending set itself.
        return if (pendingQueries.isEmpty() && current == null) null else Pair2<Query, Set<Query>>(current, pendingQueries)
    }

    override fun onRestoreInstanceState(pair: Any) {
        onRestoreInstanceState(pair as Pair2<Query, Set<Query>>)
    }

    fun onRestoreInstanceState(pair: Pair2<Query, Set<Query>>) {
        pair.first?.let {
            current = it
            // createTask only gets a handle from queryLoader.start without calling execute, so
            // restored queries are not run here.
            createTask(it)
        }

        pendingQueries.addAll(pair.second.orEmpty())
        for (query in pendingQueries) {
            createTask(query)
        }
    }
}
