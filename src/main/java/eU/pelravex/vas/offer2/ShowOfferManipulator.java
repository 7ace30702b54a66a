/*
 * Stores a ShowOfferAction as a parcelable intent extra and reads it back. Writing and reading use
 * the same key string, so the two must stay identical.
 */
package eu.pelravex.vas.offer2;

import android.content.Intent;

import eu.pelravex.vas.extras.ParcelableExtra;

public class ShowOfferManipulator extends ParcelableExtra<ShowOfferAction> {

    public ShowOfferManipulator(ShowOfferAction showOfferAction) {
        super(showOfferAction, "OfferCategoriesManipulator.Key");
    }

    public static ShowOfferAction fromIntent(Intent intent) {
        return (ShowOfferAction) getParcelableExtra(intent, "OfferCategoriesManipulator.Key");
    }
}
