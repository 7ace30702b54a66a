/*
 * Property delegate that keeps its value in the holder's store under one fixed key derived from
 * LoanDetailAmortizationPlanModel, so every property delegated to it shares one slot.
 */
package com.calnono.one.loans.ui.feature.home.compose

import app.loan.LoanDetailAmortizationPlanModel
import app.store.StoreHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StoredValueDelegate<R> : ReadWriteProperty<StoreHolder, R> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): R {
        val store = thisRef.store
        // canonicalName is null for local or anonymous classes, hence the fallback to the binary
        // name.
        val canonicalName = LoanDetailAmortizationPlanModel::class.java.canonicalName
        // The cast is unchecked, so a mismatched stored type fails only where the caller uses it.
        return store.get<Any?>(canonicalName ?: LoanDetailAmortizationPlanModel::class.java.name) as R
    }

    override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: R) {
        val store = thisRef.store
        val canonicalName = LoanDetailAmortizationPlanModel::class.java.canonicalName
        store.put(canonicalName ?: LoanDetailAmortizationPlanModel::class.java.name, value)
    }
}
