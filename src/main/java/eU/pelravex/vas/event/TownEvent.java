/*
 * Category entry that binds an Event to a town name and its own id. Name, label and related
 * categories are all read from the wrapped event, which must be present. The parcel holds the
 * category state, then the event, the id and the town.
 */
package eu.pelravex.vas.event;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.toolkit.model.Named;

import eu.pelravex.vas.category.BaseCategory;
import eu.pelravex.vas.category.RelatedCategoriesSource;
import eu.pelravex.vas.location4.TownHolder;
import eu.pelravex.vas.matchers.HasLabel;
import eu.pelravex.vas.matchers.Identifiable2;
import eu.pelravex.vas.model.json.Json;

import java.util.List;
import java.util.Map;

@Json
public class TownEvent extends BaseCategory implements TownHolder, Named, HasLabel,
		RelatedCategoriesSource, Identifiable2 {

	public static final Creator<TownEvent> CREATOR = new ParcelCreator<TownEvent>(TownEvent.class);

	private Event event;
	private long id;
	private String town;

	protected TownEvent(Parcel parcel) {
		super(parcel);
		event = parcel.readParcelable(Event.class.getClassLoader());
		id = parcel.readLong();
		town = parcel.readString();
	}

	@Override
	public Map<String, List<String>> getRelatedCategories() {
		// Delegates to the event, which must be set here as in getName and getLabel4.
		return event.getRelatedCategories();
	}

	@Override
	public long getId() {
		// This id is the entry's own parceled id, not the wrapped event's id.
		return id;
	}

	@Override
	public String getName() {
		return event.getName();
	}

	@Override
	public String getTown() {
		return town;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeParcelable(event, flags);
		out.writeLong(id);
		out.writeString(town);
	}

	@Override
	public String getLabel4() {
		return event.getLabel4();
	}
}
