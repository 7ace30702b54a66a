/*
 * Keeps parking reminder choices in a preference store, one per order under a key built from the
 * order id and the last choice under "last_parking_reminder". Four fixed options, none, 15, 30 and
 * 60 minutes, are built lazily with localized labels. Stored minute values are mapped to positions
 * in that list. Callers get ValueAction sinks and loaders that store requests, clear a reminder by
 * order id, or record the last choice.
 */
package eu.pelravex.vas.standalone.parking;

import app.collections3.NestedPositionProvider;
import app.comparators.Equalities;
import app.parcel.ParcelCreator;
import parkingres.Plurals;
import parkingres.Strings;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueSetter;
import com.dorrebex.android.toolkit.model.Named;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.ExecutionChain;
import eu.pelravex.vas.matchers.HasNumber;
import eu.pelravex.vas.matchers.Mappers;
import eu.pelravex.vas.functional.Optional;
import prefs.IntPreferenceWriter;
import prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public final class ParkingReminders
{
	private Context context;
	private PreferenceStore preferences;
	
	private List<ReminderOption> options;
	
	public ParkingReminders(Context context, PreferenceStore preferences)
	{
		super();
		this.context = context;
		this.preferences = preferences;
	}
	
	private Optional<Integer> remapPosition(Optional<Integer> minutes)
	{
		// Empty stays empty, and a value that matches no option's minutes also becomes empty.
		return minutes.flatMap(i -> findPosition((int)i));
	}
	
	public int getOptionPosition(int defaultPosition)
	{
		// For example, a stored last reminder of 30 gives position 2. With nothing stored,
		// defaultPosition is itself looked up as a minutes value, so a default of 15 gives 1. Any
		// value matching no option falls back to 0.
		return findPosition(loadLastReminder().orElse(defaultPosition)).orElse(0);
	}
	
	public ValueAction<Long> createReminderClearer()
	{
		return orderId -> clearReminder(orderId);
	}
	
	private void clearReminder(Long orderId)
	{
		// Removes the per-order entry; the returned value is discarded.
		preferences.getAndRemove(reminderKey(orderId));
	}
	
	public Optional<Integer> loadReminder(long orderId)
	{
		return Optional.ofNullable(preferences.getIntegerOrNull(reminderKey(orderId)));
	}
	
	public Optional<Integer> loadReminderPosition(long orderId)
	{
		return remapPosition(loadReminder(orderId));
	}
	
	public Optional<Integer> loadLastReminder()
	{
		return Optional.ofNullable(preferences.getIntegerOrNull("last_parking_reminder"));
	}
	
	private Optional<Integer> findPosition(int minutes)
	{
		// Each option's number, its minutes, is compared with the value using default equality; -1
		// means no match and becomes empty.
		int position = new NestedPositionProvider<>(getOptions(), Mappers.numberMapper(), Equalities.defaultEquality()).getItemPosition(minutes);
		return Optional.ofCondition(position != -1, position);
	}
	
	public List<ReminderOption> getOptions()
	{
		// Built on first access and cached, so the labels come from the context's resources at
		// that time.
		if (options == null)
		{
			options = createOptions();
		}
		return options;
	}
	
	private List<ReminderOption> createOptions()
	{
		List<ReminderOption> options = new ArrayList<>(4);
		options.add(new ReminderOption(0, context.getString(Strings.reminderNone)));
		options.add(new ReminderOption(15, context.getString(Strings.reminderMinutes, String.valueOf(15))));
		options.add(new ReminderOption(30, context.getString(Strings.reminderMinutes, String.valueOf(30))));
		// The hour option uses the plural resource with quantity 1 and format argument 1.
		options.add(new ReminderOption(60, context.getResources().getQuantityString(Plurals.reminderHours, 1, 1)));
		return options;
	}

	public ValueAction<ReminderRequest> createReminderSink()
	{
		return ActionCallbacks.fromSetter(createReminderSaver());
	}
	
	private ValueSetter<ReminderRequest> createReminderSaver()
	{
		return request -> storeReminder(request);
	}
	
	private void storeReminder(ReminderRequest request)
	{
		// The request's position field is what gets written under the order's key.
		preferences.putInt(reminderKey(request.orderId), request.position);
	}
	
	private static String reminderKey(long orderId)
	{
		return "parking_reminder_for_" + orderId;
	}
	
	
	public ValueAction<ReminderRequest> createReminderLoader()
	{
		// Each request is both stored for its order and, through its position value, written as
		// the last reminder.
		return ActionCallbacks.combine(createReminderSink(), ExecutionChain.wrap(createLastReminderReader()).mapTo(request -> toMinutes(request)));
	}
	
	private static Integer toMinutes(ReminderRequest request)
	{
		return request.position;
	}
	
	public ValueAction<Integer> createLastReminderReader()
	{
		// Writes under the same key that loadLastReminder reads.
		return ActionCallbacks.fromSetter(new IntPreferenceWriter(preferences, "last_parking_reminder"));
	}
	
	public static class ReminderOption implements Named, HasNumber, Parcelable
	{
        public static final Parcelable.Creator<ReminderOption> CREATOR = new ParcelCreator<>(ReminderOption.class);

        String label;
		int minutes;
		
		ReminderOption(int minutes, String label)
		{
			super();
			this.minutes = minutes;
			this.label = label;
		}

		@Override
		public int getNumber()
		{
			return minutes;
		}
		
		@Override
		public int describeContents()
		{
			return 0;
		}
		@Override
		public String getName()
		{
			return label;
		}
		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			// Minutes are written before the label, and the Parcel constructor must read them back
			// in that same order.
			dest.writeInt(minutes);
			dest.writeString(label);
		}
		
		protected ReminderOption(Parcel in)
		{
			super();
			this.minutes = in.readInt();
			this.label = in.readString();
		}
	}

	public static class ReminderRequest
	{
		int position;
		long orderId;
		
		public ReminderRequest(int position, long orderId)
		{
			super();
			this.position = position;
			this.orderId = orderId;
		}
		
		public long getPosition()
		{
			return position;
		}
	}
}
