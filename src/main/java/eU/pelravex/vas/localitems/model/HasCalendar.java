/*
 * Lets EventDateMapper read a calendar from an object.
 */
package eu.pelravex.vas.localitems.model;

import java.util.Calendar;

public interface HasCalendar {

	Calendar getCalendar();
}
