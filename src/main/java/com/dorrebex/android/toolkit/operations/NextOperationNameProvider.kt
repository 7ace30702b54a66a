/*
 * Supplies the string that cacheResult uses as each operation's cache key.
 */
package com.dorrebex.android.toolkit.operations

interface NextOperationNameProvider {
    val nextOperationName: String
}
