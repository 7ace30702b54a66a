package com.dorrebex.android.toolkit.recyclerview;

import com.dorrebex.android.base.interfaces.ValueAction;

import java.util.List;

public interface FillablePartAdapter<E> extends PartAdapter, ValueAction<List<E>>
{
	/**
	 * Takes the part's items (which may be null), so E is the type of the items it is filled with.
	 */
	@Override
	void execute(List<E> packet);
}
