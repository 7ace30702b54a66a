package com.dorrebex.android.toolkit.recyclerview;

import com.dorrebex.android.base.interfaces.ValueAction;

public interface FillablePartAdapter<E> extends PartAdapter, ValueAction
{
	/**
	 * Takes a raw Object, so E does not restrict what execute receives.
	 */
	@Override
	void execute(Object packet);
}
