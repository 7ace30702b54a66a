/*
 * SMS target: a phone-number source whose display name carries the message text.
 */
package eu.pelravex.vas.contact;

import eu.pelravex.vas.matchers.HasDisplayName;

public interface SmsData extends PhoneNumberSource, HasDisplayName {
}
