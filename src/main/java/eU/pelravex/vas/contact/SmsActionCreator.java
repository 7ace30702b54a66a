/*
 * Builds the SMS action intent from SmsData and reads nothing back. The ExtrasBuilder gets three
 * entries: the constant ACTION_SENDTO, the number with "smsto:" in front, and an "sms_body" string
 * taken from the target's display name.
 */
package eu.pelravex.vas.contact;

import android.content.Intent;

import app.collect.Converter;
import app.collect.Factory;

import app.text10.TextFormatters;

import eu.pelravex.vas.action2.IntentActionCreator;
import eu.pelravex.vas.extras.ExtrasBuilder;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.matchers.Mappers;

import intents.IntentCaller;

public class SmsActionCreator extends IntentActionCreator<SmsData, Void> {
  public SmsActionCreator(IntentCaller intentHandler) {
    super(intentHandler, "ShowSmsActionCreator.request_code");
  }

  @Override
  protected Factory<? extends IntentWriter, ? super SmsData> createLauncher() {
    return new ExtrasBuilder<SmsData>()
        .addConstant(Intent.ACTION_SENDTO)
        .addStringValue(Functions.wrap(PhoneNumberProvider::getPhoneNumber).andThen(TextFormatters.prefixed("smsto:")))
        .addStringField("sms_body", Mappers.displayNameMapper());
  }

  @Override
  protected Converter<? super Intent, ? extends Void> intentExtractor() {
    // The result type is Void, so nothing is taken from the returned intent.
    return Functions.nullFunction();
  }
}
