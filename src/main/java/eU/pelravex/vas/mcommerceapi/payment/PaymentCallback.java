/*
 * Callbacks for a final payment result and for intermediate status updates.
 */
package eu.pelravex.vas.mcommerceapi.payment;

public interface PaymentCallback
{

    void onResult(PaymentResult result);

    interface PaymentStatusCallback
    {

        void onStatus(PaymentStatus status);

    }

}
