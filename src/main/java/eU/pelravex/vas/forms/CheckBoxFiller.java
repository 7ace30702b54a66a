/*
 * Checkbox whose enabled, checked and visible states come from the package's SupportStatus and its
 * own checked flag. Every resulting state, whether changed by the user or set in execute, is
 * reported to the ToggleListener. createView must run first because execute works on the box it
 * creates.
 */
package eu.pelravex.vas.forms;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

import app.android.resource.MessageIds;
import app.android.resource.WidgetIds;

import eu.pelravex.vas.util.ViewUtils;

import app.collect.Converter;

public class CheckBoxFiller<Package extends Selectable>
		implements
		ViewCreatorAndFiller<Package> {
	private CheckBox checkBox;
	private ToggleListener listener;
	private Converter<? super Package, SupportStatus> statusGetter;

	public CheckBoxFiller(ToggleListener listener, Converter<? super Package, SupportStatus> statusGetter) {
		this.listener = listener;
		this.statusGetter = statusGetter;
	}

	@Override
	public CheckBox createView(Context context) {
		checkBox = new AppCompatCheckBox(context);
		checkBox.setId(WidgetIds.checkBox);
		checkBox.setText(MessageIds.checkBoxLabel);
		checkBox.setOnCheckedChangeListener((b, v) -> onCheckedChanged(b, v));
		return checkBox;
	}

	@Override
	public void execute(Package param) {
		SupportStatus state = statusGetter.convert(param);
		boolean isSupported = state.isSupported();
		boolean mustBeChecked = state.isRequired();
		// For REQUIRED the box is checked and disabled. For NOT_SUPPORTED it is unchecked,
		// disabled and hidden. For SUPPORTED it is enabled and follows param.isChecked().
		boolean checkboxEnabled = !mustBeChecked && isSupported;
		boolean checked = (param.isChecked() && isSupported) || (state.isRequired());
		checkBox.setEnabled(checkboxEnabled);
		// setChecked fires the change listener only when the value changes, so an unchanged value
		// is reported here directly. isChecked() also requires the box to be visible.
		if (isChecked() == checked) {
			notifyListener(checked);
		}
		checkBox.setChecked(checked);
		ViewUtils.setVisibleOrGone(checkBox, isSupported);
	}

	public boolean isChecked() {
		// A hidden box counts as unchecked even if its checked flag is set.
		return checkBox.isChecked() && checkBox.getVisibility() == View.VISIBLE;
	}

	private void onCheckedChanged(CompoundButton v, boolean b) {
		notifyListener(b);
	}

	private void notifyListener(boolean b) {
		if (listener != null) {
			listener.onToggled(b);
		}
	}
}
