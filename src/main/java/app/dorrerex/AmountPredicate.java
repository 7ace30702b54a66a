/*
 * Filters amounts: a value is accepted only when it is non-null and the flag given at construction
 * is true. invoke applies the same test to the amount from getValue3 and ignores the text
 * argument.
 */
package app.dorrerex;

import com.dorrebex.android.logic.event.EventFilter;

import eu.pelravex.vas.money.HasAmount;

import kotlin.jvm.functions.Function2;

import java.math.BigDecimal;

public class AmountPredicate implements Function2<HasAmount, CharSequence, Boolean>, EventFilter<BigDecimal> {

	private boolean enabled;

	public AmountPredicate(boolean invalidateAmount) {
		this.enabled = invalidateAmount;
	}

	@Override
	public Boolean invoke(HasAmount arg1, CharSequence arg2) {
		return accepts(arg1.getValue3());
	}

	@Override
	public boolean accepts(BigDecimal amount) {
		return amount != null && enabled;
	}

}
