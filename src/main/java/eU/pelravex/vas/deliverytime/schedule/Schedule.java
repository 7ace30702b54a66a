/*
 * ViewPager that splits a list of booking days into pages of daysOnPage days and tracks a single
 * selected time slot. setFragmentManager and setDaysOnPage must be called before setEntries,
 * because the ScheduleAdapter built there reads both. The factory's page fragments receive their
 * page index and this pager, and getEntriesOfPage gives the days for an index. selectEntry records
 * the chosen slot, notifies the listener and moves the checked state to the selection button
 * inside the tapped view.
 */
package eu.pelravex.vas.deliverytime.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.android.resource.WidgetIds;
import app.collect.Factory;
import eu.pelravex.vas.util.ViewUtils;
import common.LabelValue;
import ui.calendar.BookingDay;
import ui.calendar.TimeSlot;

import java.util.ArrayList;
import java.util.List;

public class Schedule<E extends TimeSlot> extends ViewPager {

    private OnSelectionListener<E> selectionListener;

    private int daysOnPage;
    private FragmentManager fragmentManager;
    private CompoundButton selectedButton;
    /**
     * Slot wrapper type from the schedule package. It is separate from the ui.calendar TimeSlot
     * that bounds E.
     */
    private eu.pelravex.vas.schedule.TimeSlot<E> selectedEntry;
    private List<BookingDay<E>> entries;

    public Schedule(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void selectButton(View view) {
        CompoundButton button = (CompoundButton) ViewUtils.findView(view, WidgetIds.selectionButton);
        // The previous button is cleared only when it differs from the new one, so selecting the
        // same button again leaves it checked.
        if (selectedButton != null && !button.equals(selectedButton)) {
            selectedButton.setSelected(false);
            selectedButton.setChecked(false);
        }
        this.selectedButton = button;
        this.selectedButton.setSelected(true);
        this.selectedButton.setChecked(true);
    }

    public static boolean isPositive(int value) {
        return value > 0;
    }

    public List<BookingDay<E>> getEntriesOfPage(int page) {
        List<BookingDay<E>> list = new ArrayList<>();
        // Example with 3 days per page and 7 entries: page 1 covers indexes 3 to 5. Page 2 stops
        // at 7, so it holds one day. A page past the end gives an empty list.
        int stop = Math.min((page + 1) * daysOnPage, entries.size());
        for (int i = page * daysOnPage; i < stop; i++) {
            list.add(entries.get(i));
        }
        return list;
    }

    public void selectEntry(View view, eu.pelravex.vas.schedule.TimeSlot<E> entry) {
        // Taps while the pager is disabled, or on slots whose item is not ready, change nothing.
        if (isEnabled() && entry.getItem().isReady()) {
            selectedEntry = entry;
            // The listener must already be set. It is skipped when the tapped view equals the
            // selected button, but the selected entry is updated either way.
            if (!view.equals(selectedButton)) {
                selectionListener.onSelected(entry);
            }
            selectButton(view);
        }
    }

    public void setEntries(List<BookingDay<E>> entries, Factory<? extends Fragment, ? super LabelValue<Integer, Schedule<E>>> fragmentFactory) {
        this.entries = entries;
        ScheduleAdapter<E> adapter = new ScheduleAdapter<>(this, entries, fragmentFactory);
        setAdapter(adapter);
    }

    public boolean hasPageAfter(int page) {
        // With three pages, pages 0 and 1 have a page after them and page 2 does not.
        return page < getAdapter().getCount() - 1;
    }

    public int getDaysOnPage() {
        return daysOnPage;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public eu.pelravex.vas.schedule.TimeSlot<E> getSelectedEntry() {
        return selectedEntry;
    }

    public void setDaysOnPage(int daysOnPage) {
        this.daysOnPage = daysOnPage;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setOnSelectionListener(OnSelectionListener<E> selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setSelectedEvent(eu.pelravex.vas.schedule.TimeSlot<E> selectedEntry) {
        this.selectedEntry = selectedEntry;
    }

    public interface OnSelectionListener<E extends TimeSlot> {
        void onSelected(eu.pelravex.vas.schedule.TimeSlot<E> entry);
    }
}
