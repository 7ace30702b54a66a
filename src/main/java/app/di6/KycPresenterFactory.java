/*
 * Adapts FeatureModule.provideKycPresenter to the Dagger Factory interface. get() pulls a
 * KycInteractor and a ScreenModelMapper from their Providers and passes them, with the module, to
 * provideInstance. provideInstance calls the module and throws NullPointerException if it returns
 * null. Nothing is cached, so every get() builds a new KycPresenter.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.kyc.mapper.ScreenModelMapper;
import com.zennotor.vcc.android.feature.kyc.KycBasePresenter;
import com.zennotor.vcc.android.feature.kyc.KycInteractor;

public final class KycPresenterFactory implements Factory<KycBasePresenter> {
	private final FeatureModule module;
	private final Provider<KycInteractor> kycProvider;
	private final Provider<ScreenModelMapper> configProvider;

	public KycPresenterFactory(FeatureModule module, Provider<KycInteractor> kycProvider, Provider<ScreenModelMapper> configProvider) {
		this.module = module;
		this.kycProvider = kycProvider;
		this.configProvider = configProvider;
	}

	public static KycPresenterFactory create(FeatureModule module, Provider<KycInteractor> kycProvider, Provider<ScreenModelMapper> configProvider) {
		return new KycPresenterFactory(module, kycProvider, configProvider);
	}

	/**
	 * Static, so callers that already hold the arguments can build a presenter without a factory
	 * instance.
	 */
	public static KycBasePresenter provideInstance(FeatureModule module, KycInteractor kycInteractor, ScreenModelMapper settings) {
		return Preconditions.checkNotNullFromProvides(module.provideKycPresenter(kycInteractor, settings));
	}

	@Override
	public KycBasePresenter get() {
		return provideInstance(module, kycProvider.get(), configProvider.get());
	}
}
