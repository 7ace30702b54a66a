/*
 * Shows delivery days in a paged schedule and, when the launching intent allows it, returns the
 * chosen time window to the caller. onInitialize registers a request factory and gets a command
 * back. onPrepareContent shows the loading state and runs that command, and the result arrives in
 * onResult, which stores the days and hands them, padded to whole pages, to the Schedule view.
 * Each page becomes a SchedulePage that finds this Schedule again by its view id. onCreateView
 * wires up the Schedule and the select button and preselects any range passed in the intent;
 * confirming puts the selected range into a result intent and finishes the activity.
 */
package eu.pelravex.vas.deliverytime;

import app.intent.callers.IntentUtils;

import operation.binding.ResultListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import ui.calendar.BookingDay;

import com.dynatrace.android.callback.Callback;
import com.dorrebex.android.base.interfaces.Command;

import dates.DateRange;
import dates.DateRangeIntents;

import eu.pelravex.vas.booking.ScheduleEntry;
import eu.pelravex.vas.content.ContentFragment;
import eu.pelravex.vas.deliverytime.DeliveryDays.DeliveryDay;
import eu.pelravex.vas.deliverytime.DeliveryDays.DeliveryTimeSlot;
import eu.pelravex.vas.deliverytime.schedule.Schedule;
import eu.pelravex.vas.navigation.FragmentScreen;

import app.collect.Converter;
import app.collect.Factory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import eu.pelravex.vas.matchers.Pair2;

public class DeliveryTimeSelectFragment extends ContentFragment implements ResultListener<DeliveryTimesResult> {

	/**
	 * Days from the last result; null until onResult runs, so hasData reports false until then and
	 * also when the list is empty.
	 */
	private List<DeliveryDay> loadedDays;
	private Schedule<DeliveryTimeSlot> schedule;
	private Button selectButton;
	/**
	 * Assigned in onInitialize with this fragment as result listener, so onInitialize must run
	 * before loadDeliveryTimes.
	 */
	private Command<Void> deliveryTimesCommand;

	/**
	 * The Void argument is ignored, so every call gives a new selector with a default config.
	 */
	private static DeliveryTimeSelector createRequest(Void v) {
		return new DeliveryTimeSelector();
	}

	// pads the list with the following days up to full pages
	private List<BookingDay<DeliveryTimeSlot>> fillPages(List<DeliveryDay> deliveryDays) {
		int daysPerPage = getDaysOnPage();
		// Rounds the page count up, e.g. 10 days at 7 per page gives 2 pages and a target size of
		// 14; an empty input gives 0 pages and an empty list.
		int pageCount = (int) Math.ceil((double) deliveryDays.size() / daysPerPage);
		int size = pageCount * daysPerPage;

		List<BookingDay<DeliveryTimeSlot>> days = new ArrayList<>();

		// Copies the loaded days, then appends padding days; in the example, indices 10 to 13 each
		// take the previous day's date plus one and carry no slots.
		for (int i = 0; i < size; i++) {
			if (i < deliveryDays.size()) {
				days.add(deliveryDays.get(i));
			} else {
				// The clone keeps the earlier day's Calendar from being shifted by the add below.
				Calendar prevDate = (Calendar) days.get(i - 1).getDate().clone();
				prevDate.add(Calendar.DAY_OF_MONTH, 1);
				days.add(new DeliveryDay(prevDate));
			}
		}

		return days;
	}

	private void loadDeliveryTimes() {
		// Shows the loading view first; showSchedule switches back to content once onResult
		// delivers the days.
		getLoadingSwitcher().showLoading();
		deliveryTimesCommand.execute(null);
	}

	private int getDaysOnPage() {
		// Read from resources so that fillPages and the Schedule's setDaysOnPage use the same page
		// width.
		return getContext().getResources().getInteger(res.integer.schedule_days_on_page);
	}

	/**
	 * Copies the selected entry's start and end into a DeliveryTimeRange, puts it into a fresh
	 * intent, sets that as the RESULT_OK result, then finishes the activity so the caller receives
	 * it.
	 */
	private void confirmSelection() {
		ScheduleEntry<DeliveryTimeSlot> entry = schedule.getSelectedEntry();
		DeliveryTimeRange model = new DeliveryTimeRange(entry.getStartDate(), entry.getEndDate());
		Intent intent = new Intent();
		DateRangeIntents.putDateRange(intent, model);
		getActivity().setResult(Activity.RESULT_OK, IntentUtils.toResult(intent));
		getActivity().finish();
	}

	private void showSchedule() {
		// The converter builds each page from a pair of page position and Schedule, passing the
		// Schedule's view id so the page can look it up in the activity.
		schedule.setDays(fillPages(loadedDays), new Converter<Fragment, Pair2<Integer, Schedule<DeliveryTimeSlot>>>() {
			@Override
			public Fragment convert(Pair2<Integer, Schedule<DeliveryTimeSlot>> page) {
				return SchedulePage.newInstance(page.first, page.second.getId());
			}
		});
		getLoadingSwitcher().showContent(true);
	}

	private void restoreSelection() {
		// Uses the range from the launching intent as the initial selection; with no range,
		// nothing is preselected.
		DateRange deliveryTime = getInitialDeliveryTime();
		if (deliveryTime != null) {
			schedule.setSelectedEvent(new ScheduleEntry<>(deliveryTime.getStartDate(), deliveryTime.getEndDate()));
		}
	}

	@Override
	public String getKey() {
		return FragmentScreen.DELIVERY_HOURS.getKey();
	}

	@Override
	public boolean hasData() {
		return loadedDays != null && !loadedDays.isEmpty();
	}

	@Override
    protected void onPrepareContent(Bundle savedInstance) {
        super.onPrepareContent(savedInstance);
        loadDeliveryTimes();
    }

	@Override
	protected int getMenuResId() {
		return 0;
	}

	@Override
	protected int getLayoutId() {
		return res.layout.delivery_time_select;
	}

	@Override
	protected void onInitialize(Bundle savedInstanceState) {
		super.onInitialize(savedInstanceState);
		// Method reference to createRequest, used as the factory that turns the command's Void
		// argument into a request.
		Factory<Void, DeliveryTimeSelector> createFunction = DeliveryTimeSelectFragment::createRequest;
		deliveryTimesCommand = getRequestManager().register(this, createFunction, DeliveryTimesResult.class);
	}

	@Override
	public CharSequence getTitle() {
		return getString(res.string.delivery_time_title);
	}

	@Override
	public void onResult(DeliveryTimesResult entity) {
		// Replaces any earlier days with the response's list and rebuilds the pages.
		loadedDays = entity.getResult().getDays();
		showSchedule();
	}

	public DateRange getInitialDeliveryTime() {
		return DateRangeIntents.getDateRange(getActivity().getIntent());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = super.onCreateView(inflater, container, savedInstanceState);
		View deliveryTimeInfo = root.findViewById(res.id.delivery_time_info);
		schedule = (Schedule<DeliveryTimeSlot>) root.findViewById(getContentViewId());
		schedule.setDaysOnPage(getDaysOnPage());
		schedule.setFragmentManager(getChildFragmentManager());
		// Only an available entry enables the select button; picking an unavailable one leaves the
		// button as it was.
		schedule.setOnSelectionListener(new Schedule.OnSelectionListener<DeliveryTimeSlot>() {
			@Override
			public void onSelected(ScheduleEntry<DeliveryTimeSlot> entry) {
				if (entry.isAvailable()) {
					selectButton.setEnabled(true);
				}
			}
		});
		restoreSelection();
		selectButton = (Button) root.findViewById(res.id.delivery_time_select_button);
		Intent intent = getActivity().getIntent();
		// When the intent allows selection, the schedule is enabled and the button confirms it;
		// otherwise the schedule is disabled and the info view is shown instead.
		if (DateRangeIntents.isSelectionEnabled(intent)) {
			schedule.setEnabled(true);
			selectButton.setVisibility(View.VISIBLE);
			selectButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Enter and exit callback hooks wrap the click, with exit in finally so it
					// runs even if confirmSelection throws.
					Callback.onClick_ENTER(v);
					try {
						confirmSelection();
					} finally {
						Callback.onClick_EXIT();
					}
				}
			});
		} else {
			schedule.setEnabled(false);
			deliveryTimeInfo.setVisibility(View.VISIBLE);
		}
		return root;
	}
}
