/*
 * Fixed key for the single intro row at the top.
 */
package com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.list.view

internal enum class ListItemKey {
    INTRO;
}
