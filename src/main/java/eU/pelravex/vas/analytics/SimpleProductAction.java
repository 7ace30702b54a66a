/*
 * Product action recorded on a tracking hit: the action type and optional transaction id are fixed
 * at construction, and the checkout index and product id are set afterwards. Within this class,
 * only toString reads the fields back.
 */
package eu.pelravex.vas.analytics;

/**
 * The basic / sample product action.
 */
public class SimpleProductAction implements ProductAction {

	private final ProductActionType action;
	private final String transactionId;
	private Integer checkoutIndex;

	/**
	 * Stays null until setProductId is called.
	 */
	private Long productId;

	public SimpleProductAction(ProductActionType action) {
		// Leaves the transaction id null.
		this(action, null);
	}

	public SimpleProductAction(ProductActionType action, String transactionId) {
		this.action = action;
		this.transactionId = transactionId;
	}

	public SimpleProductAction setCheckoutIndex(int checkoutIndex) {
		// Boxed into an Integer field that stays null until this is called.
		this.checkoutIndex = checkoutIndex;
		return this;
	}

	@Override
	public void setProductId(Long productId) {
		this.productId = productId;
	}

	@Override
	public String toString() {
		return "SimpleProductAction{" +
				"action=" + action +
				", transactionId='" + transactionId + '\'' +
				", checkoutIndex=" + checkoutIndex +
				", productId=" + productId +
				'}';
	}
}
