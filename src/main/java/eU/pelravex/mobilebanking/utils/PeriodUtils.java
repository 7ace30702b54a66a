/*
 * Turns a length in days into localized text made of an amount, a space and a unit word. toPeriod
 * picks the largest whole unit using 30-day months and 12-month years, and formatPeriod picks the
 * word form from that amount.
 */
package eu.pelravex.mobilebanking.utils;

import android.util.Pair;

import eu.pelravex.mobilebanking.R;

import unnamed.ResourceUtils;

public class PeriodUtils {

	public static enum PeriodType {
		DAY, MONTH, YEAR;

		private PeriodType() {
		}

	}

	private static final int MONTHS_PER_YEAR = 12;

	private static final int DAYS_PER_MONTH = 30;

	private static final int SINGULAR = 1;

	private static final int PLURAL_THRESHOLD = 5;

	private static final String SEPARATOR = " ";

	/**
	 * Counts below 30 stay days. Otherwise they are floor-divided into months, which become years
	 * only when they are an exact multiple of 12. For example 29 gives 29 DAY, 45 gives 1 MONTH
	 * with 15 days dropped, 390 gives 13 MONTH and 720 gives 2 YEAR.
	 */
	private static Pair<Integer, PeriodType> toPeriod(Integer period) {
		Integer amount = null;
		PeriodType type = null;
		if (period.intValue() >= DAYS_PER_MONTH) {
			if (period.intValue() / DAYS_PER_MONTH >= MONTHS_PER_YEAR
					&& period.intValue() / DAYS_PER_MONTH % MONTHS_PER_YEAR == 0) {
				amount = Integer.valueOf((period.intValue() / DAYS_PER_MONTH)
						/ MONTHS_PER_YEAR);
				type = PeriodType.YEAR;
			} else {
				amount = Integer.valueOf(period.intValue() / DAYS_PER_MONTH);
				type = PeriodType.MONTH;
			}
		} else {
			type = PeriodType.DAY;
			amount = period;
		}
		return Pair.create(amount, type);
	}

	public static String formatPeriod(Integer period) {
		Pair<Integer, PeriodType> pair = toPeriod(period);
		int amount = pair.first.intValue();
		PeriodType type = pair.second;
		String result = String.valueOf(amount) + SEPARATOR;
		switch (type) {
		case DAY:
			if (amount == SINGULAR) {
				result += ResourceUtils.getString(R.string.DAY);
			} else {
				result += ResourceUtils.getString(R.string.DAYS);
			}
			break;

		case MONTH:
			if (amount == SINGULAR) {
				result += ResourceUtils.getString(R.string.MONTH);
			} else {
				// Amounts 2 to 4 take a plural form separate from 5 and up. Month and year amounts
				// are at least 1 here, and days have only a singular and a plural.
				if (amount < PLURAL_THRESHOLD) {
					result += ResourceUtils.getString(R.string.MONTHS_LESS_THAN_FIVE);
				} else {
					result += ResourceUtils.getString(R.string.MONTHS);
				}
			}
			break;
		case YEAR:
			if (amount == SINGULAR) {
				result += ResourceUtils.getString(R.string.YEAR);
			} else {
				if (amount < PLURAL_THRESHOLD) {
					result += ResourceUtils.getString(R.string.YEARS_LESS_THAN_FIVE);
				} else {
					result += ResourceUtils.getString(R.string.YEARS);
				}
			}
			break;
		}
		return result;
	}
}
