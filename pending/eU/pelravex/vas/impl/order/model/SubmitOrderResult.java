/*
 * Holds the server's answer to an order submission and exposes it for payment handling. Values are
 * read from the result map of the submit-order query. Status checks use that query's status value.
 * The order id is kept beside the response, set locally rather than read from the map, and is
 * parceled after the base response. create builds a response locally from an id and a map.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.PostQueries;
import eu.pelravex.vas.impl.model.QueryStatus;
import eu.pelravex.vas.impl.model.Response;
import eu.pelravex.vas.impl.model.ResponseHeader;
import eu.pelravex.vas.order.payment.OrderResultForPayment;

import java.util.Map;

import org.simpleframework.xml.Element;

import unnamed.BoolUtils;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.OrderStatusChecks;
import unnamed.OrderStatusHolder;
import unnamed.PayableResult;

public class SubmitOrderResult extends Response implements OrderResultForPayment, PayableResult, OrderStatusHolder {

	/**
	 * Optional XML element; usually set through setOrderId or create.
	 */
	@Element(required = false)
	private long orderId;

	@Override
	public Object getResult() {
		// The generic result is the whole submit-order map.
		return getQueryResultMap();
	}
	
	public SubmitOrderResult() {
	}

	public SubmitOrderResult(Parcel in) {
		super(in);
		orderId = in.readLong();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeLong(orderId);
	}

	/**
	 * Sets both the header status and the submit-order query status to 0 and stores the given map
	 * as that query's result.
	 */
	public static SubmitOrderResult create(long orderId, Map<String, Object> map) {
		SubmitOrderResult result = new SubmitOrderResult();
		result.orderId = orderId;
		result.setResponseHeader(new ResponseHeader(0));
		result.addQueryStatus(new QueryStatus(PostQueries.SUBMIT_ORDER.getName(), 0, null, map));
		return result;
	}

	public Map<String, Object> getQueryResultMap() {
		return getQueryResult(PostQueries.SUBMIT_ORDER);
	}

	@Override
	public boolean isSuccess() {
		// Needs the inherited success check and a query status of exactly 0. A pending status, for
		// example, is not counted as success.
		return hasSuccessStatus() && getStatusValue() == 0;
	}

	@Override
	public boolean isPending() {
		return OrderStatusChecks.isPendingStatus(getStatusValue());
	}

	@SuppressWarnings("boxing")
	private int getStatusValue() {
		return getQueryStatusValue(PostQueries.SUBMIT_ORDER);
	}

	@Override
	public boolean isFailed() {
		return OrderStatusChecks.isFailedStatus(getStatusValue());
	}

	@Override
	public boolean isRejected() {
		return OrderStatusChecks.isRejectedStatus(getStatusValue());
	}

	@Override
	public Map<String, Object> getPaymentParameters() {
		return getField("PaymentParameters");
	}

	@Override
	public String getPaymentCode() {
		// Needs a PaymentInfo entry. If the map or the entry is missing, getPaymentInfo gives null
		// and the call to getModuleCode then throws NullPointerException.
		return getPaymentInfo().getModuleCode();
	}

	private PaymentInfo getPaymentInfo() {
		return getField("PaymentInfo");
	}

	/**
	 * Returns null when the map is missing or has no entry for the key. The cast is unchecked, so
	 * a wrong type shows up only where the caller uses the value.
	 */
	private <T> T getField(String key) {
		Map<String, Object> queryResultMap = getQueryResultMap();
		return queryResultMap != null ? (T) queryResultMap.get(key) : null;
	}

	@Override
	public boolean isPayable() {
		// Reads the "CheckOrderStatus" entry as a Boolean and leaves the final true-or-false
		// answer to BoolUtils.isTrue.
		return BoolUtils.isTrue((Boolean) getField("CheckOrderStatus"));
	}

	@Override
	public long getOrderId() {
		return orderId;
	}

	/**
	 * Package-private, so only code in this package, such as the id-applying mapper of the submit
	 * query, can change the id.
	 */
	void setOrderId(long orderId) {
		this.orderId = orderId;
	}

	public static final Parcelable.Creator<SubmitOrderResult> CREATOR = new ClassParcelableCreator<>(SubmitOrderResult.class);

}
