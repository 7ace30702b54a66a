/*
 * A named status with an availability flag, exposed as a SelectableItem whose readiness is that
 * flag. The name and the flag are mapped as XML elements. ParcelFieldUtils parcels this class's
 * fields after the superclass writes its own state, and the reading constructor follows the same
 * order.
 */
package eu.pelravex.vas.items.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.dorrebex.android.parcel.ParcelField;

import eu.pelravex.vas.impl.model.ItemWithName;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Element;

import eu.pelravex.vas.availability.SelectableItem;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelFieldUtils;

@Json
public class SimpleStatus extends ItemWithName implements SelectableItem {

	public static final Parcelable.Creator<SimpleStatus> CREATOR = new ClassParcelableCreator<>(SimpleStatus.class);

	public SimpleStatus() {
	}

	public SimpleStatus(@NonNull String name, boolean available) {
		super(name);
		this.available = available;
	}

	public SimpleStatus(Parcel in) {
		super(in);
		// Must come after super(in), because writeToParcel writes the superclass part first.
		ParcelFieldUtils.readFields(in, this, SimpleStatus.class);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		ParcelFieldUtils.writeFields(dest, this, SimpleStatus.class);
	}

	@ParcelField
	@Element
	private boolean available;

	@Override
	public boolean isReady() {
		return available;
	}

	@Element
	@Override
	public String getName() {
		return super.getName();
	}

	@Element
	@Override
	public void setName(String name) {
		super.setName(name);
	}
}
