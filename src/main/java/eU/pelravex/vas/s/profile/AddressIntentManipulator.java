/*
 * Passes a ProductSelectionData between screens as a parcelable intent extra. The constructor and
 * getAddressFromIntent use the same literal key, so changing one without the other breaks the
 * lookup.
 */
package eu.pelravex.vas.s.profile;

import android.content.Intent;

import eu.pelravex.vas.extras.ParcelableExtra;

import app.products4.ProductSelectionData;

public class AddressIntentManipulator extends ParcelableExtra<ProductSelectionData> {
    public AddressIntentManipulator(ProductSelectionData address) {
        super(address, "VasUserProfileAddressIntentManipulator.Address");
    }

    public static ProductSelectionData getAddressFromIntent(Intent intent) {
        return (ProductSelectionData) intent.getParcelableExtra("VasUserProfileAddressIntentManipulator.Address");
    }
}
