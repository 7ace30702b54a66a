/*
 * Shared converter that reads the event date from any HasEventDate, with no getInstance accessor.
 */
package eu.pelravex.vas.localitems.model;

import app.collect.Converter;

import java.util.Calendar;

public class GenericDateMapper implements Converter<HasEventDate,Calendar> {

    public static final GenericDateMapper INSTANCE = new GenericDateMapper();

    @Override
    public Calendar convert(HasEventDate event) {
        return event.getEventDate();
    }


}
