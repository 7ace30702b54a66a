/*
 * Reads an order result held as a string-keyed map of values. Typed getters cast the
 * "PaymentInfo", "Terms" and "Discounts" entries. copyFrom moves those three entries from another
 * result into this one. The three status checks pass the status value to shared order-status
 * rules.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.dynamicform.SimpleForm;
import eu.pelravex.vas.impl.model.MapResult;
import eu.pelravex.vas.terms.TermsList;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.OrderStatusChecks;
import unnamed.OrderStatusHolder;

public class SimpleOrderResult extends MapResult<Object> implements OrderStatusHolder {

	private static final String TERMS_KEY = "Terms";
	private static final String DISCOUNTS_KEY = "Discounts";

	public SimpleOrderResult(Parcel in) {
		super(in);
	}

	public SimpleOrderResult() {
	}

	/**
	 * Uses a literal key rather than a constant, so it must stay spelled the same as in copyFrom.
	 */
	public PaymentInfo getPaymentInfo() {
		return (PaymentInfo) getValue("PaymentInfo");
	}

	public TermsList getTerms() {
		return (TermsList) getValue(TERMS_KEY);
	}

	public SimpleForm getDiscounts() {
		return (SimpleForm) getValue(DISCOUNTS_KEY);
	}

	/**
	 * Copies only the three entries that have getters; other entries of the source are left
	 * behind. Each key is written even when the source returns null for it.
	 */
	public void copyFrom(SimpleOrderResult result) {
		putValue(result.getPaymentInfo(), "PaymentInfo");
		putValue(result.getTerms(), TERMS_KEY);
		putValue(result.getDiscounts(), DISCOUNTS_KEY);
	}

	/**
	 * The pending, failed and rejected answers all come from the same status value, each judged by
	 * its own OrderStatusChecks rule.
	 */
	@Override
	public boolean isPending() {
		return OrderStatusChecks.isPendingStatus(getStatusValue());
	}

	@Override
	public boolean isFailed() {
		return OrderStatusChecks.isFailedStatus(getStatusValue());
	}

	@Override
	public boolean isRejected() {
		return OrderStatusChecks.isRejectedStatus(getStatusValue());
	}

	public static final Parcelable.Creator<SimpleOrderResult> CREATOR = new ClassParcelableCreator<>(SimpleOrderResult.class);
}
