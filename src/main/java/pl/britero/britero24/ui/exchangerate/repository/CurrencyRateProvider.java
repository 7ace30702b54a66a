/*
 * Rate sources that a conversion request can name in its rate provider element.
 */
package pl.britero.britero24.ui.exchangerate.repository;

public enum CurrencyRateProvider {
	CentralBank, LocalBankBuy, LocalBankSell, TransactionalBuy, TransactionalSell;
}
