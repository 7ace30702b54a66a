/*
 * Launches the products-list screen for a product id. The id is handed to the superclass together
 * with a constant target screen and the given intent and extras factories.
 */
package eu.pelravex.vas.productlist;

import app.collect.Factory;
import eu.pelravex.vas.intent.DirectActionCreator;
import eu.pelravex.vas.intent.IntentFactory;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.functional.ConstantValue;
import eu.pelravex.vas.navigation.ActivityScreen;

public class ProductListPresenter extends DirectActionCreator<Long> implements
		ProductIdListener {

	public ProductListPresenter(IntentFactory intentFactory,
			Factory<? extends IntentWriter, ? super Long> extraFillerFactory) {
		super(intentFactory, extraFillerFactory, new ConstantValue<>(
				ActivityScreen.PRODUCTS_LIST));
	}

	@Override
	public void onProductIdChanged(long productId) {
		// Each id change triggers a launch; no check is made for a repeated id.
		launch(productId);
	}
}
