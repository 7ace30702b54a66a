/*
 * Parcelable JSON model of the cart summary: item count, gross price, an order-enabled flag, a
 * warning message, and a deliveryFrom amount. Its values are exposed through several interfaces:
 * getPrice gives the gross price, getValue3 gives deliveryFrom, getDisplayName gives the warning
 * message, and isOrderEnabled gives the flag.
 */
package eu.pelravex.vas.cart;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import eu.pelravex.vas.matchers.HasDisplayName;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.money.HasAmount;
import eu.pelravex.vas.availability.Priced;

import java.math.BigDecimal;

@Json
public class CartState implements Parcelable, HasAmount, HasDisplayName, Priced, OrderAvailability {

	public static final Parcelable.Creator<CartState> CREATOR = new ParcelCreator<>(CartState.class);

	private int itemsCount;

	private BigDecimal priceGross;

	private boolean orderEnabled;

	private String warningMessage;

	private BigDecimal deliveryFrom;

	public CartState() {
	}

	/**
	 * Fields are read in exactly the order writeToParcel writes them: int, BigDecimal, boolean,
	 * String, BigDecimal. Changing either side alone would misread every field that follows.
	 */
	public CartState(final Parcel in) {
		itemsCount = in.readInt();
		priceGross = ParcelUtils.readBigDecimal(in);
		orderEnabled = ParcelUtils.readBoolean(in);
		warningMessage = in.readString();
		deliveryFrom = ParcelUtils.readBigDecimal(in);
	}

	@Override
	public BigDecimal getPrice() {
		return priceGross;
	}

	@Override
	public boolean isOrderEnabled() {
		return orderEnabled;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Returns deliveryFrom, not the cart total; the gross total comes from getPrice.
	 */
	@Override
	public BigDecimal getValue3() {
		return deliveryFrom;
	}

	@Override
	public String getDisplayName() {
		return warningMessage;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		// itemsCount is written even though no getter here exposes it, so it survives parcel round
		// trips.
		dest.writeInt(itemsCount);
		ParcelUtils.writeBigDecimal(priceGross, dest);
		ParcelUtils.writeBoolean(orderEnabled, dest);
		dest.writeString(warningMessage);
		ParcelUtils.writeBigDecimal(deliveryFrom, dest);
	}
}
