/*
 * Converts products into StatusItem values for ProductConverter. The products carry a name, an id,
 * a quantity, flags, an order stage, a status, an amount, parameters and a linked id. Each
 * StatusItem takes the status name and status code plus the product's config value. The context
 * function given to the base class ignores the product and returns paramSource.getParam(), so the
 * context depends only on paramSource, read again on each call.
 */
package app.products;

import com.dorrebex.android.toolkit.model.Named;

import eu.pelravex.vas.amount.HasFlags;
import eu.pelravex.vas.amount.HasLinkedId;
import eu.pelravex.vas.amount.Parametrized;
import eu.pelravex.vas.amount2.QuantityHolder;
import eu.pelravex.vas.availability.SelectableItem;
import eu.pelravex.vas.availability.StatusHolder;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.context.ParamSource;
import eu.pelravex.vas.matchers.Identifiable2;
import eu.pelravex.vas.money.HasAmount;
import eu.pelravex.vas.order2.HasOrderStage;
import eu.pelravex.vas.purchase.ProductConverter;

import status.StatusItem;

public class StatusMapper<P extends Named
        & Identifiable2
        & QuantityHolder
        & HasFlags
        & HasOrderStage
        & StatusHolder
        & HasAmount
        & Parametrized
        & HasLinkedId> extends ProductConverter<P> {
    public StatusMapper(ParamSource paramSource) {
        super(product -> createSource(paramSource, product));
    }

    private static LocationAwareContext createSource(ParamSource paramSource, Named product) {
        return paramSource.getParam();
    }

    @Override
    protected StatusItem createInfo(P product) {
        SelectableItem status = product.getStatus();
        return new StatusItem(status.getName(), status.getStatusCode(), product.getConfig().getValue());
    }
}
