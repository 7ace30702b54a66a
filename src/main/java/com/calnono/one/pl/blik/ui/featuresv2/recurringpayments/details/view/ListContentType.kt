/*
 * Marks history rows as date headers or transactions so rows of the same type can be reused.
 */
package com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.details.view

internal enum class ListContentType {
    DATE,
    TRANSACTION
}
