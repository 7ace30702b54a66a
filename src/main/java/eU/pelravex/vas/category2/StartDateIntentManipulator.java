/*
 * Carries a start date in an intent as epoch milliseconds, in a serializable Long extra, and
 * rebuilds a Calendar from it on read.
 */
package eu.pelravex.vas.category2;

import android.content.Intent;

import com.dorrebex.android.toolkit.date.DateAndTimeUtilsKt;

import eu.pelravex.vas.extras.ExtraValue;
import eu.pelravex.vas.extras.SerializableExtra;

import java.util.Calendar;

public final class StartDateIntentManipulator {

    private static final String KEY = "StartDateIntentManipulator.KEY";

    public static final ExtraValue<?> createStartDate(Calendar startDate) {
        // A null Calendar is stored as a null value, which readStartDate turns back into null.
        return new SerializableExtra<Long>(KEY, startDate != null ? Long.valueOf(startDate.getTimeInMillis()) : null);
    }

    public static final Calendar readStartDate(Intent i) {
        Long start = (Long) SerializableExtra.getSerializableExtra(i, KEY);
        // Only the instant is stored, not the Calendar's time zone, so fromDate decides the zone
        // of the rebuilt Calendar.
        Calendar day = start != null ? DateAndTimeUtilsKt.fromDate(new java.util.Date(start.longValue())) : null;

        return day;
    }

}
