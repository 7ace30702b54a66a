/*
 * Supplies a fresh state-saver name on each read of the property.
 */
package com.dorrebex.android.toolkit

interface NextStateSaverNameProvider {
    val nextStateSaverName: String
}
