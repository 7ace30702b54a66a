/*
 * Holds a product code and quantity, both set only by the constructor and both allowed to be null,
 * with equals and hashCode over the two.
 */
package eu.pelravex.vas.analytics;

public class BasicProduct implements ProductIdentity {
	private String productCode;
	private Integer quantity;

	public BasicProduct(String productCode, Integer quantity) {
		this.productCode = productCode;
		this.quantity = quantity;
	}

	@Override
	public String getProductCode() {
		return productCode;
	}

	@Override
	public Integer getQuantity() {
		return quantity;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// The getClass check means a BasicProduct never equals a SimpleProduct, even with the same
		// code and quantity.
		if (o == null || getClass() != o.getClass()) return false;

		BasicProduct that = (BasicProduct) o;

		if (quantity != null ? !quantity.equals(that.quantity) : that.quantity != null) return false;
		return productCode != null ? productCode.equals(that.productCode) : that.productCode == null;

	}

	@Override
	public int hashCode() {
		// Example: quantity 2 and a null code give 2*31+0 = 62.
		int result = quantity != null ? quantity.hashCode() : 0;
		result = 31 * result + (productCode != null ? productCode.hashCode() : 0);
		return result;
	}
}
