/*
 * Navigation screen that shows one transport ticket: the item is read from the launching intent,
 * passed to a details fragment added in the content transaction, and the title comes from a string
 * resource.
 */
package eu.pelravex.vas.standalone.transport;

import app.res.StringIds2;

import androidx.fragment.app.FragmentTransaction;

import eu.pelravex.vas.localitems.LocalItemDetailsArgs;
import eu.pelravex.vas.actions.BaseNavigationActivity;
import eu.pelravex.vas.s.transport.TransportTicketDetailsFragment;

public class TransportTicketDetailsActivity extends BaseNavigationActivity {
   @Override
   protected void onCreateContent(FragmentTransaction transaction) {
      this.addContentFragment(transaction, TransportTicketDetailsFragment.createFragment(LocalItemDetailsArgs.getItemFromIntent(this.getIntent())));
   }

   @Override
   protected CharSequence getTitleText() {
      return this.getString(StringIds2.stringLowerV);
   }
}
