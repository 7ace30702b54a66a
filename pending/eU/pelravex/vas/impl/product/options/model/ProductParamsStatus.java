/*
 * Carries a gross price and an optional hint, exposing them as a price value and as a message. It
 * can be read from XML or JSON and sent through a Parcel as the price followed by the hint.
 */
package eu.pelravex.vas.impl.product.options.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;

import java.math.BigDecimal;

import org.simpleframework.xml.Element;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.MessageActionParam;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.PriceValueHolder;

@Json
public class ProductParamsStatus implements Parcelable, MessageActionParam, PriceValueHolder {
	@Element
	private BigDecimal priceGross;

	/**
	 * Optional in the input and may be null; writeString and readString carry a null through the
	 * Parcel.
	 */
	@Element(required = false)
	private String hint;

	public ProductParamsStatus(BigDecimal priceGross, String hint) {
		this.priceGross = priceGross;
		this.hint = hint;
	}

	protected ProductParamsStatus(Parcel in) {
		priceGross = ParcelUtils.readBigDecimal(in);
		hint = in.readString();
	}

	/**
	 * The no-argument constructor is private, so outside this class it can be reached only by
	 * reflection.
	 */
	private ProductParamsStatus() {
	}

	@Override
	public BigDecimal getPriceValue() {
		return priceGross;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtils.writeBigDecimal(priceGross, dest);
		dest.writeString(hint);
	}

	@Override
	public String getMessage() {
		return hint;
	}

	public static final String VERIFY_PRODUCT_PARAMS_RESULT = "verifyProductParamsResult";

	public static final Creator<ProductParamsStatus> CREATOR = new ClassParcelableCreator<>(ProductParamsStatus.class);
}
