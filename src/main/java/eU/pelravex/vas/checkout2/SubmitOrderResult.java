/*
 * Response to a submit-order call that also serves as payment data and as a retryable result. Most
 * values come from the result map stored for ActionType.SUBMIT_ORDER. getResult fetches that map,
 * and getResultValue reads single keys from it such as the payment info, payment parameters and
 * the check-order-status flag. The retry, expiry and rejection checks pass the SUBMIT_ORDER status
 * code to OrderDeliveryRequests. The order id is a separate field, parceled after the superclass
 * data.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.checkout.OrderDeliveryRequests;
import eu.pelravex.vas.entity.ActionType;
import eu.pelravex.vas.entity.QueryResponse;
import eu.pelravex.vas.entity.QueryResult;
import eu.pelravex.vas.entity.ResponseHeader;
import eu.pelravex.vas.fraudcase.AttemptPolicy;
import eu.pelravex.vas.matchers.ResultHolder;
import eu.pelravex.vas.util.ObjectUtils;
import order.RetryableResult;
import payment2.PaymentData;

import java.util.Map;

public class SubmitOrderResult extends QueryResponse implements RetryableResult, ResultHolder<Map<String, Object>>, PaymentData {

    private long orderId;

    public SubmitOrderResult() {
    }

    public SubmitOrderResult(Parcel in) {
        super(in);
        orderId = in.readLong();
    }

    private PaymentMethod2 getPaymentInfo() {
        return getResultValue("PaymentInfo");
    }

    private int getSubmitOrderStatus() {
        return getStatusCodeOf(ActionType.SUBMIT_ORDER);
    }

    /**
     * Builds a result without a server call. It sets a header created with 0 and a single
     * SUBMIT_ORDER QueryResult created with 0 and the given map. That map is what the getters
     * below look up under SUBMIT_ORDER.
     */
    public static SubmitOrderResult createSubmitOrder(long orderId, Map<String, Object> results) {
        SubmitOrderResult submitOrderResult = new SubmitOrderResult();
        submitOrderResult.setOrderId(orderId);
        submitOrderResult.setHeader(new ResponseHeader(0));
        submitOrderResult.addStatus(new QueryResult(ActionType.SUBMIT_ORDER.getName(), 0, null, results));
        return submitOrderResult;
    }

    @SuppressWarnings("unchecked")
    private <T> T getResultValue(String key) {
        Map<String, Object> results = getResult();
        return results != null ? (T) results.get(key) : null;
    }

    @Override
    public Map<String, Object> getParams() {
        return getResultValue("PaymentParameters");
    }

    @Override
    public long getNumericId() {
        return orderId;
    }

    @Override
    public AttemptPolicy getPaymentOrder() {
        // No attempt policy is attached, so callers get null.
        return null;
    }

    @Override
    public String getOrderNumber() {
        // The order number is the payment method's module code, or null when there is no
        // PaymentInfo entry.
        PaymentMethod2 payment = getPaymentInfo();
        return payment == null ? null : payment.getModuleCode();
    }

    @Override
    public boolean isChecked() {
        // Requires both items in the response and a SUBMIT_ORDER status code of 0. Any other code
        // gives false.
        return hasItems() && getSubmitOrderStatus() == 0;
    }

    @Override
    public boolean isRetryable() {
        return OrderDeliveryRequests.isState3(getSubmitOrderStatus());
    }

    @Override
    public boolean isExpired() {
        return OrderDeliveryRequests.isState4(getSubmitOrderStatus());
    }

    @Override
    public boolean isCompleted() {
        // Completion comes from the CheckOrderStatus entry of the result map, tested through
        // ObjectUtils.isTrue.
        return ObjectUtils.isTrue(this.<Boolean>getResultValue("CheckOrderStatus"));
    }

    @Override
    public boolean isRejected() {
        return OrderDeliveryRequests.isState2(getSubmitOrderStatus());
    }

    @Override
    public Map<String, Object> getResult() {
        return getValueOf(ActionType.SUBMIT_ORDER);
    }

    @Override
    public Integer getResultCode() {
        return OrderUtils.findDetectionCode(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.orderId);
    }

    /**
     * Package-private, so createSubmitOrder and other code in this package can set the id.
     */
    void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public static final Creator<SubmitOrderResult> CREATOR = new ParcelCreator<>(SubmitOrderResult.class);

}
