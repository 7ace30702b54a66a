/*
 * Ordered steps of a checkout flow, from summary through confirmation.
 */
package eu.pelravex.vas.checkout3;

public enum CheckoutStep {
    SUMMARY,
    DELIVERY,
    PAYMENT_OPTIONS,
    BILLING,
    CONFIRMATION,
}
