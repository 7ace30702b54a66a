/*
 * Parcelable time window: a start and end Calendar plus a map of extra parameters.
 */
package eu.pelravex.vas.deliverytime;

import android.os.Parcelable;

import java.util.Calendar;
import java.util.Map;

public interface DeliveryTime extends Parcelable
{
    Calendar getFrom();

    Calendar getTo();

    Map<String, Object> getParams();
}
