/*
 * Anything that can supply a phone-number string to the dial and SMS code.
 */
package eu.pelravex.vas.contact;

public interface PhoneNumberProvider {
  String getPhoneNumber();
}
