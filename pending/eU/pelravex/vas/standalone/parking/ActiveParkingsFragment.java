/*
 * Shows the stored "PARKING" local items as a list, loading them through a sorted loader and
 * binding each row of the parking_list_item layout through one combined chain of view actions. The
 * chain fills the label, the dates, the status, the price and the operator, and marks some rows as
 * screen-reader focusable. It also adds a reminder spinner. Picking a different reminder in the
 * spinner saves it through ParkingReminders and then starts the reminder flow for that item.
 */
package eu.pelravex.vas.standalone.parking;

import selection.ConsumerActions;
import selection.SpinnerSelection;

import app.collect.Converter;
import app.collections3.CollectionFunctions;
import com.dorrebex.android.toolkit.predicates.Filter;
import app.events.filter.Predicates;
import app.res.AttrIds;
import app.res.DrawableIds;
import app.res.StringIds;
import app.res.StringIds2;
import app.text10.TextBinders;
import app.tickets.ActionBuilders;
import app.tickets.TicketPresenters;
import app.view2.ActionFactory;
import app.view2.ValueConsumer;
import viewactions.ValueConsumers;

import adapter2.ViewActionCreatorFactory;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider;
import com.dorrebex.android.toolkit.adapters.SingleAdapterViewsProvider;
import com.dorrebex.android.toolkit.view.MultiViewActionCreator;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.impl.localitems.LocalItemsStorage;
import eu.pelravex.vas.localitems.LocalItemsListFragment;
import eu.pelravex.vas.localitems.LocalItemsLoaders;
import eu.pelravex.vas.matchers.Mappers;
import eu.pelravex.vas.money.Amount;
import eu.pelravex.vas.money.MoneyFormats;
import eu.pelravex.vas.notificationbase.ParkingProcess;
import eu.pelravex.vas.order4.FixedPriceHelper;
import eu.pelravex.vas.property.PropertyFunctions;
import eu.pelravex.vas.query.ServiceRequest;
import eu.pelravex.vas.util.ObjectUtils;
import eu.pelravex.vas.util.ResourceUtils;

import java.util.List;

import common.LabelValue;

import errors.ErrorDisplayer;

public class ActiveParkingsFragment extends LocalItemsListFragment {
	/**
	 * Each focus helper checks for null, so a row layout without that child is left unchanged.
	 */
	private static void makeHeaderFocusable(View convertView) {
		View registrationNumberView = convertView.findViewById(StringIds.registration_number);
		if (registrationNumberView != null) {
			ViewCompat.setScreenReaderFocusable(registrationNumberView, true);
		}
	}

	private static void makeFooterFocusable(View convertView) {
		View parkingUntilView = convertView.findViewById(StringIds.parking_until);
		if (parkingUntilView != null) {
			ViewCompat.setScreenReaderFocusable(parkingUntilView, true);
		}
	}

	private static void makeTitleFocusable(View convertView) {
		View titleView = convertView.findViewById(StringIds.title);
		if (titleView != null) {
			ViewCompat.setScreenReaderFocusable(titleView, true);
		}
	}

	@Override
	public String getTitle() {
		return ParkingModule.ParkingMenuItem.ACTIVE_PARKINGS.getKey();
	}

	@Override
	public int getEmptyLayoutId() {
		return StringIds2.empty_list;
	}

	@Override
	protected int getTitleResId() {
		return StringIds2.active_parkings_title;
	}

	/**
	 * Actions run in the order they are added, so each focus helper follows the view it belongs
	 * to.
	 */
	@Override
	protected AdapterViewsProvider<LocalItem> getAdapterViewsProvider() {
		MultiViewActionCreator.Builder<LocalItem, View> builder = new MultiViewActionCreator.Builder<>();
		builder.add(ActionBuilders.buildActions(ParkingFormatsKt.createLabel(getContext(), getLabelContext()), ParkingFormatsKt.registrationAndZoneLabel(),
				Functions.nullSource(), Functions.constant(ResourceUtils.getDrawableFromTheme(AttrIds.parking_icon, getContext()))).build());
		builder.add(ActionFactory.forView(convertView -> makeHeaderFocusable(convertView)));
		builder.add(TextBinders.viewFor(StringIds.valid_from,
				TicketPresenters.dateOf(LocalItem::getValidFrom, getContext())));
		builder.add(ActionFactory.forView(convertView -> makeFooterFocusable(convertView)));
		// Shows status_matched when the item matches any order-event predicate or lacks the
		// fixed-price key, and shows status_unmatched otherwise.
		builder.add(TextBinders.viewFor(StringIds.status,
				Functions.ifThenElse(Predicates.toOrPredicate(ParkingFilters.getOrderEvents()).addPredicate(Predicates.notPredicate(FixedPriceHelper.fixedPriceKey())),
						getResourceText(StringIds2.status_matched),
						getResourceText(StringIds2.status_unmatched))));
		// A missing max_price property is formatted as a zero amount rather than left blank.
		builder.add(TextBinders.viewFor(StringIds.max_price, Functions.amountOrZero(PropertyFunctions.valueOf("max_price", Amount.class)).andThen(MoneyFormats.currencyCodeFormatter())));
		builder.add(ActionFactory.forView(convertView -> makeTitleFocusable(convertView)));
		builder.add(TextBinders.viewFor(StringIds.operator, PropertyFunctions.valueOf("operator", CharSequence.class)));
		builder.add(ParkingViewActionsKt.createOtherActionCreator(Functions.optionOf(), getActionContext()));
		builder.add(ParkingViewActionsKt.createActionCreator(Functions.optionOf(), getActionContext()));
		builder.add(createSummaryView());
		return new SingleAdapterViewsProvider<>(
				DrawableIds.parking_list_item, builder.build());
	}

	/**
	 * Builds the reminder part of a row: the reminder_menu_desc2 spinner plus the ongoing-order
	 * description. The description is shown or hidden with the same predicate as the status text.
	 */
	private ViewActionCreator<? super LocalItem, ? super View> createSummaryView() {
		// One ParkingReminders instance serves both the preselection lookup and the save path.
		final ParkingReminders reminders = new ParkingReminders(getContext(), getReminderStorage());
		final List<ParkingReminders.ReminderOption> options = reminders.getOptions();
		ValueAction optionOnClick = ConsumerActions.mapped(createSelectionAction(reminders), ObjectUtils.castClass(LabelValue.class));

		// Spinner showing reminder names, preselected with the stored reminder of the item
		ViewActionCreator spinnerCU = ActionFactory.combine(ViewActionCreatorFactory.spinnerActionCreator(Mappers.namedMapper(Functions.secondSelector())),
				ActionFactory.selectingPosition(SpinnerSelection::new, new Converter<List<? extends LabelValue<LocalItem, ParkingReminders.ReminderOption>>, Integer>() {
			@Override
			public Integer convert(List<? extends LabelValue<LocalItem, ParkingReminders.ReminderOption>> from) {
				// zipWithEach pairs the row's item with every option, so the first pair carries
				// the same item as the rest; an empty option list would make get(0) fail.
				LocalItem localItem = from.get(0).a;
				// With no stored reminder, the spinner starts at position 0.
				return reminders.loadReminderPosition(localItem.getNumericId()).getOrDefault(0);
			}
		}));
		ViewActionCreator spinnerCU1 = ActionFactory.forChild(StringIds.reminder_menu_desc2,
				ActionFactory.onItemSelected(spinnerCU, optionOnClick),
				CollectionFunctions.zipWithEach(Functions.constant(options)));

		Filter isFinished = Predicates.toOrPredicate(ParkingFilters.getOrderEvents())
				.addPredicate(Predicates.notPredicate(FixedPriceHelper.fixedPriceKey()));

		// showIf and hideIf use complementary predicates, so the description is visible exactly
		// when isFinished holds.
		return ActionFactory.combine(ActionFactory.showIf(StringIds.data_description_ongoing_order, isFinished),
				ActionFactory.hideIf(StringIds.data_description_ongoing_order, Predicates.notPredicate(isFinished)),
				spinnerCU1);
	}

	/**
	 * Turns a spinner selection into a reminder change; selections that repeat the stored value do
	 * nothing.
	 */
	private ValueConsumer<LabelValue<LocalItem, ParkingReminders.ReminderOption>> createSelectionAction(final ParkingReminders reminders) {
		ValueAction<LocalItem> nopAction = new ParkingProcess(getContext()).createReminderFlow(ErrorDisplayer.none());
		final ValueAction<ParkingReminders.ReminderRequest> saveReminderAction = reminders.createReminderSink();
		return ValueConsumers.toConsumer(new ValueAction<LabelValue<LocalItem, ParkingReminders.ReminderOption>>() {
			@Override
			public void execute(LabelValue<LocalItem, ParkingReminders.ReminderOption> event) {
				LocalItem item = event.a;
				long orderId = item.getNumericId();
				// With no stored reminder, the old value counts as 0.
				int oldPosition = reminders.loadReminder(orderId).orElse(0);
				ParkingReminders.ReminderOption newReminder = event.b;
				int newPosition = newReminder.getValue();
				// Suppose the stored value is 2. Picking an option whose value is 2 does nothing.
				// Picking 3 saves ReminderRequest(3, orderId) and only then runs the reminder flow
				// for the item.
				if (oldPosition != newPosition) {
					ParkingReminders.ReminderRequest order = new ParkingReminders.ReminderRequest(newPosition, orderId);
					saveReminderAction.execute(order);
					nopAction.execute(item);
				}
			}
		});
	}

	@Override
	protected ServiceRequest<List<LocalItem>, LocalItemsStorage> getStorageSource() {
		return LocalItemsLoaders.createSortedItemsLoader("PARKING");
	}

}
