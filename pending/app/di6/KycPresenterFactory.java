package app.di6;

import aW.e_2;
import aW.i_2;
import L20.a_2;
import app.kyc.mapper.ScreenModelMapper;
import com.zennotor.vcc.android.feature.kyc.KycBasePresenter;
import com.zennotor.vcc.android.feature.kyc.KycInteractor;

/**
 * Supplies the KYC presenter. The interactor and mapper are taken from their providers on every
 * get(); nothing is kept between calls.
 */
public final class KycPresenterFactory implements e_2<KycBasePresenter> {
	private final FeatureModule module;
	private final a_2<KycInteractor> kycProvider;
	private final a_2<ScreenModelMapper> configProvider;

	public KycPresenterFactory(FeatureModule module, a_2<KycInteractor> kycProvider, a_2<ScreenModelMapper> configProvider) {
		this.module = module;
		this.kycProvider = kycProvider;
		this.configProvider = configProvider;
	}

	public static KycPresenterFactory create(FeatureModule module, a_2<KycInteractor> kycProvider, a_2<ScreenModelMapper> configProvider) {
		return new KycPresenterFactory(module, kycProvider, configProvider);
	}

	public static KycBasePresenter provideInstance(FeatureModule module, KycInteractor kycInteractor, ScreenModelMapper settings) {
		return i_2.e(module.provideKycPresenter(kycInteractor, settings));
	}

	@Override
	public KycBasePresenter get() {
		// Java evaluates arguments left to right, so the interactor is fetched before the mapper.
		return provideInstance(module, kycProvider.get(), configProvider.get());
	}
}
