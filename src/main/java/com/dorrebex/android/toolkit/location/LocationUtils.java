/*
 * Declares nothing; final, so it cannot be extended by subclasses.
 */
package com.dorrebex.android.toolkit.location;

public final class LocationUtils
{
}
