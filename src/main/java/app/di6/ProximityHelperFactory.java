/*
 * Wraps FeatureModule.provideProximityHelper as a Factory: each get() takes a Context from its
 * Provider, has the module build a new ProximityWakelockHelper from it, and throws
 * NullPointerException if the module returned null. Nothing is cached, so two get() calls yield
 * two separate helpers.
 */
package app.di6;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.zennotor.vcc.android.helpers.ProximityWakelockHelper;

public final class ProximityHelperFactory implements Factory<ProximityWakelockHelper> {
	private final FeatureModule module;
	private final Provider<Context> contextProvider;

	public ProximityHelperFactory(FeatureModule module, Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	public static ProximityHelperFactory create(FeatureModule module, Provider<Context> contextProvider) {
		return new ProximityHelperFactory(module, contextProvider);
	}

	public static ProximityWakelockHelper provideInstance(FeatureModule module, Context context) {
		return Preconditions.checkNotNullFromProvides(module.provideProximityHelper(context));
	}

	@Override
	public ProximityWakelockHelper get() {
		return provideInstance(module, contextProvider.get());
	}
}
