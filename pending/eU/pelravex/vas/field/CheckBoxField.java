/*
 * Presents a Boolean form field as an AppCompat check box with no labeled container around it.
 * Validation uses trueRule and has no required or title validator. The label text is applied when
 * the view is bound. Each change of the checked state propagates the field itself as the event,
 * and writes set the checked state through isTrue.
 */
package eu.pelravex.vas.field;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.toolkit.view.ViewCreator;

import eu.pelravex.vas.accessibility.ViewAction;
import app.parse.BooleanParser;
import com.dorrebex.android.toolkit.view.Binding;

import static eu.pelravex.vas.utils.Booleans.isTrue;
import static app.validation3.UiBindings.bindFocus;
import static app.validation3.Validations.trueRule;

public class CheckBoxField extends ViewFormField<Boolean, CheckBox> {
	/**
	 * Shown as the check box's own text; applied in bindView.
	 */
	private String text;

	public CheckBoxField(String text, Context context, ViewAction viewAction) {
		super(trueRule(context), null, null, new BooleanParser(), viewAction);
		this.text = text;
	}

	/**
	 * Propagates this field rather than the button or the new boolean, so listeners read the value
	 * back through the field.
	 */
	private void onCheckedChanged(EventPropagator propagator, CompoundButton compoundButton, boolean b) {
		propagator.propagateEvent(this);
	}

	/**
	 * Subclasses must call super so the base binding runs before the text is set.
	 */
	@CallSuper
	@Override
	protected void bindView(CheckBox checkBox) {
		super.bindView(checkBox);
		checkBox.setText(text);
	}

	@Override
	protected CheckBox createWidget(Context context) {
		return new AppCompatCheckBox(context);
	}

	/**
	 * The check box serves as both arguments of the focus binding, since there is no separate
	 * container.
	 */
	@Override
	protected Binding createSource() {
		return bindFocus(getView(), getView());
	}

	/**
	 * No label wrapper: the created check box is itself the container.
	 */
	@Override
	protected View createContainer(Context context, ViewCreator<CheckBox> viewCreator) {
		return viewCreator.createView(context);
	}

	@Override
	protected Boolean readValue(CheckBox view) {
		return view.isChecked();
	}

	@Override
	protected void subscribe(CheckBox view, EventPropagator<ValueGetter<? extends Boolean>> eventPropagator) {
		view.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged(eventPropagator, buttonView, isChecked));
	}

	@Override
	public void execute(Boolean value) {
		getView().setChecked(isTrue(value));
	}
}
