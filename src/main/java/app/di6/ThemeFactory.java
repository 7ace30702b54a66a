/*
 * Wraps FeatureModule.provideTheme as a Factory: get() fetches an IStyleProvider, and the module
 * reads its fast customization config and has its ClientUiFactory build a DialogTheme from it.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.zennotor.vcc.android.dialogs.material.theme.DialogTheme;
import com.zennotor.vcc.shared.configuration.IStyleProvider;

public final class ThemeFactory implements Factory<DialogTheme> {
	private final FeatureModule module;
	private final Provider<IStyleProvider> provider;

	public ThemeFactory(FeatureModule module, Provider<IStyleProvider> provider) {
		this.module = module;
		this.provider = provider;
	}

	public static ThemeFactory create(FeatureModule module, Provider<IStyleProvider> provider) {
		return new ThemeFactory(module, provider);
	}

	public static DialogTheme provideInstance(FeatureModule module, IStyleProvider provider) {
		return Preconditions.checkNotNullFromProvides(module.provideTheme(provider));
	}

	@Override
	public DialogTheme get() {
		// The style provider is fetched and read on every call, so no theme is cached here; a null
		// theme throws NullPointerException.
		return provideInstance(module, provider.get());
	}
}
