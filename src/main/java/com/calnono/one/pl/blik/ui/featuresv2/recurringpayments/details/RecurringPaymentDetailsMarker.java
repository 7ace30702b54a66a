/*
 * Declares an empty final class that has no fields or methods.
 */
package com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.details;

public final class RecurringPaymentDetailsMarker {
}
