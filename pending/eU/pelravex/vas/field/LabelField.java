/*
 * Shows static text only as a field label: the text goes to the labeled container, and the inner
 * TextView is created hidden. Every validator accepts all values, reading always yields null, no
 * change listener is registered and writes are ignored, so the field never holds a value.
 */
package eu.pelravex.vas.field;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.toolkit.view.ViewCreator;

import eu.pelravex.form.labeled.LabeledContainer;
import eu.pelravex.vas.accessibility.ViewAction;
import app.parse.EmptyParser;
import com.dorrebex.android.toolkit.view.Binding;
import app.validation3.Toggleable;

import static app.validation3.UiBindings.createActionGroup;
import static app.validation3.Validations.acceptAll;

public class LabelField extends LabeledField<CharSequence, TextView> {
	private ViewCreator<? extends TextView> viewFactory;

	public LabelField(ViewCreator<? extends LabeledContainer> labeledContainerViewCreator, CharSequence text, ViewAction viewAction) {
		super(acceptAll(), acceptAll(), acceptAll(), labeledContainerViewCreator, text, new EmptyParser<CharSequence>(), viewAction);
		// TextView's constructor used directly as the view creator.
		viewFactory = TextView::new;
	}

	@Override
	protected TextView createWidget(Context context) {
		TextView textView = viewFactory.createView(context);
		// Hidden so that only the container's label text is visible.
		textView.setVisibility(View.GONE);
		return textView;
	}

	/**
	 * Returns an empty action group, so toggling the field changes nothing.
	 */
	@Override
	protected Binding bindLabel(Toggleable toggleable) {
		return createActionGroup();
	}

	@Override
	protected CharSequence readValue(TextView view) {
		return null;
	}

	@Override
	protected void subscribe(TextView view, EventPropagator<ValueGetter<? extends CharSequence>> propagator) {

	}

	@Override
	public void execute(CharSequence object) {

	}
}
