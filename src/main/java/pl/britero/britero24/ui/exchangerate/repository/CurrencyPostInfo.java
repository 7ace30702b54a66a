/*
 * Request body for a currency conversion. The setters fill in the amount, the source and
 * destination currencies, the date and the rate provider, which are written as XML elements p0 to
 * p4. The base class is built with the CALCULATE_ER tag. Equality and the hash code both leave out
 * the date, so requests that differ only in date are treated as the same.
 */
package pl.britero.britero24.ui.exchangerate.repository;

import eu.pelravex.android.finance.communication.query.serializer.request.PostInfoImpl;

import java.math.BigDecimal;
import java.util.Date;

import org.simpleframework.xml.Element;

public class CurrencyPostInfo extends PostInfoImpl {

	/**
	 * Passed to the base constructor to mark the kind of request.
	 */
	public static final String CALCULATE_ER_TAG = "CALCULATE_ER";

	@Element(name = "p0", required = true)
	private BigDecimal amount;

	@Element(name = "p1", required = true)
	private String sourceCurrency;

	@Element(name = "p2", required = true)
	private String destinationCurrency;

	@Element(name = "p3", required = true)
	private Date date;

	@Element(name = "p4", required = true)
	private CurrencyRateProvider rateProvider;

	public CurrencyPostInfo() {
		super(CALCULATE_ER_TAG);
	}

	public void setAmount(BigDecimal anAmount) {
		amount = anAmount;
	}

	public void setSourceCurrency(String aSourceCurrency) {
		sourceCurrency = aSourceCurrency;
	}

	public void setDestinationCurrency(String aDestinationCurrency) {
		destinationCurrency = aDestinationCurrency;
	}

	public void setDate(Date aDate) {
		date = aDate;
	}

	public void setRateProvider(CurrencyRateProvider aRateProvider) {
		rateProvider = aRateProvider;
	}

	/**
	 * The rate provider is compared by identity, which is exact for enum constants.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		CurrencyPostInfo that = (CurrencyPostInfo) o;
		return amount.equals(that.amount) && sourceCurrency.equals(that.sourceCurrency) && destinationCurrency.equals(that.destinationCurrency)
				&& rateProvider == that.rateProvider;
	}

	/**
	 * Combines the four fields with multiplier 31, and null fields add 0. The date is left out so
	 * the hash stays consistent with equals.
	 */
	@Override
	public int hashCode() {
		int result = (amount != null ? amount.hashCode() : 0);
		result = 31 * result + (sourceCurrency != null ? sourceCurrency.hashCode() : 0);
		result = 31 * result + (destinationCurrency != null ? destinationCurrency.hashCode() : 0);
		result = 31 * result + (rateProvider != null ? rateProvider.hashCode() : 0);
		return result;
	}
}
