package com.dorrebex.android.toolkit.view;

/**
 * It is listener for dataViews
 * 
 * V - view
 * T - data
 * 
 */
public interface OnDataViewClickListener<V, T>
{
	/**
	 * Callback method to be invoked when an item is clicked.
	 */
	void onViewClicked(V dataView, T data);
}
