/*
 * Lets the user pick a favourite variant for a product and returns it through the activity result.
 * The favourites fragment is seeded with a NamedEntity copied from the initial product. The
 * default result is a cancel that carries the incoming params. A selection reported through
 * onResult replaces that default with RESULT_OK and closes the screen. A cancel from the fragment
 * changes nothing, so the default stays.
 */
package eu.pelravex.vas.impl.favourites;

import app.favourites.ProductIntentHandler;
import app.favourites.ProductResultHandler;
import app.productparams.BaseVariantParamsActivity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.dorrebex.android.toolkit.model.Named;

import eu.pelravex.vas.amount.NamedEntity;
import eu.pelravex.vas.amount.ParamEntity;
import eu.pelravex.vas.amount.ParamItem;
import eu.pelravex.vas.favourites.FavouritesFragment;

import java.util.Collections;

public class FavouriteProductParamsActivity<T extends ParamEntity & Parcelable & Named> extends BaseVariantParamsActivity<T> implements ProductResultHandler<ParamEntity> {

    @SuppressWarnings("unchecked")
    @Override
    protected Fragment createParamsFragment(T initialProduct) {
        // With no initial product, the fragment gets a placeholder entity with id 0, no name, no
        // linked id and an empty parameter map, instead of null.
        return FavouritesFragment.newInstance(initialProduct != null
                ? new NamedEntity(initialProduct.getId(), initialProduct.getName(), initialProduct.getLinkedId(), initialProduct.getParameters())
                : new NamedEntity(0L, null, null, Collections.emptyMap()));
    }

    @Override
    public void onResult(ParamEntity product) {
        // The chosen entity is wrapped in a ParamItem so the caller can unpack it with the same
        // ProductIntentHandler.
        setResult(Activity.RESULT_OK, ProductIntentHandler.wrapIntent(new ParamItem(product)));
        finish();
    }

    @Override
    public void onCancel(ParamEntity product) {
        // nothing to do
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        // Set after the base setup so that a back press returns RESULT_CANCELED together with the
        // params the screen was opened with; getParams() must be Parcelable here or the cast
        // throws.
        setResult(Activity.RESULT_CANCELED, ProductIntentHandler.wrapIntent((Parcelable) getParams()));
    }
}
