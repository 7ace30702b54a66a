/*
 * Holds two option flags of a product: whether it takes parameters and whether it has variants. It
 * can be built from values, copied from any OptionsInfoData, left empty, or read from a Parcel. In
 * a Parcel the parametrized flag comes first and the varianted flag second, the same order
 * writeToParcel uses.
 */
package eu.pelravex.vas.product.options;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.OptionsInfoData;

@Json
public class SimpleProductOptionsInfo implements Parcelable, OptionsInfoData {

	private boolean parametrized;

	private boolean varianted;

	public SimpleProductOptionsInfo(boolean parametrized, boolean varianted) {
		this.parametrized = parametrized;
		this.varianted = varianted;
	}

	/**
	 * Leaves both flags false.
	 */
	public SimpleProductOptionsInfo() {
	}

	/**
	 * Copies both flags; a null source throws NullPointerException on the first call.
	 */
	public SimpleProductOptionsInfo(OptionsInfoData source) {
		parametrized = source.isParametrized();
		varianted = source.isVarianted();
	}

	public SimpleProductOptionsInfo(Parcel in) {
		this.parametrized = ParcelUtils.readBoolean(in);
		this.varianted = ParcelUtils.readBoolean(in);
	}

	@Override
	public boolean isVarianted() {
		return varianted;
	}

	@Override
	public boolean isParametrized() {
		return parametrized;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<SimpleProductOptionsInfo> CREATOR = new ClassParcelableCreator<SimpleProductOptionsInfo>(
			SimpleProductOptionsInfo.class);

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtils.writeBoolean(parametrized, dest);
		ParcelUtils.writeBoolean(varianted, dest);
	}
}
