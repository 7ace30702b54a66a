/*
 * Returns the chosen options to the calling activity instead of buying. writeQuantityParams sets
 * the linked id, quantity and parameters on the product, puts it into a result Intent with
 * RESULT_OK and finishes.
 */
package eu.pelravex.vas.impl.product.options;

import app.intent.callers.IntentUtils;

import intentextras.ProductIntents;

import android.content.Intent;
import android.os.Parcelable;

import com.dorrebex.android.toolkit.model.Named;

import eu.pelravex.vas.money.HasAmount;
import eu.pelravex.vas.order2.HasOrderStage;
import eu.pelravex.vas.amount.HasFlags;
import eu.pelravex.vas.amount.LinkedIdSetter;
import eu.pelravex.vas.amount.MutableParams;
import eu.pelravex.vas.amount.NamedItem;
import eu.pelravex.vas.amount2.QuantityHolder;
import eu.pelravex.vas.amount2.QuantitySetter;
import eu.pelravex.vas.amount2.QuantityProvider;
import eu.pelravex.vas.fraudcase.AttemptPolicy;
import eu.pelravex.vas.productoptions.ProductOptionsBase;

import java.math.BigDecimal;
import java.util.Map;

public class ProductParamsObtainingActivity<T extends
        Parcelable & Named & MutableParams & NamedItem & QuantityProvider & QuantityHolder & HasFlags & HasAmount & HasOrderStage>
        extends ProductOptionsBase<T> {
    @Override
    protected AttemptPolicy createPriceItem(T product) {
        // No attempt policy is supplied on this screen.
        return null;
    }

    @Override
    public void writeQuantityParams(Map<String, Object> params, Long id, BigDecimal amount) {
        T product = getProduct();
        Intent intent = new Intent();
        ((LinkedIdSetter) product).setLinkedId(id);
        ((QuantitySetter) product).setQuantity(amount);
        product.setParameters(params);
        ProductIntents.putProduct(intent, product);
        // The Intent goes through IntentUtils.withClassLoader before it becomes the result.
        setResult(RESULT_OK, IntentUtils.withClassLoader(intent));
        finish();
    }
}
