/*
 * Describes a currency used by an embedded application: a code exposed through HasCode, a display
 * pattern, a precision, a rounding mode and a label. Parcelling writes and reads the five fields
 * in one fixed order. The rounding mode goes through ParcelUtils' enum helpers rather than a plain
 * string or int write.
 */
package eu.pelravex.vas.impl.applauncher;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;

import java.math.RoundingMode;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.matchers.HasCode;
import com.dorrebex.android.parcel.ParcelUtils;

@Json
public class EmbAppCurrency implements Parcelable, HasCode {
	public static final Parcelable.Creator<EmbAppCurrency> CREATOR = new ClassParcelableCreator<EmbAppCurrency>(
			EmbAppCurrency.class);

	private static final RoundingMode[] ROUNDING_MODES = RoundingMode.values();
	private String code;
	private String pattern;
	private int precision;
	/**
	 * HALF_EVEN is kept only by a no-arg instance. The other two constructors overwrite it: the
	 * five-argument one with whatever is passed, null included, and the Parcel one with the value
	 * read back.
	 */
	private RoundingMode roundingMode = RoundingMode.HALF_EVEN;
	private String label;

	public EmbAppCurrency() {
	}

	/**
	 * Reads must follow writeToParcel's order: code, pattern, precision, rounding mode, label.
	 */
	public EmbAppCurrency(Parcel in) {
		code = in.readString();
		pattern = in.readString();
		precision = in.readInt();
		roundingMode = ParcelUtils.readEnum(in, RoundingMode.class);
		label = in.readString();
	}

	public EmbAppCurrency(String code, String pattern, int precision,
						  RoundingMode roundingMode,
						  String label) {
		this.code = code;
		this.pattern = pattern;
		this.precision = precision;
		this.roundingMode = roundingMode;
		this.label = label;
	}

	public void setRoundingMode(RoundingMode roundingMode) {
		this.roundingMode = roundingMode;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(code);
		dest.writeString(pattern);
		dest.writeInt(precision);
		ParcelUtils.writeEnum(dest, roundingMode);
		dest.writeString(label);
	}

	@Override
	public String getCode() {
		return code;
	}

	public String getLabel() {
		return label;
	}
}
