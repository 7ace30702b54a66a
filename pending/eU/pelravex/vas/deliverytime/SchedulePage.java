/*
 * Renders one page of a parent Schedule as tile grids: a header row of day tiles, and a slot area
 * in which each distinct hour range gets its own column. onCreateView resolves the parent Schedule
 * and the page position from the arguments, and onPrepareContent pulls this page's days from the
 * Schedule and rebuilds every tile. Slot tiles carry their ScheduleEntry as a view tag, and a
 * click hands that entry to the Schedule, which owns the selection. The selection is saved through
 * the StateSaver hooks, and on a rebuild the matching tile is selected again.
 */
package eu.pelravex.vas.deliverytime;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dynatrace.android.callback.Callback;

import eu.pelravex.android.lifecycle.StateSaver;
import eu.pelravex.form.tile.TilesView;
import eu.pelravex.vas.schedule.HourRange;
import eu.pelravex.vas.booking.ScheduleEntry;
import eu.pelravex.vas.deliverytime.schedule.Schedule;
import eu.pelravex.vas.impl.FragmentBase;
import eu.pelravex.vas.navigation.FragmentScreen;

import java.util.ArrayList;
import java.util.List;

import ui.calendar.BookingDay;
import ui.calendar.IndexedAmount;
import ui.calendar.SlotViewFactory;
import ui.calendar.TimeSlot;

public class SchedulePage<E extends TimeSlot> extends FragmentBase implements StateSaver<ScheduleEntry<E>> {

	private Schedule<E> schedule;
	/**
	 * Replaced in onPrepareContent by the Schedule's entries for this page's position.
	 */
	private List<BookingDay<E>> days = new ArrayList<>();
	/**
	 * Hour range columns in creation order; each column's index equals its position here because a
	 * new column is given columns.size().
	 */
	private List<IndexedAmount> columns = new ArrayList<>();
	/**
	 * Entry to reselect on rebuild; seeded from the Schedule in onCreateView and from saved state
	 * in onRestoreInstanceState.
	 */
	private ScheduleEntry<E> selectedEntry;
	private int position;
	private View rootView;

	private TilesView headerTiles;
	private TilesView slotTiles;

	/**
	 * One shared listener for all slot tiles, routed through the static onTileClick.
	 */
	private final View.OnClickListener clickListener = view -> onTileClick(SchedulePage.this, view);

	private final SlotViewFactory viewFactory = new SlotViewFactory();

	private void updateDividers() {
		View divider1 = rootView.findViewById(res.id.schedule_divider_next);
		View divider2 = rootView.findViewById(res.id.schedule_divider_previous);
		// The next divider shows when the Schedule has a page after this position; the previous
		// divider depends on Schedule.isPositive(position).
		divider1.setVisibility(schedule.hasPageAfter(position) ? View.VISIBLE : View.GONE);
		divider2.setVisibility(Schedule.isPositive(position) ? View.VISIBLE : View.GONE);
	}

	private View createDayView(BookingDay dayModel, int divider) {
		View day = viewFactory.createDayView(dayModel, getContext());
		day.setLayoutParams(new TilesView.LayoutParams(5, 1, divider, 0));
		return day;
	}

	private View createSlotView(TimeSlot model, int divider, int finalColumnIndex) {
		View slot = viewFactory.createSlotView(model, getContext());
		slot.setLayoutParams(new TilesView.LayoutParams(5, 1, divider, finalColumnIndex));
		slot.setMinimumWidth(getResources().getDimensionPixelSize(res.dimen.schedule_slot_min_width));
		slot.setMinimumHeight(getResources().getDimensionPixelSize(res.dimen.schedule_slot_min_height));
		slot.setOnClickListener(clickListener);

		return slot;
	}

	private View createSpacerView(IndexedAmount column) {
		View view = viewFactory.createPriceView(column, getContext());
		view.setLayoutParams(new TilesView.LayoutParams(4, 1, 0, column.getIndex()));

		return view;
	}

	public static <E extends TimeSlot> SchedulePage<E> newInstance(int position, int parentId) {
		SchedulePage<E> page = new SchedulePage<>();
		// Position and parent id go into the arguments bundle, so they are kept when the fragment
		// is recreated and are read back by getPosition and getSchedule.
		page.setArguments(new Bundle());
		page.getArguments().putInt(ARG_POSITION, position);
		page.getArguments().putInt(ARG_PARENT_ID, parentId);

		return page;
	}

	private IndexedAmount findOrCreateColumn(HourRange hourRange) {
		IndexedAmount departureColumn = null;
		// Linear match by compareTo on the hour range, e.g. slots 8-10 then 10-12 make columns 0
		// and 1, and a later day's 8-10 reuses column 0.
		for (IndexedAmount column : columns) {
			if (column.getAmount().compareTo(hourRange) == 0) {
				departureColumn = column;
				break;
			}
		}

		if (departureColumn == null) {
			// A new column also adds its spacer view to the slot tiles, giving one spacer per hour
			// range per rebuild.
			departureColumn = new IndexedAmount(columns.size(), hourRange);
			columns.add(departureColumn);
			View column = createSpacerView(departureColumn);
			slotTiles.addView(column);
		}

		return departureColumn;
	}

	private void addDay(int index, BookingDay<E> bookingDay) {
		// Day 0 gets 4, day 1 gets 9 and day 2 gets 14; the same value places the day's header and
		// all of its slots.
		int divider = index * 5 + 4;
        View day = createDayView(bookingDay, divider);
		headerTiles.addView(day);

		List<E> times = bookingDay.getSlots();
		for (E time : times) {
			int columnIndex = findOrCreateColumn(time.getPrice()).getIndex();
			View timeSlot = createSlotView(time, divider, columnIndex);
			// The entry pairs the day with the slot and is stored as the tile's tag for
			// selectView; a tile equal to the remembered selection is selected as soon as it is
			// added.
			ScheduleEntry<E> scheduleEntry = new ScheduleEntry<>(bookingDay, time);
			timeSlot.setTag(scheduleEntry);
			slotTiles.addView(timeSlot);

			if (scheduleEntry.equals(selectedEntry)) {
				selectView(timeSlot);
			}
		}

		// empty slots for columns this day has no entries in
		if (columns.size() > times.size()) {
			// Adds untagged empty tiles for column indices from this day's slot count up to the
			// column count, e.g. 1 slot and 3 columns adds tiles for columns 1 and 2.
			for (int i = times.size(); i < columns.size(); i++) {
				View timeSlot = createSlotView(null, divider, columns.get(i).getIndex());
				slotTiles.addView(timeSlot);
			}
		}
	}

	private void selectView(View view) {
		// The Schedule records the entry and updates the view; this page keeps no selection of its
		// own apart from selectedEntry.
		schedule.selectEntry(view, (ScheduleEntry) view.getTag());
	}

	private void clearTiles() {
		// Resetting the list makes column indices start again at 0 on every rebuild.
		columns = new ArrayList<>();
		headerTiles.removeAllViews();
		slotTiles.removeAllViews();
	}

	private void bindTileViews() {
		headerTiles = rootView.findViewById(res.id.schedule_days);
		slotTiles = rootView.findViewById(res.id.schedule_slots);
	}

	private void rebuildTiles() {
		clearTiles();

		View nullView = new View(getActivity());
        // Placeholder tile at the start of the header row, added before any day.
        headerTiles.addView(nullView, new TilesView.LayoutParams(4, 1, 0, 0));

		for (int i = 0, size = days.size(); i < size; i++) {
			BookingDay<E> day = days.get(i);
			addDay(i, day);
		}

		updateDividers();
	}

	private static final String ARG_PARENT_ID = "SchedulePage.ARG_PARENT_ID";
	private static final String ARG_POSITION = "SchedulePage.ARG_POSITION";

	@Override
	public String getKey() {
		return FragmentScreen.DELIVERY_HOURS.getKey();
	}

	@Override
	protected void onPrepareContent(Bundle savedInstanceState) {
		super.onPrepareContent(savedInstanceState);
		// Relies on schedule and position having been set in onCreateView.
		this.days = schedule.getEntriesOfPage(position);
		rebuildTiles();
	}

	@Override
	public void onRestoreInstanceState(ScheduleEntry<E> state) {
		selectedEntry = state;
	}

	public Schedule<E> getSchedule() {
		int parentId = getArguments().getInt(ARG_PARENT_ID);
		// Looks up the parent by id among the activity's views; findViewById returns null when
		// there is no such view.
		return (Schedule<E>) getActivity().findViewById(parentId);
	}

	public int getPosition() {
		return getArguments().getInt(ARG_POSITION);
	}

	@Override
	public ScheduleEntry<E> onSaveInstanceState() {
		// Saves the Schedule's current selection rather than this page's selectedEntry field.
		return schedule.getSelectedEntry();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		schedule = getSchedule();
		position = getPosition();
		selectedEntry = schedule.getSelectedEntry();
		registerStateSaver(this);
		rootView = inflater.inflate(res.layout.schedule_page, container, false);
		bindTileViews();

		return rootView;
	}

	private static void onTileClick(SchedulePage schedulePage, View view) {
		// Enter and exit hooks bracket the selection, with exit in finally.
		Callback.onClick_ENTER(view);
		try {
			schedulePage.selectView(view);
		} finally {
			Callback.onClick_EXIT();
		}
	}
}
