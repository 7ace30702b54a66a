/*
 * Combines a catalogue product with one cart entry so a single object can serve as an order line,
 * a priced and labelled item, and a quantity holder. The quantity is read from and written to the
 * cart entry, and getLimit returns the entry's id. Every other getter forwards to the wrapped
 * Product, so the cart view changes whenever that product changes.
 */
package eu.pelravex.vas.products;

import com.dorrebex.android.toolkit.model.WithDescription;

import eu.pelravex.vas.amount.Flags;
import eu.pelravex.vas.amount.VariantDescriptor;
import eu.pelravex.vas.amount2.QuantityConfig;
import eu.pelravex.vas.amount2.Unit;
import eu.pelravex.vas.amount2.UnitHolder;
import eu.pelravex.vas.availability.LabelledItems;
import eu.pelravex.vas.availability.Priced;
import eu.pelravex.vas.availability.StatusHolder;
import eu.pelravex.vas.availability.SelectableItem;
import eu.pelravex.vas.fraudcase.AttemptPolicy;
import eu.pelravex.vas.impl.cart.CartEntryList;
import eu.pelravex.vas.matchers.HasLabel;
import eu.pelravex.vas.order2.OrderProductContract;
import eu.pelravex.vas.order2.OrderStage;
import eu.pelravex.vas.property.Property2;
import eu.pelravex.vas.property.PropertySource;
import ui.product.HasAmount;
import ui.product.HasTimestamp;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class CartProductItem implements OrderProductContract, HasAmount, StatusHolder, HasLabel, Priced, WithDescription, LabelledItems,
		VariantDescriptor, UnitHolder, PropertySource, HasTimestamp {

	/**
	 * Source of every catalogue value: id, name, prices, unit, status, flags, labels and
	 * properties.
	 */
	private final Product product;
    /**
     * Source of the per-cart state: the quantity, and the entry id exposed through getLimit.
     */
    private final CartEntryList.CartEntry cartItem;

    public CartProductItem(Product product, CartEntryList.CartEntry cartItem) {
        this.product = product;
        this.cartItem = cartItem;
    }

    @Override
	public boolean isSelected() {
		return product.isSelected();
	}

    @Override
	public Long getLimit() {
		// Returns the cart entry's id, not a value taken from the product.
		return cartItem.getEntryId();
	}

	@Override
	public String getLabel3() {
		// Reaches the product's unit through getUnit, so it throws NullPointerException when the
		// product has no unit.
		return getUnit().getName();
	}

    @Override
    public BigDecimal getAmount() {
        // Product.getAmount returns its oldPrice field, while getValue3 below returns its price
        // field.
        return product.getAmount();
    }

    @Override
    public AttemptPolicy getPaymentOrder() {
        // Goes through the product's flags, so it throws NullPointerException when the product
        // carries no order settings.
        return product.getFlags().getPaymentOrder();
    }

	@Override
	public Flags getFlags() {
		return product.getFlags();
	}

	@Override
	public OrderStage getOrderStage() {
		return product.getOrderStage();
	}

	@Override
	public void setQuantity(BigDecimal quantity) {
		// Changes only the cart entry, so the same Product can appear in other carts with
		// different quantities.
		cartItem.setQuantity(quantity);
	}

	@Override
	public BigDecimal getValue3() {
		return product.getValue3();
	}

    public Product getProduct() {
        return product;
    }

    @Override
    public long getTimestamp() {
        // The timestamp is the product id taken from getId, not a time value.
        return getId();
    }

	@Override
	public QuantityConfig getConfig() {
		return product.getConfig();
	}

	@Override
	public Unit getUnit() {
		return product.getUnit();
	}

	@Override
	public String getDescription() {
		return product.getDescription();
	}

	@Override
	public long getId() {
		return product.getId();
	}

	@Override
	public String getName() {
		return product.getName();
	}

	@Override
	public Map<String, Object> getParameters() {
		// Product's own implementation returns null here, so callers must cope with a null map.
		return product.getParameters();
	}

	@Override
	public BigDecimal getQuantity() {
		// Read from the cart entry, which makes it the counterpart of setQuantity.
		return cartItem.getQuantity();
	}

	@Override
	public SelectableItem getStatus() {
		return product.getStatus();
	}

	@Override
	public Long getLinkedId() {
		// Product's own implementation returns null.
		return product.getLinkedId();
	}

	@Override
	public List<String> getLabels() {
        return product.getLabels();
	}

	@Override
	public List<? extends Property2<?>> getProperties() {
        return product.getProperties();
	}

	@Override
	public BigDecimal getPrice() {
		return product.getPrice();
	}

	@Override
	public String getLabel4() {
		return product.getLabel4();
	}
}
