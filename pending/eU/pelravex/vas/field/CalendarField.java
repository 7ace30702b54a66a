/*
 * Backs a Calendar-valued form field with a SelectionView. The constructor wraps the validator in
 * a message rule titled with the item's title. createWidget hands the view the filler that turns
 * the chosen date into text and the resolver that supplies new values. Reads and writes go
 * straight to that view, and every change it reports is forwarded to the field's propagator, so
 * the view must exist before execute is called.
 */
package eu.pelravex.vas.field;

import android.content.Context;

import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.toolkit.view.ViewCreator;

import app.collect.Converter;
import eu.pelravex.form.labeled.LabeledContainer;
import eu.pelravex.vas.query.ResultSubscriberFactory;
import eu.pelravex.vas.ui.widget.spinner.SelectionView;
import com.zennotor.vcc.android.rest.FieldInfo;
import app.parse.EmptyParser;
import com.dorrebex.android.toolkit.view.Binding;
import app.validation3.Toggleable;
import app.validation3.Validator2;

import java.util.Calendar;

import static app.events.filter.Consumers.propagateConsumer;
import static app.events.filter.Predicates.anything;
import static app.validation3.UiBindings.viewActionGroup;
import static app.validation3.Validations.messageRule;

public class CalendarField extends ItemBackedField<Calendar, Calendar, SelectionView<Calendar>, FieldInfo<?>> {
	/**
	 * Held until createWidget, which sets it on each new SelectionView as its value resolver; the
	 * field itself never calls it.
	 */
	private ResultSubscriberFactory<? super Calendar, ? extends Calendar> valueResolver;
	/**
	 * Formats the selected Calendar for display; like the resolver, it is only passed on to the
	 * view.
	 */
	private Converter<? super Calendar, ? extends CharSequence> valueFiller;

	public CalendarField(Validator2<? super Calendar> validator, Validator2<? super Calendar> requiredValidator, Validator2<? super Calendar> titleValidator, FieldInfo<?> item, ResultSubscriberFactory<? super Calendar, ? extends Calendar> valueResolver, Context context, ViewCreator<? extends LabeledContainer> labelCreator, Converter<? super Calendar, ? extends CharSequence> valueFiller) {
		// The validator is wrapped with the item's title for its messages, parsing uses an empty
		// parser, and no view action is given.
		super(messageRule(context, validator, item.getTitle()), requiredValidator, titleValidator, item, labelCreator, new EmptyParser<>(), null);
		this.valueResolver = valueResolver;
		this.valueFiller = valueFiller;
	}

	@Override
	protected Calendar readValue(SelectionView<Calendar> view) {
		return view.getValue();
	}

	@Override
	protected void subscribe(SelectionView<Calendar> view, EventPropagator<ValueGetter<? extends Calendar>> propagator) {
		// anything() lets every change event through, so each change the view reports reaches the
		// propagator.
		view.getOnChangeEventBus().registerListener(anything(), propagateConsumer(propagator));
	}

	/**
	 * Writes through the view returned by getView, so createWidget must already have run.
	 */
	@Override
	public void execute(Calendar value) {
		getView().execute(value);
	}

	@Override
	protected SelectionView<Calendar> createWidget(Context context) {
		SelectionView<Calendar> selectionView = new SelectionView<>(context);
		selectionView.setSelectedValueFiller(valueFiller);
		selectionView.setValueResolver(valueResolver);
		return selectionView;
	}

	/**
	 * Binds the toggle to the whole labeled view rather than to one inner widget.
	 */
	@Override
	protected Binding bindLabel(Toggleable toggleable) {
		return viewActionGroup(getLabeledView(), toggleable);
	}
}
