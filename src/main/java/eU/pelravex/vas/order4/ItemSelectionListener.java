/*
 * Callback invoked with the chosen purchase; ItemOrFallbackListener treats null as no selection.
 */
package eu.pelravex.vas.order4;

import eu.pelravex.vas.purchase.ProductPurchase;

public interface ItemSelectionListener {

    void onItemSelected(ProductPurchase item);

}
