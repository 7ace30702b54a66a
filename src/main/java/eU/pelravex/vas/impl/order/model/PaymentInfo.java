/*
 * Describes an order's payment step: method code and name, a module code, and gross prices for the
 * payment, the total and the discounted total. It is marked for JSON mapping and parcels its
 * fields after the BaseOrderStepInfo data, reading them back in the same order.
 * PlaceAndSubmitResult reads the moduleCode of this object to give its payment code.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;

import java.math.BigDecimal;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;

@Json
public class PaymentInfo extends BaseOrderStepInfo {
	public static final Parcelable.Creator<PaymentInfo> CREATOR = new ClassParcelableCreator<>(PaymentInfo.class);

	private String methodCode;
	private String methodName;
	private String moduleCode;
	private BigDecimal paymentPriceGross;
    private BigDecimal totalPriceGross;
    private BigDecimal totalPriceGrossDiscounted;

	/**
	 * Reads in exactly the order writeToParcel writes: the three strings, then the three
	 * BigDecimal values.
	 */
	public PaymentInfo(Parcel in) {
		super(in);
		methodCode = in.readString();
		methodName = in.readString();
		moduleCode = in.readString();
		// BigDecimal values are not native Parcel types, so ParcelUtils reads each one back.
		paymentPriceGross = ParcelUtils.readBigDecimal(in);
        totalPriceGross = ParcelUtils.readBigDecimal(in);
        totalPriceGrossDiscounted = ParcelUtils.readBigDecimal(in);
	}

	public PaymentInfo() {}

	/**
	 * Of the net price arguments none is stored; only the code strings and the three gross values
	 * are kept.
	 */
	public PaymentInfo(String methodCode, String methodName, String moduleCode,BigDecimal paymentPriceGross, BigDecimal paymentPriceNet, BigDecimal totalPriceGross, BigDecimal totalPriceNet, BigDecimal totalPriceGrossDiscounted, BigDecimal totalPriceNetDiscounted) {
		this.methodCode = methodCode;
		this.methodName = methodName;
		this.moduleCode = moduleCode;
		this.paymentPriceGross = paymentPriceGross;
		this.totalPriceGross = totalPriceGross;
        this.totalPriceGrossDiscounted = totalPriceGrossDiscounted;
	}

	public String getMethodCode() {
		return methodCode;
	}

	public String getMethodName() {
		return methodName;
	}

	public BigDecimal getPaymentPriceGross() {
		return paymentPriceGross;
	}

    public BigDecimal getTotalPriceGross() {
        return totalPriceGross;
    }

    public BigDecimal getTotalPriceGrossDiscounted() {
        return totalPriceGrossDiscounted;
    }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The base data goes first, so any subclass or reader must consume it before these six
		// fields.
		super.writeToParcel(dest, flags);
		dest.writeString(methodCode);
		dest.writeString(methodName);
		dest.writeString(moduleCode);
		ParcelUtils.writeBigDecimal(paymentPriceGross, dest);
        ParcelUtils.writeBigDecimal(totalPriceGross, dest);
        ParcelUtils.writeBigDecimal(totalPriceGrossDiscounted, dest);
	}

	public String getModuleCode() {
		return moduleCode;
	}
}
