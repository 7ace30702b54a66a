package unnamed;

import java.util.Date;

import android.view.View;

import eu.pelravex.android.finance.forms.items.LabeledEditDate;
import eu.pelravex.base.mobilebanking.ui.base.eFragment;

/**
 * A form's labelled date field (a transfer's execution date); the user picks the date. The form
 * gives each item an id of its own; the date is shown in the pattern given, else in the field's
 * own.
 */
public class DateFormItem extends LabeledEditDate {

	public DateFormItem(eFragment form, String label, Date date, int id) {
		super(form.getContext());
		setId(id);
		setLabel(label);
		setDate(date);
	}

	public DateFormItem(eFragment form, String label, Date date, int id, String dateFormat) {
		this(form, label, date, id);
		getInputView().setDateFormat(dateFormat);
	}

	public Date getDate() {
		return getValue();
	}

	public void setDate(Date date) {
		getInputView().setDate(date);
	}

	/**
	 * Whether the user may pick another date.
	 */
	public void setEditable(boolean editable) {
		getInputView().setEnabled(editable);
	}

	/**
	 * The view that shows the item (the item itself).
	 */
	public View getItemView() {
		return this;
	}
}
