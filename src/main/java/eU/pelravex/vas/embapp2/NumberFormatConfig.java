/*
 * Describes a currency's number format: a code, a pattern, a precision, a rounding mode and a
 * label. Only the code is exposed, as the HasText text. The rounding mode can be replaced after
 * loading.
 */
package eu.pelravex.vas.embapp2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.matchers.HasText;
import eu.pelravex.vas.model.json.Json;

import java.math.RoundingMode;

@Json
public class NumberFormatConfig implements Parcelable, HasText
{
	public static final Parcelable.Creator<NumberFormatConfig> CREATOR = new ParcelCreator<>(NumberFormatConfig.class);

	private String code;
	private String pattern;
	private int precision;
	/**
	 * HALF_EVEN applies unless the loaded data or AppContextCreator, through the shop's prices
	 * rounding mode, replaces it.
	 */
	private RoundingMode roundingMode = RoundingMode.HALF_EVEN;
	private String label;

	public NumberFormatConfig()
	{
		super();
	}

	public NumberFormatConfig(Parcel in)
	{
		code = in.readString();
		pattern = in.readString();
		precision = in.readInt();
		// The enum is read through ParcelUtils to match writeEnum. Field order must stay code,
		// pattern, precision, rounding mode, label.
		roundingMode = ParcelUtils.readEnum(in, RoundingMode.class);
		label = in.readString();
	}

	public void setRoundingMode(RoundingMode roundingMode)
	{
		this.roundingMode = roundingMode;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(code);
		dest.writeString(pattern);
		dest.writeInt(precision);
		ParcelUtils.writeEnum(dest, roundingMode);
		dest.writeString(label);
	}
	
	@Override
	public String getText() {
		// AppContextCreator passes this code to ShopSettings.create.
		return code;
	}

}
