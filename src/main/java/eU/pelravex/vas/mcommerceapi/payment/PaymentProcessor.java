/*
 * Starts a payment, taking a status callback and marker, and returns a PaymentCallback.
 */
package eu.pelravex.vas.mcommerceapi.payment;

import app.widget2.WidgetMarker;

public interface PaymentProcessor
{
    PaymentCallback startPayment(String callbackId, PaymentCallback.PaymentStatusCallback statusCallback, WidgetMarker widgetMarker);
}
