/*
 * Holds cached results in a HashMap keyed by string, with nullable values.
 */
package com.dorrebex.android.toolkit.operations

internal class Cache {
    val map = HashMap<String, Any?>()
}
