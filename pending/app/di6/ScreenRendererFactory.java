package app.di6;

import aW.e_2;
import aW.i_2;
import com.zennotor.vcc.shared.media.screen.IScreenImageRenderer;

/**
 * Supplies a new ScreenRenderer typed as IScreenImageRenderer. It has no provider dependencies.
 */
public final class ScreenRendererFactory implements e_2<IScreenImageRenderer> {
	private final FeatureModule module;

	public ScreenRendererFactory(FeatureModule module) {
		this.module = module;
	}

	public static ScreenRendererFactory create(FeatureModule module) {
		return new ScreenRendererFactory(module);
	}

	public static IScreenImageRenderer provideInstance(FeatureModule module) {
		return i_2.e(module.provideScreenRenderer());
	}

	@Override
	public IScreenImageRenderer get() {
		return provideInstance(module);
	}
}
