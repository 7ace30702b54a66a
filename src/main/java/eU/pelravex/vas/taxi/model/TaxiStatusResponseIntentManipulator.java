/*
 * Carries a TaxiStatusResponse as a parcelable extra under one fixed key. It is written into
 * intents and read back from intents or bundles as an Optional.
 */
package eu.pelravex.vas.taxi.model;

import android.content.Intent;
import android.os.Bundle;

import app.collect.Converter;

import eu.pelravex.vas.extras.ParcelableExtra;
import eu.pelravex.vas.functional.Optional;

public class TaxiStatusResponseIntentManipulator extends ParcelableExtra<TaxiStatusResponse> {

    /**
     * An empty Optional is stored as a null extra.
     */
    public TaxiStatusResponseIntentManipulator(Optional<TaxiStatusResponse> response) {
        this(response.orElseNull());
    }

    public TaxiStatusResponseIntentManipulator(TaxiStatusResponse data) {
        super(data, "TaxiStatusResponseIntentManipulator.ARG_TAXI_RESPONSE_STATUS");
    }
    /**
     * Exposes fromIntent as a Converter through a method reference.
     */
    public static Converter<Intent, Optional<TaxiStatusResponse>> intentMapper() {
        return TaxiStatusResponseIntentManipulator::fromIntent;
    }

    /**
     * A missing extra gives an empty Optional. The key must match the one the constructor uses.
     */
    public static Optional<TaxiStatusResponse> fromIntent(Intent i) {
        return Optional.ofNullable((TaxiStatusResponse) getParcelableExtra(i, "TaxiStatusResponseIntentManipulator.ARG_TAXI_RESPONSE_STATUS"));
    }

    public static Optional<TaxiStatusResponse> fromBundle(Bundle extra) {
        return Optional.ofNullable((TaxiStatusResponse) getParcelable(extra, "TaxiStatusResponseIntentManipulator.ARG_TAXI_RESPONSE_STATUS"));
    }
}
