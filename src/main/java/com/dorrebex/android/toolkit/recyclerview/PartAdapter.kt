/*
 * Piece type that MultiPartAdapter joins, combining margins, change callbacks and item fillers.
 */
package com.dorrebex.android.toolkit.recyclerview

interface PartAdapter : PartItemMarginsProvider, ObservableRecyclerAdapter, ItemFillerCreator
