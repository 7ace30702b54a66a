/*
 * A stored item with its id, timestamp, value and updated and deleted flags, read when sync
 * entries are built.
 */
package eu.pelravex.vas.sync;

import com.dorrebex.android.base.interfaces.ValueGetter;

import eu.pelravex.vas.matchers.Identifiable2;

import java.util.Calendar;

public interface SyncItem<T> extends ValueGetter<T>, Identifiable2 {
    boolean isUpdated();

    Calendar getTimestamp();

    @Override
    long getId();

    @Override
    T getValue();

    boolean isDeleted();

}
