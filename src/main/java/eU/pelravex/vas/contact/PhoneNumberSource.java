/*
 * A phone-number provider that can also act as a ParcelableTarget.
 */
package eu.pelravex.vas.contact;

import eu.pelravex.vas.action2.ParcelableTarget;

public interface PhoneNumberSource extends ParcelableTarget, PhoneNumberProvider {
}
