package com.dorrebex.modules.currency.model.history;

public enum CurrencyPeriodMarker {
	/**
	 * mId is the numeric marker, and getByMarkerId maps the same numbers back. Change both
	 * together.
	 */
	DAY(0), WEEK(1), TWOWEEK(2), MONTH(3), TWOMONTH(4), QUARTER(5), HALFYEAR(6), YEAR(7);

	public final int mId;

	CurrencyPeriodMarker(int id) {
		mId = id;
	}

	/**
	 * Get number of working days for requested period.
	 * 
	 * @param period
	 *            the period
	 * @return possitive number depending on marker, -1 if wrong marker
	 */
	public static int getDaysForPeriod(CurrencyPeriodMarker period) {
		int days;

		// A null period throws NullPointerException at this switch. The -1 default is reached only
		// if a constant is added without a case.
		switch (period) {
		case DAY:
			// Counts are working days: 5 per week, 20 per month, so YEAR is 12 × 20 = 240.
			days = 1;
			break;
		case WEEK:
			days = 5;
			break;
		case TWOWEEK:
			days = 10;
			break;
		case MONTH:
			days = 20;
			break;
		case TWOMONTH:
			days = 40;
			break;
		case QUARTER:
			days = 60;
			break;
		case HALFYEAR:
			days = 120;
			break;
		case YEAR:
			days = 240;
			break;
		default:
			days = -1;
		}
		return days;
	}
	
	/**
	 * Gets period marker by service marker id.
	 * 
	 * @param id
	 *            the id
	 * @return found marker or null if wrong marker
	 */
	public static CurrencyPeriodMarker getByMarkerId(Integer id) {
		CurrencyPeriodMarker marker = null;
		// Null, or any id outside 0 to 7, returns null instead of throwing.
		if (id !=  null){
			switch (id) {
			case 0:
				marker = DAY;
				break;
			case 1:
				marker = WEEK;
				break;
			case 2:
				marker = TWOWEEK;
				break;
			case 3:
				marker = MONTH;
				break;
			case 4:
				marker = TWOMONTH;
				break;
			case 5:
				marker = QUARTER;
				break;
			case 6:
				marker = HALFYEAR;
				break;
			case 7:
				marker = YEAR;
				break;
			}
		}
		return marker;
	}
}
