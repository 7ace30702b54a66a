package app.di6;

import aW.e_2;
import aW.i_2;
import olp.viewstate.mapper.OlpViewStateToModelMapper;

/**
 * Supplies the view-state-to-model mapper through FeatureModule.provideWriter. It has no provider
 * dependencies.
 */
public final class WriterFactory implements e_2<OlpViewStateToModelMapper> {
	private final FeatureModule module;

	public WriterFactory(FeatureModule module) {
		this.module = module;
	}

	public static WriterFactory create(FeatureModule module) {
		return new WriterFactory(module);
	}

	public static OlpViewStateToModelMapper provideInstance(FeatureModule module) {
		return i_2.e(module.provideWriter());
	}

	@Override
	public OlpViewStateToModelMapper get() {
		return provideInstance(module);
	}
}
