/*
 * Declares an empty final class; it has no declared fields or methods.
 */
package com.dorrebex.android.toolkit;

public final class ToolkitPlaceholderM {
}
