/*
 * Adds an open flag to SimpleStatus. In a parcel the superclass data comes first, then this
 * class's @ParcelField fields, written by ParcelFieldUtils.
 */
package eu.pelravex.vas.places;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelField;

import eu.pelravex.vas.items.model.SimpleStatus;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelFieldUtils;

@Json
@Root(name = PlaceStatus.TAG_NAME)
public class PlaceStatus extends SimpleStatus {

	public static final String TAG_NAME = "placeStatus";

	public static final Parcelable.Creator<PlaceStatus> CREATOR = new ClassParcelableCreator<PlaceStatus>(PlaceStatus.class);

	@ParcelField
	@Element
	private boolean open;

	/**
	 * Leaves open false until Simple fills the element.
	 */
	public PlaceStatus() {
	}

	/**
	 * reason and active go to SimpleStatus; only the open flag is kept here.
	 */
	public PlaceStatus(final String reason, final boolean active, final boolean isOpen) {
		super(reason, active);
		this.open = isOpen;
	}

	public PlaceStatus(final Parcel in) {
		super(in);
		// Must follow super(in), mirroring writeToParcel, which writes the superclass data before
		// these fields.
		ParcelFieldUtils.readFields(in, this, PlaceStatus.class);
	}

	public boolean isOpen() {
		return open;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		ParcelFieldUtils.writeFields(dest, this, PlaceStatus.class);
	}

}
