/*
 * Shows a delivery time as a label that wraps a SelectionView, and hands value storage, value
 * resolution and change events to that inner view. The constructor wires a DeliveryTimeTextFiller
 * to this view, so the selected value is rendered through formatTimeFor and the private
 * formatters. Start and end dates are read from whatever DeliveryTime the selection view currently
 * holds, and are null when nothing is selected. Dates are printed in medium style and times in
 * short style, using the formats built at construction.
 */
package eu.pelravex.vas.order.delivery;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import eu.pelravex.form.labeled.Label;
import eu.pelravex.vas.R;
import eu.pelravex.vas.deliverytime.DeliveryTime;
import eu.pelravex.vas.ui.widget.spinner.SelectionView;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.DeliveryTimeTextFiller;
import com.dorrebex.android.logic.event.EventChannel;
import unnamed.OnChangeEventSource;
import unnamed.ValueChangeEvent;
import app.events.filter.ValueHolder;
import unnamed.ValueResolver;

public class DeliveryTimeView extends Label implements ValueHolder<DeliveryTime>, OnChangeEventSource<DeliveryTime> {

	public static final String SEPARATOR = " - ";
	/**
	 * Built once in the constructor with the default locale, so a later locale change does not
	 * affect text already in use.
	 */
	private DateFormat dateFormat;
	private DateFormat timeFormat;
	private SelectionView<DeliveryTime> selectionView;

	public DeliveryTimeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
		timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);

		selectionView = new SelectionView<DeliveryTime>(context);
		// Set before the inner view is added, so its selected value is drawn by this view's range
		// formatter from the start.
		selectionView.setSelectedValueFiller(DeliveryTimeTextFiller.create(this));
		addView(selectionView, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// Reads the LabeledInput attributes from XML so that an inputId given in the layout
		// becomes the id of the inner selection view; the TypedArray must be recycled after use.
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LabeledInput);
		applyViewId(array, R.styleable.LabeledInput_inputId, selectionView);
		array.recycle();
	}

	public DeliveryTimeView(Context context) {
		this(context, null);
	}

	public void setValueResolver(ValueResolver<DeliveryTime, DeliveryTime> valueResolver) {
		selectionView.setValueResolver(valueResolver);
	}

	@Override
	public void setValue(DeliveryTime value) {
		selectionView.setValue(value);
	}

	@Override
	public DeliveryTime getValue() {
		return selectionView.getValue();
	}

	@Override
	public EventChannel<ValueChangeEvent<? extends DeliveryTime>> getOnChangeEventBus() {
		return selectionView.getOnChangeEventBus();
	}

	/**
	 * Returns null rather than throwing when no delivery time is selected.
	 */
	public Calendar getEndDate() {
		DeliveryTime value = getValue();
		return value != null ? value.getEnd() : null;
	}

	public Calendar getStartDate() {
		DeliveryTime value = getValue();
		return value != null ? value.getStart() : null;
	}

	/**
	 * Reads the start and end from the view's current value, so a value must be selected,
	 * otherwise getStartDate returns null and the call fails.
	 */
	private CharSequence formatTimeRange(DeliveryTime deliveryTime) {
		return formatDateRange(getStartDate().getTime(), getEndDate().getTime());
	}

	/**
	 * Shows the date only once, taken from the start, followed by the start time, the separator
	 * and the end time, giving a shape like "<date> <start time> - <end time>"; the end's own date
	 * is never printed.
	 */
	private CharSequence formatDateRange(Date startDate, Date endDate) {
		return dateFormat.format(startDate) + " " + timeFormat.format(startDate) + SEPARATOR + timeFormat.format(endDate);
	}

	// accessor used by the selected value filler
	public static CharSequence formatTimeFor(DeliveryTimeView self, DeliveryTime time) {
		return self.formatTimeRange(time);
	}

}
