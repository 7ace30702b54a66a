/*
 * Do-nothing ViewCreatorAndFiller shared through INSTANCE: createView always returns null, so
 * callers get no view, and execute ignores its packet.
 */
package com.dorrebex.android.toolkit.view;

import android.content.Context;
import android.view.View;

public class EmptyViewCreatorAndFiller implements ViewCreatorAndFiller<Object>
{
	public static final EmptyViewCreatorAndFiller INSTANCE = new EmptyViewCreatorAndFiller();

	@Override
	public View createView(Context context)
	{
		return null;
	}

	@Override
	public void execute(Object packet)
	{
		// NOOP
	}
}
