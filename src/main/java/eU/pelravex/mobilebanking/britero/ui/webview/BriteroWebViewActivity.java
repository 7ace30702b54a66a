/*
 * Hosts a single banking fragment with no title bar and a hidden action bar.
 */
package eu.pelravex.mobilebanking.britero.ui.webview;

import android.os.Bundle;
import android.view.Window;

import eu.pelravex.base.mobilebanking.ui.eSingleFragmentBankingActivity;

public class BriteroWebViewActivity extends eSingleFragmentBankingActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Must precede super.onCreate, because window features cannot be requested once content is
    // set.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    if (getSupportActionBar() != null) {
      getSupportActionBar().hide();
    }
  }
}
