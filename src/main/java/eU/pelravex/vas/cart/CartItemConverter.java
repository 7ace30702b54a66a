/*
 * Stateless DocketFactory used through the shared INSTANCE. New entries become ProductPurchase
 * objects from a ParamEntity, changed entries become CartEntryData from an OrderItem, and
 * createDocket joins both lists into one CartUpdateData.
 */
package eu.pelravex.vas.cart;

import app.cart2.DocketFactory;
import eu.pelravex.vas.amount.ParamEntity;
import eu.pelravex.vas.order2.OrderItem;
import eu.pelravex.vas.purchase.ProductPurchase;

import java.math.BigDecimal;
import java.util.List;

class CartItemConverter implements DocketFactory<CartUpdateData, ProductPurchase, CartUpdateData.CartEntryData> {

	static final CartItemConverter INSTANCE = new CartItemConverter();

	@Override
	public ProductPurchase createAddedEntry(final ParamEntity entry, final BigDecimal quantity) {
		return new ProductPurchase(entry.getId(), quantity, entry.getLinkedId(), entry.getParameters());
	}

	@Override
	public CartUpdateData.CartEntryData createUpdatedEntry(final OrderItem entry, final BigDecimal quantity) {
		// The entry's limit, narrowed with longValue, is passed as the first CartEntryData
		// argument, and the new quantity comes second.
		return new CartUpdateData.CartEntryData(entry.getLimit().longValue(), quantity, entry.getParameters(), entry.getLinkedId());
	}

	@Override
	public CartUpdateData createDocket(final List<ProductPurchase> added, final List<CartUpdateData.CartEntryData> updated) {
		// CartUpdateData takes the updated list first and the added list second, which is the
		// reverse of this method's parameter order.
		return new CartUpdateData(updated, added);
	}

}
