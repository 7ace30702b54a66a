/*
 * Source of the date read by GenericDateMapper.
 */
package eu.pelravex.vas.localitems.model;

import java.util.Calendar;

public interface HasEventDate {

	Calendar getEventDate();
}
