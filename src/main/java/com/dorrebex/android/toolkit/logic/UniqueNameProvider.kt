/*
 * Declares a read-only string name that implementers must supply.
 */
package com.dorrebex.android.toolkit.logic

interface UniqueNameProvider {

    val uniqueName: String
}
