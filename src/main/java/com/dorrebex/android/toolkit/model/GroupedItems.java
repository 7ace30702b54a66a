package com.dorrebex.android.toolkit.model;

/**
 * Data container combined with grouper (ex. grouping criteria in bean)
 * 
 * @param <G> grouper type
 * @param <E> data class
 */
public interface GroupedItems<E, G> extends DataCollection<E>, GrouperProvider<G>
{	
}
