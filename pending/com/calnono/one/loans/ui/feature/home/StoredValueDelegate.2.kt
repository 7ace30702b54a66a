package com.calnono.one.loans.ui.feature.home

import app.loan.LoanDetailAmortizationPlanModel
import app.store.StoreHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Every property using this delegate shares one store entry keyed by
 * LoanDetailAmortizationPlanModel's name. The property itself is ignored.
 */
class StoredValueDelegate : ReadWriteProperty<StoreHolder, Any?> {
    /**
     * Falls back to the binary name when canonicalName is null.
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
