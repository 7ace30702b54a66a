/*
 * Screen that hosts one embedded-app selection fragment and takes its title from a message
 * resource. The fragment receives the app context passed in the launch intent.
 */
package eu.pelravex.vas.impl.appcontext;

import app.android.resource.MessageIds;

import androidx.fragment.app.Fragment;

import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.embapp.SelectEmbAppActivityManipulator;
import eu.pelravex.vas.impl.SingleFragmentScreen;
import eu.pelravex.vas.embapp3.EmbAppSelectionFragment;

public class EmbAppSelectionActivity extends SingleFragmentScreen {

	private AppContext getSelectedAppContext() {
		AppContext appContext = SelectEmbAppActivityManipulator.getContextId(getIntent());
		// When the intent carries no context, the holder's current context is used, so the
		// fragment always receives one.
		return appContext == null ? getAppContextHolder().getCurrent() : appContext;
	}

	@Override
	protected Fragment createFragment() {
		return EmbAppSelectionFragment.newInstance(getSelectedAppContext());
	}

	@Override
	protected CharSequence getTitleText() {
		return getMessageText(MessageIds.embAppSelectionTitle);
	}

}
