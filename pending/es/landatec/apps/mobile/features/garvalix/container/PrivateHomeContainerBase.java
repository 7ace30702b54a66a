/*
 * Abstract base for a container that navigates child fragments through a FragmentManager for a
 * PrivateHomeNavigator, forwarding all three constructor arguments to ChildNavigator.
 */
package es.landatec.apps.mobile.features.garvalix.container;

import navigation5.ChildNavigator;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import navigation5.NavigationController;

public abstract class PrivateHomeContainerBase extends ChildNavigator<PrivateHomeNavigator> implements NavigationController {

	protected PrivateHomeContainerBase(FragmentManager fragmentManager, PrivateHomeNavigator navigator, Context context) {
		super(fragmentManager, navigator, context);
	}
}
