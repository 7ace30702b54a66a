/*
 * Supplies the mutable map in which dynamicProperty delegates store their values per property.
 */
package com.dorrebex.android.toolkit

interface DynamicPropertiesHolder {

    val dynamicProperties: MutableMap<Any, Any?>
}
