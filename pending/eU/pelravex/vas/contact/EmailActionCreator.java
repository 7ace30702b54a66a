/*
 * Builds the e-mail action for an EmailData target. createLauncher makes a single service-report
 * callback and returns a factory. For each EmailData, the factory runs that callback first and
 * then returns an IntentWriter. The writer merges an Intents.sendEmail intent, built from the
 * address and subject, into the intent it is given. No result is read back from the finished
 * intent.
 */
package eu.pelravex.vas.contact;

import eu.pelravex.vas.checkout2.ServiceCall;

import actions.AmountAndRecipientAction;

import app.view2.NoOpViewFiller;

import android.content.Intent;

import app.collect.Converter;
import app.collect.Factory;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.intents.Intents;

import eu.pelravex.vas.action2.IntentActionCreator;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.functional.Functions;

import intents.IntentCaller;

public class EmailActionCreator extends IntentActionCreator<EmailData, Void> {
  public EmailActionCreator(IntentCaller intentHandler) {
    super(intentHandler, "ShowEmailActionCreator.request_code");
  }

  @Override
  protected Factory<? extends IntentWriter, ? super EmailData> createLauncher() {
    ValueAction<EmailData> callback = createServiceCallback();
    // The callback is made once per createLauncher call and shared by every writer the returned
    // factory produces.
    return e -> buildEmailRequest(callback, e);
  }

  /**
   * Reports the sent e-mail to the "valsaRex" / "EmailSend" service.
   */
  private ValueAction<EmailData> createServiceCallback() {
    ServiceCall<EmailData> serviceCall = new ServiceCall<>(
        Functions.constant("valsaRex"),
        Functions.constant("EmailSend"),
        EmailData::getEmailSendTo,
        NoOpViewFiller.getInstance()
    );
    return AmountAndRecipientAction.create(serviceCall);
  }

  private static IntentWriter buildEmailRequest(ValueAction<EmailData> callback, EmailData emailData) {
    // The report fires as soon as the writer is built, before any intent is filled or started.
    callback.execute(emailData);
    return i -> fillEmailIntent(emailData, i);
  }

  @Override
  protected Converter<? super Intent, ? extends Void> intentExtractor() {
    // The result type is Void, so the converter has nothing to extract from the returned intent.
    return Functions.nullFunction();
  }

  private static void fillEmailIntent(EmailData emailData, Intent fillingIntent) {
    // With flags 0, Intent.fillIn copies action, data, type and similar fields only where
    // fillingIntent has none set, and merges in the extras.
    fillingIntent.fillIn(Intents.sendEmail(emailData.getEmailSendTo(), emailData.getEmailSubject()), 0);
  }
}
