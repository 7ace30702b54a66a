/*
 * Formats a postal location with the default AddressFormatter. If the dispatch filter rejects the
 * location, it writes the text into the provided edit text and reports where the most important
 * placeholder sits. Locations the dispatch filter accepts go to the fallback consumer instead.
 */
package taxi;

import android.widget.EditText;

import app.events.filter.Predicates;
import app.text10.TemplateFormatter;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventFilter;

import eu.pelravex.vas.address.AddressPart;
import eu.pelravex.vas.location3.PostalLocation;

import kotlin.jvm.functions.Function0;

import java.util.Collections;
import java.util.List;

public class TaxiAddressWatcher implements ValueAction<PostalLocation> {
	private final Function0<EditText> editTextProvider;
	private final ValueAction<Integer> positionConsumer;
	private final AddressFormatter<PostalLocation, PostalLocation> defaultAddressFormatter = AddressFormatter.createDefault();
	private final ValueAction<PostalLocation> fallbackConsumer;
	/**
	 * Negates the dispatch filter, so the text branch runs only for locations that filter rejects.
	 */
	private EventFilter<PostalLocation> statusEvents = Predicates.notPredicate(TaxiStatusFilters.anyEvent());

	public TaxiAddressWatcher(Function0<EditText> editTextProvider, ValueAction<Integer> positionConsumer, ValueAction<PostalLocation> fallbackConsumer) {
		this.editTextProvider = editTextProvider;
		this.positionConsumer = positionConsumer;
		this.fallbackConsumer = fallbackConsumer;
	}

	@Override
	public void execute(PostalLocation location) {
		final TemplateFormatter.FormattedTemplate<AddressPart> formattedTemplate = defaultAddressFormatter.convert(location);
		if (statusEvents.accepts(location)) {
			// Report the position of the most important placeholder in the written text
			final List<AddressPart> parts = formattedTemplate.getPlaceholders();
			// Sorts the placeholder list in place by importance. get(0) on the next line needs at
			// least one placeholder, and an empty list throws.
			Collections.sort(parts, AddressPart.importanceComparator());
			final int position = formattedTemplate.indexOf(parts.get(0));

			editTextProvider.invoke().setText(formattedTemplate.getText());
			// A negative index means the placeholder does not appear in the written text. In that
			// case no position is reported, although the text has already been set.
			if (position >= 0) {
				positionConsumer.execute(position);
			}

		} else {
			fallbackConsumer.execute(location);
		}

	}
}
