/*
 * Detail bundle for one event: the event, one instance of it, a description, an instance count and
 * a list of properties. The name comes from the event, the label repeats the description, and
 * properties are handed out through Lists.nonNullList. All five fields are parceled in one fixed
 * order.
 */
package eu.pelravex.vas.event;

import app.collections3.Lists;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;
import com.dorrebex.android.toolkit.model.Named;
import com.dorrebex.android.toolkit.model.WithDescription;

import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.property.Property2;
import eu.pelravex.vas.property.PropertySource;
import eu.pelravex.vas.property.SimpleProperty;

import views.binding2.Labeled;

import java.util.List;

@Json
public class EventInfo implements PropertySource, WithDescription, Labeled, Named, Parcelable {

	public static final Creator<EventInfo> CREATOR = new ParcelCreator<EventInfo>(EventInfo.class);

	private Event event;
	private EventInstance eventInstance;
	private String description;
	private int instancesCount;
	private List<SimpleProperty<?>> properties;

	protected EventInfo(Parcel parcel) {
		event = parcel.readParcelable(Event.class.getClassLoader());
		eventInstance = parcel.readParcelable(EventInstance.class.getClassLoader());
		description = parcel.readString();
		instancesCount = parcel.readInt();
		// The typed list is read with SimpleProperty.CREATOR to match writeTypedList in
		// writeToParcel.
		properties = ParcelUtils.readTypedList(parcel, SimpleProperty.CREATOR);
	}

	@Override
	public String getLabel() {
		return getDescription();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public Event getEvent() {
		return event;
	}

	public EventInstance getEventInstance() {
		return eventInstance;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public String getName() {
		// event must be set, since the name is read from it without a null check.
		return event.getName();
	}

	@Override
	public List<? extends Property2<?>> getProperties() {
		return Lists.nonNullList(properties);
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Nested parcelables pass the caller's flags on.
		out.writeParcelable(event, flags);
		out.writeParcelable(eventInstance, flags);
		out.writeString(description);
		out.writeInt(instancesCount);
		out.writeTypedList(properties);
	}

}
