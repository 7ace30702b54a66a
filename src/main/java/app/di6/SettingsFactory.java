/*
 * Wraps FeatureModule.provideSettings as a Factory; each get() returns a new ScreenModelMapper,
 * the type KycPresenterFactory pulls through its configProvider, and throws NullPointerException
 * on a null result.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.kyc.mapper.ScreenModelMapper;

public final class SettingsFactory implements Factory<ScreenModelMapper> {
	private final FeatureModule module;

	public SettingsFactory(FeatureModule module) {
		this.module = module;
	}

	public static SettingsFactory create(FeatureModule module) {
		return new SettingsFactory(module);
	}

	public static ScreenModelMapper provideInstance(FeatureModule module) {
		return Preconditions.checkNotNullFromProvides(module.provideSettings());
	}

	@Override
	public ScreenModelMapper get() {
		return provideInstance(module);
	}
}
