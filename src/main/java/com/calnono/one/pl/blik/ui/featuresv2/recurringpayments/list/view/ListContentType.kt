/*
 * Row kinds used as contentType, so Compose reuses rows only within a kind.
 */
package com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.list.view

internal enum class ListContentType {
    HEADER,
    ENTRY,
    ERROR;
}
