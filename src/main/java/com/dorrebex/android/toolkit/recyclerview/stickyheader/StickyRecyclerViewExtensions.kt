/*
 * Attaches sticky headers to a RecyclerView for adapters that can report the item at a position.
 * The public overloads differ only in how the cache clearer is registered: as an
 * AdapterDataObserver for RecyclerView adapters, or as an update callback for
 * ObservableRecyclerAdapter. The internal function connects one change bus to both the clearer and
 * the header-position provider, wraps the header adapter in a StickyHeaderDecoration and adds it
 * to the RecyclerView.
 */
@file:JvmName("StickyRecyclerViewAdapterKt")

package com.dorrebex.android.toolkit.recyclerview.stickyheader

import androidx.recyclerview.widget.RecyclerView
import app.recycler.StickyHeaderDecoration
import com.dorrebex.android.base.interfaces.PositionItemProvider
import com.dorrebex.android.logic.event.SimpleEventDispatcher
import com.dorrebex.android.toolkit.adapters.ItemViewProvider
import com.dorrebex.android.toolkit.recyclerview.ObservableRecyclerAdapter
import com.dorrebex.android.toolkit.recyclerview.RecyclerViewAdapter

fun <E, H : E> RecyclerViewAdapter<E>.addStickyHeaders(
  headerClazz: Class<H>,
  headerViewProvider: ItemViewProvider<H>,
  recyclerView: RecyclerView,
) = addStickyHeaders(headerClazz, headerViewProvider, recyclerView, { registerAdapterDataObserver(it) })

/**
 * Changes reach the clearer through onFullChange and onPartialChange instead of data observer
 * calls.
 */
fun <ADAPTER, E, H : E> ADAPTER.addStickyHeaders(
  headerClazz: Class<H>,
  headerViewProvider: ItemViewProvider<H>,
  recyclerView: RecyclerView,
) where
    ADAPTER : ObservableRecyclerAdapter,
    ADAPTER : PositionItemProvider<E> = addStickyHeaders(
  headerClazz, headerViewProvider, recyclerView,
  { registerCallback(it) }
)

fun <ADAPTER, E, H : E> ADAPTER.addStickyHeaders(
  headerClazz: Class<H>,
  headerViewProvider: ItemViewProvider<H>,
  recyclerView: RecyclerView,
) where
    ADAPTER : RecyclerView.Adapter<*>,
    ADAPTER : PositionItemProvider<E> = addStickyHeaders(
  headerClazz, headerViewProvider, recyclerView,
  { registerAdapterDataObserver(it) }
)

internal fun <E, H : E> PositionItemProvider<E>.addStickyHeaders(
  headerClazz: Class<H>,
  headerViewProvider: ItemViewProvider<H>,
  recyclerView: RecyclerView,
  registerCallback: (StickyHeaderCacheClearer) -> Unit,
) {
  // Clears the cached header positions whenever the adapter data changes.
  val changeBus = SimpleEventDispatcher<Unit>()

  val adapter = StickyRecyclerViewAdapter(
      headerClazz, headerViewProvider, changeBus, this
  )

  val decoration = StickyHeaderDecoration(adapter, true)

  // The clearer shares changeBus with the adapter's position provider, so every adapter change
  // also empties the position cache.
  registerCallback(
      StickyHeaderCacheClearer(decoration, changeBus)
  )

  // Each call builds its own bus, adapter, decoration and clearer.
  recyclerView.addItemDecoration(decoration)
}
