/*
 * Hosts the BLIK registration form in a shared single-container layout and sets the window title
 * from a string resource. The form is added only on a fresh start. Back navigation ends the window
 * as cancelled, with an extra saying the registration screen was shown.
 */
package pl.britero.britero24.blik.transfer.settings.registration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.inject.Inject;

import eu.pelravex.android.finance.base.window.SimpleActivity;

import pl.britero.britero24.R;

import unnamed.WindowFragmentHelper;
import unnamed.ResourceStrings;

public class BlikRegistrationActivity extends SimpleActivity
{
  public static final String registrationTag = "BLIK_REGISTRATION_TAG";
  public static final String registrationShownExtra = "BLIK_REGISTRATION_SHOWN";

  @Inject
  private WindowFragmentHelper helper;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.common_activity_layout);
    setTitle(ResourceStrings.get(R.string.BLIK_TRANSFER_REGISTRATION_WINDOW_TITLE));

    if (savedInstanceState == null)
    {
      helper.addFragment(registrationTag, new BlikRegistrationForm(), R.id.form_container, this);
    }
  }

  @Override
  public void onBackPressed()
  {
    // The result carries the shown flag even when cancelled, so the caller can tell the screen was
    // displayed.
    Intent intent = new Intent();
    intent.putExtra(registrationShownExtra, true);
    setResult(Activity.RESULT_CANCELED, intent);
    finish();
  }
}
