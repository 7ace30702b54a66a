package app.di6;

import aW.e_2;
import aW.i_2;
import app.kyc.mapper.ScreenModelMapper;

/**
 * Supplies the ScreenModelMapper from FeatureModule.provideSettings. It has no provider
 * dependencies.
 */
public final class SettingsFactory implements e_2<ScreenModelMapper> {
	private final FeatureModule module;

	public SettingsFactory(FeatureModule module) {
		this.module = module;
	}

	public static SettingsFactory create(FeatureModule module) {
		return new SettingsFactory(module);
	}

	public static ScreenModelMapper provideInstance(FeatureModule module) {
		return i_2.e(module.provideSettings());
	}

	@Override
	public ScreenModelMapper get() {
		return provideInstance(module);
	}
}
