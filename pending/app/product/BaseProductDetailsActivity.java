/*
 * Base activity for product detail screens: while fragments are added, it reads a product id from
 * the launching intent and puts the subclass's fragment into the container under a fixed tag. The
 * title always comes from one string resource, and subclasses supply only createFragment.
 */
package app.product;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.android.resource.MessageIds;
import app.android.resource.WidgetIds;

import eu.pelravex.vas.actions.BaseNavigationActivity;
import eu.pelravex.vas.product.ProductIdIntentManipulator;

public abstract class BaseProductDetailsActivity extends BaseNavigationActivity {
    @Override
    protected final void addFragments(FragmentTransaction transaction) {
        super.addFragments(transaction);
        long productId = ProductIdIntentManipulator.getProductIdFromIntent(getIntent());
        // An id of 0 counts as absent, so the screen fails here before any fragment is built.
        if (productId == 0) {
            throw new IllegalArgumentException("Intent bundle must contain product id and type id!");
        }
        transaction.c(WidgetIds.fragmentContainer, createFragment(productId), "BaseProductDetailsFragment$FRAGMENT_TAG");
    }

    @Override
    protected CharSequence getTitleText() {
        return getString(MessageIds.screenTitle);
    }

    protected abstract Fragment createFragment(long productId);
}
