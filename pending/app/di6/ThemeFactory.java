package app.di6;

import aW.e_2;
import aW.i_2;
import L20.a_2;
import com.zennotor.vcc.android.dialogs.material.theme.DialogTheme;
import com.zennotor.vcc.shared.configuration.IStyleProvider;

/**
 * Supplies a DialogTheme. It reads the style provider on every get() and passes the result to
 * FeatureModule.provideTheme.
 */
public final class ThemeFactory implements e_2<DialogTheme> {
	private final FeatureModule module;
	private final a_2<IStyleProvider> provider;

	public ThemeFactory(FeatureModule module, a_2<IStyleProvider> provider) {
		this.module = module;
		this.provider = provider;
	}

	public static ThemeFactory create(FeatureModule module, a_2<IStyleProvider> provider) {
		return new ThemeFactory(module, provider);
	}

	/**
	 * Static form, so a theme can be built from a module and a style provider without a factory
	 * instance.
	 */
	public static DialogTheme provideInstance(FeatureModule module, IStyleProvider provider) {
		return i_2.e(module.provideTheme(provider));
	}

	@Override
	public DialogTheme get() {
		return provideInstance(module, provider.get());
	}
}
