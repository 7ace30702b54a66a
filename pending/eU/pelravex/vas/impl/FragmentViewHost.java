/*
 * Variant of ActivityScopedHelper for components hosted inside a fragment. Each hook the base
 * class uses binds to host's fragment instead of the activity: the fragment manager, intent sender
 * launcher, permission requester, intent launcher and lifecycle registration. The fragment manager
 * is the child fragment manager, so fragments added through it are nested under host's fragment.
 */
package eu.pelravex.vas.impl;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.collect.Factory;
import app.fragments.FragmentHolder;
import app.image.CacheProvider;
import app.launcher.FragmentLauncher;
import app.launcher.IntentLauncher;
import app.lifecycle5.Lifecycle2;

import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.toolkit.lifecycle.ArchLifecycleNotifierKt;

import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.android.permissions.FragmentPermissionRequester;
import eu.pelravex.android.permissions.PermissionChecker;
import eu.pelravex.vas.location2.FragmentIntentSenderLauncher;
import eu.pelravex.vas.location2.IntentSenderLauncher;

class FragmentViewHost extends ActivityScopedHelper {

	private FragmentHolder host;

	protected FragmentViewHost(FragmentHolder host, FragmentActivity activity,
			Factory<? extends Lifecycle2, ? super BaseAppComponentHelper> progressView,
			CacheProvider cacheProvider) {
		super(host, activity, progressView, cacheProvider);
		// Kept so the overrides can reach the fragment; each override calls host.getFragment()
		// anew instead of caching the fragment.
		this.host = host;
	}

	@Override
	protected FragmentManager createFragmentManager() {
		return host.getFragment().getChildFragmentManager();
	}

	@Override
	protected IntentSenderLauncher createStateStore() {
		return new FragmentIntentSenderLauncher(host.getFragment());
	}

	@Override
	protected void registerLifecycleEvents(EventPropagator<? super LifecycleEvent> propagator) {
		// Lifecycle events of the fragment, not the activity, are forwarded to propagator.
		ArchLifecycleNotifierKt.registerLifecycleListener(host.getFragment(), propagator);
	}

	@Override
	protected PermissionChecker createPermissionsStrategy() {
		return new FragmentPermissionRequester(host.getFragment());
	}

	@Override
	protected IntentLauncher createStateSource() {
		return new FragmentLauncher(host.getFragment());
	}
}
