/*
 * Converts an input into a formatted address template with street, building number and town. It
 * first maps the input to an address-bearing value, then picks a layout with a combined filter.
 * Inputs the filter accepts get the town in the street slot and no town. All other inputs get
 * title, building number and town, with ", " before the town. createDefault uses the dispatch
 * filter and an identity mapping, for values that carry all the address traits themselves.
 */
package taxi;

import static eu.pelravex.vas.address.AddressPart.BUILDING_NO;
import static eu.pelravex.vas.address.AddressPart.STREET;
import static eu.pelravex.vas.address.AddressPart.TOWN;

import app.collect.Converter;
import app.events.filter.OrPredicate;
import app.events.filter.Predicates;
import app.text10.TemplateFormatter;

import com.dorrebex.android.logic.event.EventFilter;

import eu.pelravex.vas.address.AddressPart;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.location3.HasBuildingNo;
import eu.pelravex.vas.location3.LocationMappers;
import eu.pelravex.vas.location3.Titled2;
import eu.pelravex.vas.location4.TownHolder;
import eu.pelravex.vas.matchers.EventFilters;
import eu.pelravex.vas.matchers.HasActivity;

public class AddressFormatter<T, A extends Titled2 & HasBuildingNo & TownHolder> implements Converter<T, TemplateFormatter.FormattedTemplate<AddressPart>> {

	/**
	 * The three placeholder keys are joined in the order street, building number, town with no
	 * separators. Spacing comes only from the suffix after STREET and the ", " prefix before TOWN.
	 */
	static final String ADDRESS_FORMAT = String.format("%s%s%s", AddressPart.STREET.key(), AddressPart.BUILDING_NO.key(), AddressPart.TOWN.key());

	private final Converter<? super T, ? extends A> vehicleMapper;
	private final EventFilter<T> filteredEvents;

	public AddressFormatter(EventFilter<? super T> onWindowEvents, Converter<? super T, ? extends A> vehicleMapper) {
		this.vehicleMapper = vehicleMapper;
		// OR-combines the two checks: an input is accepted if the window-event filter accepts it,
		// or if a text predicate on the street taken from the mapped value accepts it.
		this.filteredEvents = OrPredicate.<T> ofAny(onWindowEvents).addPredicate(Predicates.textMapped(Functions.wrap(vehicleMapper).andThen(LocationMappers.streetGetter())));
	}

	private TemplateFormatter<AddressPart> buildAddress(A vehicle) {
		// Shared base for both branches. It fills the building number and adds a space after the
		// street; convert then sets the street and town values.
		return TemplateFormatter.<AddressPart> create(ADDRESS_FORMAT).withValue(BUILDING_NO, vehicle.getBuildingNo()).withSuffix(STREET, " ");
	}

	public static <A extends Titled2 & TownHolder & HasBuildingNo & HasActivity> AddressFormatter<A, A> createDefault() {
		return new AddressFormatter<A, A>(EventFilters.<HasActivity> getDispatchFilter(), Functions.<A> identity());
	}

	public static <T, A extends Titled2 & TownHolder & HasBuildingNo> AddressFormatter<T, A> create(EventFilter<? super T> onWindowEvents,
			Converter<? super T, ? extends A> vehicleMapper) {
		return new AddressFormatter<>(onWindowEvents, vehicleMapper);
	}

	@Override
	public TemplateFormatter.FormattedTemplate<AddressPart> convert(T input) {
		final A vehicle = vehicleMapper.convert(input);
		final TemplateFormatter<AddressPart> builder = buildAddress(vehicle);

		if (filteredEvents.accepts(input)) {
			// Accepted inputs show the town in the street slot and leave the town slot empty
			return builder.withValue(STREET, vehicle.getTown()).withValue(TOWN, null).format();
		} else {
			return builder.withValue(STREET, vehicle.getTitle()).withValue(TOWN, vehicle.getTown()).withPrefix(TOWN, ", ").format();
		}
	}
}
