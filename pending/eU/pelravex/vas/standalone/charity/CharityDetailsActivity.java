/*
 * Charity details screen: supplies a CharityDetailsFragment for the given product id to the store
 * details activity.
 */
package eu.pelravex.vas.standalone.charity;

import android.support.v4.app.Fragment;

import eu.pelravex.vas.impl.product.details.StoreProductDetailsActivity;

public class CharityDetailsActivity extends StoreProductDetailsActivity {
	@Override
	protected Fragment newDetailsFragment(long product_id) {
		return CharityDetailsFragment.newInstance(product_id);
	}
}
