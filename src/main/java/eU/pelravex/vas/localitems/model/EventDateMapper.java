/*
 * Singleton converter that returns a HasCalendar's calendar. A null event throws
 * NullPointerException, and a null calendar is returned as is.
 */
package eu.pelravex.vas.localitems.model;

import app.collect.Converter;

import java.util.Calendar;

public class EventDateMapper implements Converter<HasCalendar,Calendar> {

	public static final EventDateMapper INSTANCE = new EventDateMapper();

	public static EventDateMapper getInstance() {
		return INSTANCE;
	}

	@Override
	public Calendar convert(HasCalendar event) {
		return event.getCalendar();
	}


}
