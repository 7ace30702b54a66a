/*
 * Category entry paired with an event and one of its instances, both optional. Its parcel holds
 * the category state from BaseCategory, then the event, then the instance. Equality requires equal
 * category state and then null-safe equal event and instance, and the hash folds the same fields
 * onto the category hash.
 */
package eu.pelravex.vas.event;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.category.BaseCategory;
import eu.pelravex.vas.model.json.Json;

@Json
public class EventWithInstance extends BaseCategory {

	public static final Creator<EventWithInstance> CREATOR = new ParcelCreator<EventWithInstance>(EventWithInstance.class);

	private Event event;
	private EventInstance eventInstance;

	protected EventWithInstance(Parcel parcel) {
		super(parcel);
		// One loader from this class is reused to resolve both nested parcelables.
		ClassLoader classLoader = getClass().getClassLoader();
		event = parcel.readParcelable(classLoader);
		eventInstance = parcel.readParcelable(classLoader);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}

		EventWithInstance that = (EventWithInstance) o;

		if (event != null ? !event.equals(that.event) : that.event != null) {
			return false;
		}
		return eventInstance != null ? eventInstance.equals(that.eventInstance) : that.eventInstance == null;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (event != null ? event.hashCode() : 0);
		result = 31 * result + (eventInstance != null ? eventInstance.hashCode() : 0);
		return result;
	}

	public EventInstance getEventInstance() {
		return eventInstance;
	}

	public Event getEvent() {
		return event;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		// Nested objects are written with flags 0 and must stay in the order the constructor reads
		// them.
		out.writeParcelable(event, 0);
		out.writeParcelable(eventInstance, 0);
	}
}
