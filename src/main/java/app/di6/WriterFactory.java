/*
 * Wraps FeatureModule.provideWriter as a Factory with no inputs; each get() returns a new
 * OlpViewStateToModelMapper, the writer type ProcessFactory feeds to the photo presenter, and
 * throws NullPointerException on a null result.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import olp.viewstate.mapper.OlpViewStateToModelMapper;

public final class WriterFactory implements Factory<OlpViewStateToModelMapper> {
	private final FeatureModule module;

	public WriterFactory(FeatureModule module) {
		this.module = module;
	}

	public static WriterFactory create(FeatureModule module) {
		return new WriterFactory(module);
	}

	public static OlpViewStateToModelMapper provideInstance(FeatureModule module) {
		return Preconditions.checkNotNullFromProvides(module.provideWriter());
	}

	@Override
	public OlpViewStateToModelMapper get() {
		return provideInstance(module);
	}
}
