/*
 * Wraps FeatureModule.provideReader as a Factory with no inputs; each get() returns a new
 * OlpModelToBriteNor and throws NullPointerException if the module returns null.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import olp.viewstate.mapper.OlpModelToBriteNor;

public final class ReaderFactory implements Factory<OlpModelToBriteNor> {
	private final FeatureModule module;

	public ReaderFactory(FeatureModule module) {
		this.module = module;
	}

	public static ReaderFactory create(FeatureModule module) {
		return new ReaderFactory(module);
	}

	public static OlpModelToBriteNor provideInstance(FeatureModule module) {
		return Preconditions.checkNotNullFromProvides(module.provideReader());
	}

	@Override
	public OlpModelToBriteNor get() {
		return provideInstance(module);
	}
}
