/*
 * Provides property delegates that read and write a value in a StoreHolder's store under a fixed
 * class-name key. The property name is never part of the key, so all properties delegated the same
 * way share one store entry.
 */
package com.calnono.one.loans.ui.feature.home

import app.store.StoreHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.loan.LoanDetailAmortizationPlanModel

/**
 * The key is Map's class name whatever T is, so values of different types written through this
 * delegate share one entry.
 */
private inline fun <reified T> StoreHolder.storedValue() =
	object : ReadWriteProperty<StoreHolder, T?> {

		override fun getValue(thisRef: StoreHolder, property: KProperty<*>): T? {
			return thisRef.store.get<T>(Map::class.java.canonicalName ?: Map::class.java.name)
		}

		override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: T?) {
			thisRef.store.put(Map::class.java.canonicalName ?: Map::class.java.name, value)
		}
	}

class StoredValueDelegate : ReadWriteProperty<StoreHolder, Any?> {
    /**
     * Falls back to the binary name only when canonicalName is null, as it is for local or
     * anonymous classes.
     */
    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): Any? = thisRef.store.get(
        LoanDetailAmortizationPlanModel::class.java.canonicalName ?: LoanDetailAmortizationPlanModel::class.java.name
    )

    override fun setValue(
        thisRef: StoreHolder,
        property: KProperty<*>,
        value: Any?
    ) {
        thisRef.store.put(
            LoanDetailAmortizationPlanModel::class.java.canonicalName ?: LoanDetailAmortizationPlanModel::class.java.name,
            value
        )
    }
}
