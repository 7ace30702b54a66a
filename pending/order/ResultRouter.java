/*
 * Splits payment results by outcome: a successful PaymentResponse goes to the success listener,
 * and any other goes to the failure listener.
 */
package order;

import operation.binding.ResultListener;
import payment.PaymentResponse;
import eu.pelravex.vas.payment.PaymentStatusInfo;

public class ResultRouter implements ResultListener<PaymentResponse> {
    private ResultListener<? super PaymentResponse> successRouter;
    /**
     * Typed to PaymentStatusInfo, so on the failure path the PaymentResponse is passed and seen
     * only through that supertype.
     */
    private ResultListener<? super PaymentStatusInfo> failureRouter;

    public ResultRouter(ResultListener<? super PaymentResponse> successRouter,
                        ResultListener<? super PaymentStatusInfo> failureRouter) {
        this.successRouter = successRouter;
        this.failureRouter = failureRouter;
    }

    @Override
    public void onResult(PaymentResponse response) {
        if (response.isSuccessful())
            successRouter.onResult(response);
        else
            failureRouter.onResult(response);
    }
}
