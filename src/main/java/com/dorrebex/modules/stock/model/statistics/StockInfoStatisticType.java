/*
 * Statistic kinds; Simple XML maps element text to constants by exact name.
 */
package com.dorrebex.modules.stock.model.statistics;

public enum StockInfoStatisticType {

	GROW, FALL, NO_CHANGES, TURNOVER;

}
