package app.di6;

import aW.e_2;
import aW.i_2;
import L20.a_2;
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.BaseTakePhotoPresenter;
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.TakePhotoInteractor;
import olp.viewstate.mapper.OlpModelToBriteNor;
import olp.viewstate.mapper.OlpViewStateToModelMapper;

/**
 * Supplies the take-photo presenter. All three providers are read on every get(), and this class
 * keeps no instance between calls.
 */
public final class ProcessFactory implements e_2<BaseTakePhotoPresenter> {
	private final FeatureModule module;

	/**
	 * Supplies the TakePhotoInteractor that becomes the presenter's first argument.
	 */
	private final a_2<TakePhotoInteractor> commonProvider;

	private final a_2<OlpModelToBriteNor> readerProvider;

	private final a_2<OlpViewStateToModelMapper> writerProvider;

	public ProcessFactory(FeatureModule module, a_2<TakePhotoInteractor> commonProvider, a_2<OlpModelToBriteNor> readerProvider, a_2<OlpViewStateToModelMapper> writerProvider) {
		this.module = module;
		this.commonProvider = commonProvider;
		this.readerProvider = readerProvider;
		this.writerProvider = writerProvider;
	}

	public static ProcessFactory create(FeatureModule module, a_2<TakePhotoInteractor> commonProvider, a_2<OlpModelToBriteNor> readerProvider, a_2<OlpViewStateToModelMapper> writerProvider) {
		return new ProcessFactory(module, commonProvider, readerProvider, writerProvider);
	}

	public static BaseTakePhotoPresenter provideInstance(FeatureModule module,
	                                                     TakePhotoInteractor interactor,
	                                                     OlpModelToBriteNor reader,
	                                                     OlpViewStateToModelMapper writer) {
		return i_2.e(module.provideProcess(interactor, reader, writer));
	}

	@Override
	public BaseTakePhotoPresenter get() {
		// Arguments are evaluated left to right, so the interactor, reader and writer are fetched
		// in that order before the module builds the presenter.
		return provideInstance(module, commonProvider.get(), readerProvider.get(), writerProvider.get());
	}
}
