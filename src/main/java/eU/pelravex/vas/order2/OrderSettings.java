/*
 * Parcelable, JSON-mapped product settings that combine the two VariantFlags booleans with an
 * OrderStage and an optional AttemptPolicy. The stage and policy are exposed through getOrderStage
 * and getPaymentOrder.
 */
package eu.pelravex.vas.order2;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;
import eu.pelravex.vas.amount.VariantFlags;
import eu.pelravex.vas.fraudcase.AttemptPolicy;
import eu.pelravex.vas.model.json.Json;
import app.parcel.ParcelCreator;
import payment2.HasPaymentOrder;

@Json
public class OrderSettings extends VariantFlags implements HasOrderStage, HasPaymentOrder {
	public static final Parcelable.Creator<OrderSettings> CREATOR = new ParcelCreator<>(OrderSettings.class);
	private OrderStage mode;
	private AttemptPolicy fraudDetectionConfig;

	/**
	 * No-argument constructor for JSON deserialization; it leaves both fields null.
	 */
	protected OrderSettings() {
	}

	protected OrderSettings(Parcel source) {
		super(source);
		// These reads must mirror the order in writeToParcel: superclass fields first, then the
		// stage enum, then the policy.
		mode = ParcelUtils.readEnum(source, OrderStage.class);
		fraudDetectionConfig = source.readParcelable(getClass().getClassLoader());
	}

	public OrderSettings(OrderStage mode, boolean parameterized, boolean documental) {
		// Without a policy, getPaymentOrder returns null, which FraudCheckResultListener treats as
		// needing no check.
		this(mode, parameterized, documental, null);
	}

	public OrderSettings(OrderStage mode, boolean parameterized, boolean documental, AttemptPolicy fraudDetectionConfig) {
		super(parameterized, documental);
		this.mode = mode;
		this.fraudDetectionConfig = fraudDetectionConfig;
	}

	@Override
	public AttemptPolicy getPaymentOrder() {
		return fraudDetectionConfig;
	}

	@Override
	public OrderStage getOrderStage() {
		return mode;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		ParcelUtils.writeEnum(dest, mode);
		// A null policy is written as-is and reads back as null.
		dest.writeParcelable(fraudDetectionConfig, 0);
	}
}
