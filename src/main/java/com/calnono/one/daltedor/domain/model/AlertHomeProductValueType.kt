/*
 * Tells whether an alert product value is a percentage or an amount.
 */
package com.calnono.one.daltedor.domain.model

enum class AlertHomeProductValueType {
    PERCENT, AMOUNT
}
