package eu.pelravex.vas.phone;

import eu.pelravex.vas.actions.ParcelableDynamicAction;

import unnamed.Contactable;

/**
 * Phone-number action; getPhoneNumber comes from a supertype, and equals implementations compare
 * through it.
 */
public interface PhoneNumber extends ParcelableDynamicAction, Contactable {
}
