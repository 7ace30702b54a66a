/*
 * Converters between phone numbers and their holders: one reads a provider's number, the other
 * wraps a string in a new PhoneNumberParams.
 */
package eu.pelravex.vas.contact;

import app.collect.Converter;

public final class PhoneFactories {
  public static Converter<PhoneNumberProvider, String> phoneNumberGetter() {
    return PhoneNumberProvider::getPhoneNumber;
  }

  public static Converter<String, PhoneNumberSource> phoneNumberFactory() {
    return PhoneNumberParams::new;
  }
}
