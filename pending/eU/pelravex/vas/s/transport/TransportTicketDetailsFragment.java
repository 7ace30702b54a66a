/*
 * Shows one transport ticket item. The name is set straight from the item. Everything else is one
 * composite view action over a list of the item's properties, made by copyProperties: a
 * description text, a phone button and a list of ticket rows. The phone click action is picked by
 * a Match on the phone string: empty text shows a message dialog, a number that can be called
 * starts a call, and any other case shows a dialog with the formatted number.
 */
package eu.pelravex.vas.s.transport;

import app.text10.TextBinders;
import app.collect.Converter;
import app.events.filter.Predicates;
import listfilter.ListFilters;
import res.Ids;
import res.Layouts;
import res.Strings;
import view.creator.SectionFactory;
import view.creator.ViewCreatorPair;
import app.view2.ActionFactory;
import viewactions.IterableActions;
import app.view2.ModelViewBinder;
import app.view2.ViewAdders;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.Match;
import com.dorrebex.android.toolkit.view.InflatingViewCreator;
import com.dorrebex.android.toolkit.view.MultiViewActionCreator;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.action2.MatchActions;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.fragment.ScreenInitializer;
import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.localitems.LocalItemFragment;
import eu.pelravex.vas.matchers.Mappers;
import eu.pelravex.vas.phone.PhoneChecks;
import eu.pelravex.vas.phone.PhoneFormats;
import eu.pelravex.vas.property.Property2;
import eu.pelravex.vas.property.PropertyCells;
import eu.pelravex.vas.property.PropertyFunctions;
import eu.pelravex.vas.query.SectionMapper;

import java.util.List;

public class TransportTicketDetailsFragment extends LocalItemFragment {
	public static Fragment createFragment(LocalItem item) {
		return withItemArg(item, new TransportTicketDetailsFragment());
	}

	@Override
	public String getScreenName() {
		return TransportActivityMapping.TransportScreen.TRANSPORT_TICKET_DETAILS.getKey();
	}

	@Override
	protected int getLayoutId2() {
		return Layouts.transport_ticket_details;
	}

	@Override
	protected void onItemReady(ScreenInitializer initializer, Bundle savedInstanceState, LocalItem item) {
		initializer.addTextFill(Ids.item_name, item.getName());
		// The fill action runs against the whole item; the mapping inside buildFillAction turns it
		// into properties.
		initializer.addFill(buildFillAction(), item);
	}

	private ViewActionCreator<? super LocalItem, ? super View> buildFillAction() {
		MultiViewActionCreator.Builder<List<Property2<?>>, View> actionBuilder = new MultiViewActionCreator.Builder<>();
		addFields(actionBuilder);
		addTicketsList(actionBuilder);
		// The builder works on a List of Property2 values. ActionFactory.map converts the
		// LocalItem into that list with copyProperties first.
		return ActionFactory.map(actionBuilder.build(), PropertyFunctions.copyProperties());
	}

	private void addFields(MultiViewActionCreator.Builder<List<Property2<?>>, View> actionBuilder) {
		addDescriptionField(actionBuilder);
		addPhoneField(actionBuilder);
	}

	private void addDescriptionField(MultiViewActionCreator.Builder<List<Property2<?>>, View> actionBuilder) {
		// Binds the String property keyed "control_description" to the description text view.
		bindViewAction(actionBuilder, "control_description", String.class, TextBinders.charSequenceView(Ids.description));
	}

	private void addPhoneField(MultiViewActionCreator.Builder<List<Property2<?>>, View> actionBuilder) {
		Match<String> match = new Match<>();
		// The variable named knownPhoneNumber shows the empty-number message and is paired with
		// the empty-text predicate below.
		ValueAction<String> knownPhoneNumber = createMessageDialog(Strings.phone_dialog_title, constantText(Strings.phone_empty_message));
		ValueAction<String> unknownPhoneNumber = createMessageDialog(Strings.phone_dialog_title, formatText(Strings.phone_number_message, PhoneFormats.phoneNumberFactory()));
		EventFilter<String> phoneCallAvailable = PhoneChecks.phoneCallAvailabilityCheck(getContext());
		// Empty text is registered before the call check, and the dialog with the formatted number
		// is the default for numbers that cannot be called.
		match.when(Predicates.isEmptyText()).then(knownPhoneNumber);
		match.when(phoneCallAvailable).then(getActions().getPhoneActions().call());
		match.setDefault(unknownPhoneNumber);
		bindViewAction(actionBuilder, "control_phone", String.class, ActionFactory.onClick(Ids.phone, MatchActions.fromMatch(match)));
	}

	private ValueAction<String> createMessageDialog(int title, Converter<? super String, ? extends String> message) {
		return messageDialog().withTitle(title).withMessage(message);
	}

	private void addTicketsList(MultiViewActionCreator.Builder<List<Property2<?>>, View> actionBuilder) {
		// Each ticket row is inflated from ticket_item and added to tickets_container through the
		// section built below.
		InflatingViewCreator ticketView = new InflatingViewCreator<>(Layouts.ticket_item);
		ModelViewBinder tickets = ViewAdders.addSimple(findViewGroup(Ids.tickets_container));
		ValueAction ticketAction = IterableActions.forIterable(SectionFactory.createSection(new ViewCreatorPair<>(ticketView, createItemViewAction(Object.class, Functions.stringify())), tickets, SectionMapper.identity(), getContext()));
		// The property list is filtered with a class predicate on String and Number before the
		// rows are bound.
		PropertyCells.addListCell(actionBuilder, ListFilters.filterList(Predicates.classesMatch(String.class, Number.class)), ActionFactory.fromAction(ticketAction));
	}

	private <T> ViewActionCreator<? super Property2<?>, ? super View> createItemViewAction(Class<T> from, Converter<? super T, ? extends CharSequence> mapper) {
		// Value text comes from casting the property value to `from` and then applying the mapper;
		// key text comes from keyMapper. With Object.class as `from`, every value passes the cast
		// and is stringified.
		return ActionFactory.combine(TextBinders.viewFor(Ids.property_value, Functions.wrap(PropertyFunctions.castTo(from)).andThen(mapper)), TextBinders.viewFor(Ids.property_key, Mappers.keyMapper()));
	}
}
