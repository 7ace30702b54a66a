/*
 * Wraps FeatureModule.providePdfHelper as a Factory; each get() asks the module's ClientUiFactory
 * for a PdfHelper and throws NullPointerException instead of returning null.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zennotor.vcc.android.helpers.PdfHelper;

public final class PdfHelperFactory implements Factory<PdfHelper> {
	private final FeatureModule module;

	public PdfHelperFactory(FeatureModule module) {
		this.module = module;
	}

	public static PdfHelperFactory create(FeatureModule module) {
		return new PdfHelperFactory(module);
	}

	public static PdfHelper provideInstance(FeatureModule module) {
		return Preconditions.checkNotNullFromProvides(module.providePdfHelper());
	}

	@Override
	public PdfHelper get() {
		return provideInstance(module);
	}
}
