/*
 * Adapts a payment result listener to an integer action: each PaymentResponse received is reduced
 * to its code and handed to the wrapped handler.
 */
package order;

import com.dorrebex.android.base.interfaces.ValueAction;
import operation.binding.ResultListener;
import payment.PaymentResponse;

public class IntegerResultForwarder implements ResultListener<PaymentResponse> {
    private ValueAction<Integer> integerHandler;

    public IntegerResultForwarder(ValueAction<Integer> integerHandler) {
        this.integerHandler = integerHandler;
    }

    @Override
    public void onResult(PaymentResponse response) {
        integerHandler.execute(response.getCode());
    }
}
