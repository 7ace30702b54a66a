/*
 * Supplies an event filter, bound to a Context, that passes a phone number only when DialUtils
 * finds an activity able to dial it.
 */
package eu.pelravex.vas.contact;

import android.content.Context;

import com.dorrebex.android.logic.event.EventFilter;

public final class PhoneCallAvailability {
  public static EventFilter<String> phoneCallAvailabilityFilter(Context context) {
    return phoneNumber -> isCallAvailable(context, phoneNumber);
  }

  private static boolean isCallAvailable(Context context, String phoneNumber) {
    return DialUtils.canDial(context, phoneNumber);
  }
}
