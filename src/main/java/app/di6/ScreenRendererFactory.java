/*
 * Wraps FeatureModule.provideScreenRenderer as a Factory: each get() returns a new ScreenRenderer
 * typed as IScreenImageRenderer, so consumers see only the interface; a null result from the
 * module throws NullPointerException.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zennotor.vcc.shared.media.screen.IScreenImageRenderer;

public final class ScreenRendererFactory implements Factory<IScreenImageRenderer> {
	private final FeatureModule module;

	public ScreenRendererFactory(FeatureModule module) {
		this.module = module;
	}

	public static ScreenRendererFactory create(FeatureModule module) {
		return new ScreenRendererFactory(module);
	}

	public static IScreenImageRenderer provideInstance(FeatureModule module) {
		return Preconditions.checkNotNullFromProvides(module.provideScreenRenderer());
	}

	@Override
	public IScreenImageRenderer get() {
		return provideInstance(module);
	}
}
