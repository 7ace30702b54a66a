/*
 * Base screen for a product variant's parameters. It reads the product from the launching intent,
 * asks the subclass to build a fragment for it, and adds that fragment under the tag
 * getVariantFragment looks up. The title is the variant-parameters message when that text is
 * present, otherwise the product's name.
 */
package app.productparams;

import app.android.resource.MessageIds;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dorrebex.android.toolkit.model.Named;

import eu.pelravex.vas.actions.BaseNavigationActivity;
import eu.pelravex.vas.productoptions.Toggleable;

import ui.product.ProductIntentHelper;

import text.EditableTexts;

public abstract class BaseVariantParamsActivity<T extends Parcelable & Named> extends BaseNavigationActivity implements Toggleable {

    private String variantTitle;

    @SuppressWarnings("unchecked")
    protected <F extends Fragment> F getVariantFragment() {
        // The cast is unchecked. A caller expecting a different type than the fragment added in
        // addFragments gets a ClassCastException where the result is used.
        return (F) findFragment("BaseProductParamsActivity.VARIANT_PARAMS_TAG");
    }

    protected T getParams() {
        return ProductIntentHelper.getProduct(getIntent());
    }

    protected abstract Fragment createParamsFragment(T t);

    @Override
    protected void addFragments(FragmentTransaction fragmentTransaction) {
        addFragment(fragmentTransaction, createParamsFragment(getParams()), "BaseProductParamsActivity.VARIANT_PARAMS_TAG");
    }

    @Override
    public boolean isEnabled() {
        return EditableTexts.hasText(variantTitle);
    }

    @Override
    protected CharSequence getTitleText() {
        // variantTitle is set only here, so isEnabled depends on getTitleText having run first.
        variantTitle = getMessage(MessageIds.variantParamsTitle);
        return isEnabled() ?
                variantTitle :
                ((Named) getParams()).getName();
    }
}
