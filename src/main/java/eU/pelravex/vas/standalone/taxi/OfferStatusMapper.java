/*
 * Converts an input value into an optional PostalLocation. offerSource turns the input into an
 * optional FullLocation, and an empty result gives an empty output. When a location is present,
 * its title, building number, town and coordinates are copied into a PostalLocation, and the last
 * field records whether statusMapper accepts the same input.
 */
package eu.pelravex.vas.standalone.taxi;

import com.dorrebex.android.logic.event.EventFilter;

import app.collect.Converter;

import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.location3.FullLocation;
import eu.pelravex.vas.location3.PostalLocation;

class OfferStatusMapper<L> implements Converter<L, Optional<PostalLocation>> {
    private final Converter<? super L, ? extends Optional<FullLocation>> offerSource;
    private final EventFilter<? super L> statusMapper;

    public OfferStatusMapper(Converter<? super L, ? extends Optional<FullLocation>> offerSource,
                             EventFilter<? super L> statusMapper) {
        this.offerSource = offerSource;
        this.statusMapper = statusMapper;
    }

    private PostalLocation buildOffer(L status, FullLocation fullLocation) {
        return new PostalLocation(
                fullLocation.getTitle(),
                fullLocation.getBuildingNo(),
                fullLocation.getTown(),
                fullLocation.getCoordinates(),
                statusMapper.accepts(status));
    }

    @Override
    public Optional<PostalLocation> convert(L value) {
        // The same input is used twice: once for the location lookup and once for the filter check
        // inside buildOffer.
        return offerSource.convert(value).map(fullLocation -> buildOffer(value, fullLocation));
    }
}
