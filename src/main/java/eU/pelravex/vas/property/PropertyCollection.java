/*
 * Holds a list of SimpleProperty values and exposes it as collection data, as an iterable and as a
 * PropertySource. It crosses Android parcels as a typed list that is read back with
 * SimpleProperty.CREATOR.
 */
package eu.pelravex.vas.property;

import app.collections3.Lists;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;
import com.dorrebex.android.toolkit.model.DataCollection;

import eu.pelravex.vas.model.json.Json;

import java.util.Iterator;
import java.util.List;

@Json
public class PropertyCollection implements Parcelable, PropertySource, Iterable<SimpleProperty<?>>, DataCollection<SimpleProperty<?>> {

	/**
	 * Stays null after the no-argument constructor, so readers go through getProperties, which
	 * passes it through Lists.nonNullList instead of returning the field directly.
	 */
	private List<SimpleProperty<?>> properties;

	public PropertyCollection() {
		super();
	}

	public PropertyCollection(List<SimpleProperty<?>> properties) {
		super();
		this.properties = properties;
	}

	@Override
	public List<SimpleProperty<?>> getData() {
		return getProperties();
	}

	@Override
	public Iterator<SimpleProperty<?>> iterator() {
		return getProperties().iterator();
	}

	@Override
	public List<SimpleProperty<?>> getProperties() {
		return Lists.nonNullList(properties);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the raw field, not getProperties(), and the Parcel constructor must read it back
		// with the matching typed-list reader in the same position.
		dest.writeTypedList(properties);
	}

	public static final Creator<PropertyCollection> CREATOR = new ParcelCreator<PropertyCollection>(PropertyCollection.class);

	protected PropertyCollection(Parcel in) {
		super();
		properties = ParcelUtils.readTypedList(in, SimpleProperty.CREATOR);
	}
}
