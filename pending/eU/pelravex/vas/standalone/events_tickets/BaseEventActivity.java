/*
 * Abstract single-fragment screen that reads a search text from the launching intent, shows it in
 * quotes as the title and hands it to the content fragment. On creation it builds an
 * EventFiltersState, sends a default ScheduleFilter on its event bus and then lets the subclass
 * fill its content.
 */
package eu.pelravex.vas.standalone.events_tickets;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import eu.pelravex.vas.category2.CategoryTypeSource;
import eu.pelravex.vas.category2.EventFiltersState;
import eu.pelravex.vas.impl.AbstractSingleFragmentScreen;
import eu.pelravex.vas.location2.LocationArgument;

import search3.SearchTextExtra;

import app.schedule.ScheduleFilter;

public abstract class BaseEventActivity extends AbstractSingleFragmentScreen
    implements CategoryTypeSource {

    /**
     * Null until onScreenCreated runs, so getCategoryType returns null before then.
     */
    private EventFiltersState presenter;

    /**
     * Both the title and the content fragment call this, so they show the same intent value.
     */
    private final String readEventId() {
        return SearchTextExtra.fromIntent(this.getIntent());
    }

    @Override
    protected CharSequence getScreenTitle() {
        String quoted = '"' + readEventId() + '"';
        return quoted;
    }

    @Override
    protected Fragment createContentFragment() {
        return EventTicketsFragment3.Factory.newInstance(false, this.readEventId());
    }

    public abstract void initContent();

    @Override
    protected void onScreenCreated(Bundle savedInstanceState) {
        super.onScreenCreated(savedInstanceState);

        this.presenter = new EventFiltersState(getScreenContext(), null, null, 6, null);

        ScheduleFilter initialFilter = new ScheduleFilter();

        // Sent before initContent, so the default filter is already on the bus when the subclass
        // builds its content.
        this.presenter.getEventBus().propagateEvent(initialFilter);

        initContent();
    }

    @Override
    public EventFiltersState getCategoryType() {
        return this.presenter;
    }

    @Override
    protected void prepareScreen(Bundle savedInstanceState) {
        // Reads the location argument from the intent before the superclass prepares the screen.
        new LocationArgument(null).readFrom(this.getIntent());
        super.prepareScreen(savedInstanceState);
    }
}
