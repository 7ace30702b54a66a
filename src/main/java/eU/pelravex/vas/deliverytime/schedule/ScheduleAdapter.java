/*
 * Pager adapter for Schedule. It computes its page count once, at construction, and asks the
 * factory for one fragment per page index.
 */
package eu.pelravex.vas.deliverytime.schedule;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.collect.Factory;
import common.LabelValue;
import ui.calendar.BookingDay;
import ui.calendar.TimeSlot;

import java.util.List;

class ScheduleAdapter<E extends TimeSlot> extends FragmentStatePagerAdapter {

    private Schedule<E> schedule;
    private Factory<? extends Fragment, ? super LabelValue<Integer, Schedule<E>>> factory;
    private int count;

    ScheduleAdapter(Schedule<E> schedule, List<BookingDay<E>> entries, Factory<? extends Fragment, ? super LabelValue<Integer, Schedule<E>>> factory) {
        super(schedule.getFragmentManager());
        this.schedule = schedule;
        this.factory = factory;
        // The count rounds up so a partial last page still counts. For example, 7 days at 3 per
        // page gives 2.33, which makes 3 pages. An empty list gives 0 pages.
        double daysCount = entries.size() / (double) schedule.getDaysOnPage();
        this.count = (int) Math.ceil(daysCount);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        // Passes the page index paired with the owning Schedule, which holds the entries and
        // daysOnPage for that page.
        return factory.create(LabelValue.of(position, schedule));
    }
}
