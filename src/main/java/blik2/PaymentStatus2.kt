/*
 * Defines the payment statuses; only Pending is defined here.
 */
package blik2

sealed class PaymentStatus2 {
    object Pending : PaymentStatus2()

}
