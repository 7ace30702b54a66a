package com.calnono.one.loans.ui.feature.home

import app.store.StoreHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Get and set use the identical key, so a value put here is what a later get returns.
 */
private inline fun <reified T> StoreHolder.storedValue() =
	object : ReadWriteProperty<StoreHolder, T?> {

		override fun getValue(thisRef: StoreHolder, property: KProperty<*>): T? {
			return thisRef.store[Map::class.java.canonicalName ?: Map::class.java.name] as T?
		}

		override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: T?) {
			thisRef.store.put(Map::class.java.canonicalName ?: Map::class.java.name, value)
		}
	}
