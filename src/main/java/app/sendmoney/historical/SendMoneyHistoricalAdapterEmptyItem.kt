/*
 * A stateless singleton subtype of the historical adapter item; it carries no data.
 */
package app.sendmoney.historical

object SendMoneyHistoricalAdapterEmptyItem : SendMoneyHistoricalAdapterItem()
