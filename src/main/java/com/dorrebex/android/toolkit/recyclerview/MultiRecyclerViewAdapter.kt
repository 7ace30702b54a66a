/*
 * RecyclerView adapter backed by one MultiPartAdapter. The same instance is handed to the base
 * class as its item source and receives every part and margin call, so parts added here feed that
 * base.
 */
package com.dorrebex.android.toolkit.recyclerview

class MultiRecyclerViewAdapter(
    private val multiPartAdapter: MultiPartAdapter = MultiPartAdapter()
) : BaseRecyclerViewAdapter(multiPartAdapter), MultiRecyclerAdapter, ItemMarginsProvider {

    override fun addPart(partAdapter: PartAdapter) = multiPartAdapter.addPart(partAdapter)

    override fun getItemMargins(): ItemMargins = multiPartAdapter.getItemMargins()

    override fun removePart(partAdapter: PartAdapter) = multiPartAdapter.removePart(partAdapter)

    override fun replace(newAdapters: List<PartAdapter>) = multiPartAdapter.replace(newAdapters)
}
