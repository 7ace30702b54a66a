/*
 * Holds no members; the private constructor prevents creating any instance.
 */
package com.dorrebex.android.toolkit.headerdecor;

public final class HeaderDecorIds
{
	private HeaderDecorIds()
	{
	}
}
