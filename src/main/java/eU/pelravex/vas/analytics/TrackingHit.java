/*
 * Generic tracking hit that wraps a payload, such as an Event, Page or ScreenView in its
 * subclasses, with optional products, a custom metric, a non-interaction flag and a product
 * action. The constructor is package-private, so hits are created through the subclasses or from
 * code in this package. The products list is created lazily and stays null until the first
 * addProduct call.
 */
package eu.pelravex.vas.analytics;

import java.util.ArrayList;
import java.util.List;

public class TrackingHit<T> {

	private final T hit;
	private List<Product> products;
	private CustomMetric customMetric;
	private boolean nonInteraction;
	private ProductAction productAction;

	/**
	 * Package-private, so code outside this package must use a subclass such as EventHit.
	 */
	TrackingHit(T hit) {
		this.hit = hit;
	}

	public void setCustomMetric(CustomMetric customMetric) {
		this.customMetric = customMetric;
	}

	public void setProductAction(ProductAction productAction) {
		this.productAction = productAction;
	}

	public void addProduct(Product product) {
		// Creates the list on first use; later calls append in insertion order, with no check
		// against duplicates or null products.
		if (products == null) {
			products = new ArrayList<>();
		}
		products.add(product);
	}

	public void setNonInteraction(boolean nonInteraction) {
		this.nonInteraction = nonInteraction;
	}

	/**
	 * May be null: no action was set yet.
	 */
	public ProductAction getProductAction() {
		return productAction;
	}

	public T getHit() {
		return hit;
	}

	@Override
	public String toString() {
		// Uses the runtime class's simple name, so an event hit prints as "EventHit{hit=...", and
		// products prints as null when none were added.
		return getClass().getSimpleName() + "{" +
				"hit=" + hit +
				", products=" + products +
				", customMetric=" + customMetric +
				", nonInteraction=" + nonInteraction +
				", productAction=" + productAction +
				'}';
	}
}
