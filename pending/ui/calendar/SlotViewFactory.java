/*
 * Builds calendar views: a day header with date and weekday, a slot cell that is enabled and
 * marked only when its slot is ready, and a price cell showing an hour range as text. Each method
 * inflates a new view without a parent, so the caller must attach it.
 */
package ui.calendar;

import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.vas.schedule.HourRange;
import eu.pelravex.vas.ui.widget.FitBoundsTextView;
import eu.pelravex.vas.views.VisibilityUtils;

import ui.util.DensityUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class SlotViewFactory {
	private DateFormat dayFormat = new SimpleDateFormat("dd-MM");
	private DateFormat weekdayFormat = new SimpleDateFormat("EEE");

	private String formatRange(IndexedAmount amount) {
		HourRange range = amount.getAmount();
		// getAmount yields the HourRange, so a range from 9 to 17 becomes "9-17".
		return range.getFromHour() + "-" + range.getToHour();
	}

	public View createDayView(BookingDay<? extends TimeSlot> day, Context context) {
		LinearLayout view = (LinearLayout) View.inflate(context, LayoutIds2.dayHeader, null);
		view.setGravity(Gravity.CENTER);
		TextView date = (TextView) view.findViewById(WidgetIds.dayDate);
		TextView week = (TextView) view.findViewById(WidgetIds.dayOfWeek);
		// "dd-MM" turns day 5 of month 3 into "05-03", while "EEE" gives the short weekday name
		// for the default locale.
		date.setText(dayFormat.format((day.getDate().getTime())));
		week.setText(weekdayFormat.format(day.getDate().getTime()));
		return view;
	}

	public View createSlotView(TimeSlot slot, Context context) {
		View v = LayoutInflater.from(context).inflate(LayoutIds2.slot, null);
		View smallSlot = v.findViewById(WidgetIds.smallSlot);
		// A null slot counts as not bookable, so the cell is disabled and its small marker hidden.
		boolean bookable = slot != null && slot.isReady();
		v.setEnabled(bookable);
		VisibilityUtils.setVisible(smallSlot, bookable);
		return v;
	}

	public View createPriceView(IndexedAmount amount, Context context) {
		View v = View.inflate(context, LayoutIds2.price, null);
		FitBoundsTextView price = (FitBoundsTextView) v.findViewById(WidgetIds.priceLabel);
		price.setText(formatRange(amount));
		price.setSingleLine();
		// The 14 is converted to pixels for this context's screen density before it caps the text
		// size.
		price.setMaxTextSize(DensityUtils.toPixels(14, context.getResources()));
		return v;
	}
}
