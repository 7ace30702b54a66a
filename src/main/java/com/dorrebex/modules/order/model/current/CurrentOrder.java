/*
 * Holds one row of the current-order list, filled in by Simple XML from optional child elements C2
 * to C14. Because the root is not strict, unknown elements are ignored. Any element that is absent
 * leaves its field null, so every getter may return null. Values are read-only here, since nothing
 * in this class sets them after deserialization.
 */
package com.dorrebex.modules.order.model.current;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class CurrentOrder extends LogicObject {

	@Element(name = "C10", required = false)
	protected Date expiryDate;

	@Element(name = "C7", required = false)
	protected Integer numberInOrder;

	@Element(name = "C3", required = false)
	protected Integer orderType;

	@Element(name = "C6", required = false)
	protected Integer completedCount;

	/**
	 * The amount is a BigDecimal with no currency of its own, and the currency arrives separately
	 * in C9 as limitCurrency.
	 */
	@Element(name = "C8", required = false)
	protected BigDecimal limit;

	@Element(name = "C2", required = false)
	protected String orderName;

	@Element(name = "C4", required = false)
	protected Integer orderDirection;

	@Element(name = "C9", required = false)
	protected String limitCurrency;

	@Element(name = "C11", required = false)
	protected String tranche;

	@Element(name = "C12", required = false)
	protected String describedLimit;

	@Element(name = "C13", required = false)
	protected String describedDate;

	@Element(name = "C5", required = false)
	protected String orderStatus;

	@Element(name = "C14", required = false)
	protected String iconID;

	public String getOrderName() {
		return orderName;
	}

	public Integer getOrderType() {
		return orderType;
	}

	public Integer getOrderDirection() {
		return orderDirection;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public Integer getCompletedCount() {
		return completedCount;
	}

	public Integer getNumberInOrder() {
		return numberInOrder;
	}

	public BigDecimal getLimit() {
		return limit;
	}

	public String getLimitCurrency() {
		return limitCurrency;
	}

	public Date getExpiryDate() {
		return expiryDate;
	}

	public String getTranche() {
		return tranche;
	}

	public String getDescribedLimit() {
		return describedLimit;
	}

	public String getDescribedDate() {
		return describedDate;
	}

	public String getIconID() {
		return iconID;
	}

}
