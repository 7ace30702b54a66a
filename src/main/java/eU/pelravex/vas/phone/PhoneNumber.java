/*
 * Marks a parcelable dynamic action that also supplies a phone number.
 */
package eu.pelravex.vas.phone;

import eu.pelravex.vas.actions.ParcelableDynamicAction;

import eu.pelravex.vas.contact.PhoneNumberProvider;

public interface PhoneNumber extends ParcelableDynamicAction, PhoneNumberProvider {
}
