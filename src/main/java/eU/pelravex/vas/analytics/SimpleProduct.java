/*
 * Tracking product that builds on BasicProduct's code and quantity and adds category, brand,
 * variant, price, name and position through chained setters. It can be built from a numeric code
 * and BigDecimal quantity, from a code and Integer quantity, or from another ProductIdentity.
 * equals and hashCode first defer to BasicProduct and then include each added field.
 */
package eu.pelravex.vas.analytics;

import java.math.BigDecimal;

public class SimpleProduct extends BasicProduct implements Product {

	private String category;
	private String brand;
	private String variant;
	private BigDecimal price;
	private String name;
	/**
	 * A primitive int, so the position defaults to 0 and getPosition, although typed Integer,
	 * never returns null.
	 */
	private int position;

	public SimpleProduct(long code, BigDecimal quantity) {
		// The code becomes its decimal string, for example 42 becomes "42". intValue drops any
		// fraction, so 2.7 becomes 2, and a null quantity throws NullPointerException.
		super(String.valueOf(code), quantity.intValue());
	}

	public SimpleProduct(String productCode, Integer quantity) {
		super(productCode, quantity);
	}

	public SimpleProduct(ProductIdentity pr) {
		// Copies only the code and quantity, even when pr is a full Product; a null pr throws
		// NullPointerException.
		this(pr.getProductCode(), pr.getQuantity());
	}

	@Override
	public String getCategory() {
		return category;
	}

	public SimpleProduct setCategory(String category) {
		this.category = category;
		return this;
	}

	@Override
	public String getBrand() {
		return brand;
	}

	public SimpleProduct setBrand(String brand) {
		this.brand = brand;
		return this;
	}

	@Override
	public BigDecimal getPrice() {
		return price;
	}

	public SimpleProduct setPrice(BigDecimal price) {
		this.price = price;
		return this;
	}

	@Override
	public String getVariant() {
		return variant;
	}

	public SimpleProduct setVariant(String variant) {
		this.variant = variant;
		return this;
	}

	@Override
	public String getName() {
		return name;
	}

	public SimpleProduct setName(String name) {
		this.name = name;
		return this;
	}

	@Override
	public Integer getPosition() {
		return position;
	}

	public SimpleProduct setPosition(int position) {
		this.position = position;
		return this;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		// super.equals repeats the class check and compares the code and quantity before the
		// fields added here.
		if (!super.equals(o)) return false;

		SimpleProduct that = (SimpleProduct) o;

		if (position != that.position) return false;
		if (category != null ? !category.equals(that.category) : that.category != null) return false;
		if (brand != null ? !brand.equals(that.brand) : that.brand != null) return false;
		if (variant != null ? !variant.equals(that.variant) : that.variant != null) return false;
		// BigDecimal.equals also compares scale, so prices of 1.0 and 1.00 make two products
		// unequal.
		if (price != null ? !price.equals(that.price) : that.price != null) return false;
		return name != null ? name.equals(that.name) : that.name == null;

	}

	@Override
	public int hashCode() {
		// Starts from the code-and-quantity hash and folds each added field with multiplier 31,
		// ending with the raw position.
		int result = super.hashCode();
		result = 31 * result + (category != null ? category.hashCode() : 0);
		result = 31 * result + (brand != null ? brand.hashCode() : 0);
		result = 31 * result + (variant != null ? variant.hashCode() : 0);
		result = 31 * result + (price != null ? price.hashCode() : 0);
		result = 31 * result + (name != null ? name.hashCode() : 0);
		result = 31 * result + position;
		return result;
	}

	@Override
	public String toString() {
		// The inherited code and quantity do not appear in this text.
		return "SimpleProductImpl{" +
				"category='" + category + '\'' +
				", brand='" + brand + '\'' +
				", variant='" + variant + '\'' +
				", price=" + price +
				", name='" + name + '\'' +
				", position=" + position +
				'}';
	}
}
