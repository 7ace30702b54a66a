/*
 * Keeps parking reminder choices in a PreferenceStore: one value per parking ticket under a
 * prefixed key, plus the last chosen setting under a single key. The option menu is a lazily built
 * list of none, 15, 30 and 60 minutes. Several methods translate a minute value into its position
 * in that list, so the list order matters. Observables combine the last reminder source with
 * changes to the stored setting, and static helpers forward to private methods so other classes
 * can call them.
 */
package eu.pelravex.vas.standalone.parking;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import eu.pelravex.vas.base.Optional;
import eu.pelravex.vas.standalone.R;

import java.util.ArrayList;
import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.EqualityComparators;
import unnamed.IndexFinder;
import unnamed.IntPreferenceObservable;
import unnamed.IntValued;
import unnamed.LastReminderSource;
import com.dorrebex.android.toolkit.model.Named;
import unnamed.Observable;
import unnamed.ObservableChain;
import unnamed.ObservableSource;
import unnamed.ObservableSum;
import unnamed.PreferenceStore;
import unnamed.ReminderTimesObservable;
import unnamed.SettingIndexFunction;
import unnamed.StoredSettingMapper;
import unnamed.ValueGetters;

public final class ParkingReminder {
	public static final int NO_REMINDER = 0;
	public static final int MINUTES_4 = 4;
	public static final int MINUTES_15 = 15;
	public static final int MINUTES_30 = 30;
	public static final int ONE_HOUR = 60;

	private static final String REMINDER_KEY_PREFIX = "parking_reminder_for_";
	private static final String LAST_REMINDER_KEY = "last_parking_reminder";

	private PreferenceStore preferences;
	private Context context;

	/**
	 * Built on the first getSettings call and then reused for the life of this instance.
	 */
	private List<Setting> cachedSettings;

	public ParkingReminder(Context context, PreferenceStore preferences) {
		this.context = context;
		this.preferences = preferences;
	}

	public Observable<ReminderEntry> getLastReminder() {
		return ObservableSum.of(createLastReminderSource());
	}

	/**
	 * The Long is unboxed for reminderKey, so a null ticket is not accepted.
	 */
	private void removeReminder(Long parkingTicket) {
		preferences.remove(reminderKey(parkingTicket));
	}

	public Observable<Long> observeReminderTimes() {
		return ReminderTimesObservable.create(this);
	}

	private static Integer minutesOf(ReminderEntry reminder) {
		return reminder.reminderId;
	}

	public Observable<ReminderEntry> observeReminders() {
		return ObservableSum.sum(new Observable[]{
				getLastReminder(),
				ObservableChain.from(observeStoredSetting()).map(StoredSettingMapper.create())});
	}

	public Observable<Integer> observeStoredSetting() {
		return ObservableSum.of(new IntPreferenceObservable(preferences, LAST_REMINDER_KEY));
	}

	private void saveReminder(ReminderEntry reminder) {
		// The key suffix is the entry's timeMillis and the stored value is its reminderId; e.g. an
		// entry (30, 1700) writes 30 under parking_reminder_for_1700.
		preferences.putInt(reminderKey(reminder.timeMillis), reminder.reminderId);
	}

	@NonNull
	private ObservableSource<ReminderEntry> createLastReminderSource() {
		return LastReminderSource.create(this);
	}

	@NonNull
	private static String reminderKey(long parkingTicket) {
		return REMINDER_KEY_PREFIX + parkingTicket;
	}

	/**
	 * Returns a list position, not minutes: the last stored setting, or defaultVal when there is
	 * none, is looked up among the settings. E.g. a stored 30 gives 2, and no stored value with
	 * default 60 gives 3. A value not in the list, such as 4, falls back to NO_REMINDER, which
	 * equals position 0.
	 */
	public int getReminderFor(@ReminderMinutes int defaultVal) {
		return indexOfSetting(getLastSetting().orElseNonNull(defaultVal)).orElseNonNull(NO_REMINDER);
	}

	public Optional<Integer> getLastSetting() {
		return Optional.ofNullable(preferences.getInt(LAST_REMINDER_KEY));
	}

	public Optional<Integer> findReminder(long parkingTicket) {
		return applyDefault(getStoredReminder(parkingTicket));
	}

	private Optional<Integer> applyDefault(Optional<Integer> stored) {
		return stored.orElseThrow(SettingIndexFunction.create(this));
	}

	private Optional<Integer> indexOfSetting(int defaultVal) {
		int index = new IndexFinder<>(
				getSettings(),
				ValueGetters.intValue(),
				EqualityComparators.natural())
				.indexOf(defaultVal);

		// IndexFinder signals no match with -1, which becomes an empty Optional; e.g. 15 gives 1.
		return Optional.ofCondition(index != -1, index);
	}

	public Optional<Integer> getStoredReminder(long parkingTicket) {
		return Optional.ofNullable(preferences.getInt(reminderKey(parkingTicket)));
	}

	private List<Setting> buildSettings() {
		// This order defines the indices used elsewhere: 0 none, 1 fifteen, 2 thirty, 3 sixty
		// minutes. Reordering changes every index that getReminderFor and indexOf return.
		List<Setting> r = new ArrayList<Setting>(4);
		r.add(new Setting(NO_REMINDER, context.getString(R.string.parking_reminder_setting_no_reminder)));
		r.add(new Setting(MINUTES_15, context.getString(R.string.parking_reminder_setting_minutes, MINUTES_15)));
		r.add(new Setting(MINUTES_30, context.getString(R.string.parking_reminder_setting_minutes, MINUTES_30)));
		// The hour label uses the plural form for quantity 1, with 1 as its format argument.
		r.add(new Setting(ONE_HOUR, context.getResources().getQuantityString(R.plurals.plural_parking_reminder_setting_hour, 1, 1)));
		return r;
	}

	public List<Setting> getSettings() {
		if (cachedSettings == null) {
			cachedSettings = buildSettings();
		}
		return cachedSettings;
	}

	/**
	 * Raw Optional holding the position of selection in the settings list, or empty when the value
	 * isn't listed.
	 */
	public static Optional indexOf(ParkingReminder reminder, int selection) {
		return reminder.indexOfSetting(selection);
	}

	public static Integer getMinutes(ParkingReminder.ReminderEntry x) {
		return minutesOf(x);
	}

	public static void saveReminderFor(ParkingReminder receiver, ParkingReminder.ReminderEntry x) {
		receiver.saveReminder(x);
	}

	public static void removeReminderFor(ParkingReminder reminder, Long l) {
		reminder.removeReminder(l);
	}

	/**
	 * No retention or target is declared, so it has default class retention and no runtime effect.
	 */
	@interface ReminderMinutes {
	}

	public static class Setting implements Parcelable, IntValued, Named {
		public static final Parcelable.Creator<Setting> CREATOR =
				new ClassParcelableCreator<Setting>(Setting.class);
		int value;
		String label;

		Setting(int value, String label) {
			this.value = value;
			this.label = label;
		}

		protected Setting(Parcel in) {
			this.value = in.readInt();
			this.label = in.readString();
		}

		@Override
		public int getValue() {
			return value;
		}

		@Override
		public String getName() {
			return label;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Writes value, then label; the Parcel constructor reads them in the same order, and the
		 * two must stay in step.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(value);
			dest.writeString(label);
		}
	}

	/**
	 * Pairs a reminderId with a timeMillis; saveReminder uses the time as the key suffix and the
	 * id as the value.
	 */
	public static class ReminderEntry {
		int reminderId;
		long timeMillis;

		public ReminderEntry(int reminderId, long timeMillis) {
			this.reminderId = reminderId;
			this.timeMillis = timeMillis;
		}

		public int getReminderId() {
			return reminderId;
		}

		public long getTimeMillis() {
			return timeMillis;
		}
	}
}
