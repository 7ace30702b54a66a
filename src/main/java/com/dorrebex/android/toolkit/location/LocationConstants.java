/*
 * Final class with no members, so it has no behaviour.
 */
package com.dorrebex.android.toolkit.location;

public final class LocationConstants
{
}
