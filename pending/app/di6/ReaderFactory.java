package app.di6;

import aW.e_2;
import aW.i_2;
import olp.viewstate.mapper.OlpModelToBriteNor;

/**
 * Supplies the model-to-view-state mapper through FeatureModule.provideReader. It has no provider
 * dependencies.
 */
public final class ReaderFactory implements e_2<OlpModelToBriteNor> {
	private final FeatureModule module;

	public ReaderFactory(FeatureModule module) {
		this.module = module;
	}

	public static ReaderFactory create(FeatureModule module) {
		return new ReaderFactory(module);
	}

	public static OlpModelToBriteNor provideInstance(FeatureModule module) {
		return i_2.e(module.provideReader());
	}

	@Override
	public OlpModelToBriteNor get() {
		return provideInstance(module);
	}
}
