/*
 * Maps one statistic row read by the Simple XML framework: each field binds to an optional child
 * element, so an absent element leaves that field null, and strict = false lets the reader skip
 * elements that have no matching field.
 */
package com.dorrebex.modules.broker.model.stock.statistics;

import com.dorrebex.modules.stock.model.statistics.StockInfoStatisticType;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/*
 * Broker stock statistic entry.
 */
@Root(strict = false)
public class BrokerStockStatistic extends LogicObject {

	@Element(name = "C0", required = false)
	protected StockInfoStatisticType statisticType;
	
	@Element(name = "C2", required = false)
	protected Integer value;
	
	@Element(name = "C3", required = false)
	protected BigDecimal percent;

	public StockInfoStatisticType getStatisticType() {
		return statisticType;
	}

	public Integer getValue() {
		return value;
	}

	public BigDecimal getPercent() {
		return percent;
	}
}
