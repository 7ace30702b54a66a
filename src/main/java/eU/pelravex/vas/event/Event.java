/*
 * Event value holding an id, a name, an image string and a map from strings to lists of strings
 * for related categories, read from JSON with MapAdapter. Fields are parceled in declaration
 * order, and equality and hashing cover all four, with name treated as non-null and image and
 * categories null-safe. The image string doubles as the label returned by getLabel4.
 */
package eu.pelravex.vas.event;

import app.json.MapAdapter;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.google.gson.annotations.JsonAdapter;

import com.dorrebex.android.parcel.ParcelUtils;
import com.dorrebex.android.toolkit.model.Named;

import eu.pelravex.vas.category.RelatedCategoriesSource;
import eu.pelravex.vas.matchers.HasLabel;
import eu.pelravex.vas.matchers.Identifiable2;
import eu.pelravex.vas.model.json.Json;

import java.util.List;
import java.util.Map;

@Json
public class Event implements Parcelable, Named, HasLabel, Identifiable2, RelatedCategoriesSource {

	public static final Creator<Event> CREATOR = new ParcelCreator<Event>(Event.class);

	private final long id;
	private final String name;
	private final String image;
	@JsonAdapter(value = MapAdapter.class)
	private Map<String, List<String>> relatedCategories;

	protected Event(Parcel parcel) {
		id = parcel.readLong();
		name = parcel.readString();
		image = parcel.readString();
		// Read in the same order writeToParcel writes them: id, name, image, categories.
		relatedCategories = ParcelUtils.readMap(parcel);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		Event event = (Event)o;

		if (id != event.id) {
			return false;
		}
		// name is dereferenced directly, so both events need a name here and in hashCode.
		if (!name.equals(event.name)) {
			return false;
		}
		if (image != null ? !image.equals(event.image) : event.image != null) {
			return false;
		}
		if (relatedCategories != null ? !relatedCategories.equals(event.relatedCategories) : event.relatedCategories != null) {
			return false;
		}

		return true;
	}

	@Override
	public Map<String, List<String>> getRelatedCategories() {
		return relatedCategories;
	}

	@Override
	public long getId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public int hashCode() {
		// Folds the 64-bit id into 32 bits by XOR of its halves; id 1L << 32 gives 1, the same as
		// id 1.
		int result = (int)(id ^ (id >>> 32));
		result = 31 * result + name.hashCode();
		result = 31 * result + (image != null ? image.hashCode() : 0);
		result = 31 * result + (relatedCategories != null ? relatedCategories.hashCode() : 0);
		return result;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeLong(id);
		out.writeString(name);
		out.writeString(image);
		ParcelUtils.writeMap(relatedCategories, out);
	}

	@Override
	public String getLabel4() {
		return image;
	}
}
