/*
 * Base activity for variant parameter screens whose item type combines parceling, naming,
 * quantity, flags and amount. For each variant it creates the parameters fragment and passes it an
 * attempt policy that the concrete subclass supplies.
 */
package eu.pelravex.vas.productoptions;

import app.productparams.BaseVariantParamsActivity;
import app.dorrerex.QuantityParamsSink;

import android.os.Parcelable;

import com.dorrebex.android.toolkit.model.Named;

import eu.pelravex.vas.amount.HasFlags;
import eu.pelravex.vas.amount.NamedItem;
import eu.pelravex.vas.amount2.QuantityHolder;
import eu.pelravex.vas.amount2.QuantityProvider;
import eu.pelravex.vas.fraudcase.AttemptPolicy;
import eu.pelravex.vas.impl.product.options.VariantedProductParamsFragment;
import eu.pelravex.vas.money.HasAmount;

public abstract class ProductOptionsBase<T extends Parcelable & Named & NamedItem & QuantityProvider
        & QuantityHolder & HasFlags & HasAmount> extends BaseVariantParamsActivity<T> implements QuantityParamsSink {
    /**
     * Called once per fragment creation, with the same variant that the fragment receives.
     */
    protected abstract AttemptPolicy createAttemptPolicy(T option);

    @Override
    protected VariantedProductParamsFragment<T> createParamsFragment(T variant) {
        return VariantedProductParamsFragment.<T> newInstance(variant, createAttemptPolicy(variant));
    }
}
