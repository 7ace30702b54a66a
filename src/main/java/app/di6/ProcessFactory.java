/*
 * Wraps FeatureModule.provideProcess as a Factory for the photo-taking presenter. get() pulls a
 * TakePhotoInteractor, an OlpModelToBriteNor reader and an OlpViewStateToModelMapper writer from
 * their Providers. provideInstance passes them to the module, which returns a new
 * TakePhotoPresenter typed as BaseTakePhotoPresenter. A null result throws NullPointerException.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.BaseTakePhotoPresenter;
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.TakePhotoInteractor;
import olp.viewstate.mapper.OlpModelToBriteNor;
import olp.viewstate.mapper.OlpViewStateToModelMapper;

public final class ProcessFactory implements Factory<BaseTakePhotoPresenter> {
	private final FeatureModule module;

	/**
	 * Supplies the TakePhotoInteractor, which is handed to the presenter first.
	 */
	private final Provider<TakePhotoInteractor> commonProvider;

	private final Provider<OlpModelToBriteNor> readerProvider;

	private final Provider<OlpViewStateToModelMapper> writerProvider;

	public ProcessFactory(FeatureModule module, Provider<TakePhotoInteractor> commonProvider, Provider<OlpModelToBriteNor> readerProvider, Provider<OlpViewStateToModelMapper> writerProvider) {
		this.module = module;
		this.commonProvider = commonProvider;
		this.readerProvider = readerProvider;
		this.writerProvider = writerProvider;
	}

	public static ProcessFactory create(FeatureModule module, Provider<TakePhotoInteractor> commonProvider, Provider<OlpModelToBriteNor> readerProvider, Provider<OlpViewStateToModelMapper> writerProvider) {
		return new ProcessFactory(module, commonProvider, readerProvider, writerProvider);
	}

	/**
	 * Reader and writer have distinct types, so passing them in the wrong order fails at compile
	 * time rather than at runtime.
	 */
	public static BaseTakePhotoPresenter provideInstance(FeatureModule module,
	                                                     TakePhotoInteractor interactor,
	                                                     OlpModelToBriteNor reader,
	                                                     OlpViewStateToModelMapper writer) {
		return Preconditions.checkNotNullFromProvides(module.provideProcess(interactor, reader, writer));
	}

	@Override
	public BaseTakePhotoPresenter get() {
		// The Providers are queried left to right on each call. When they are bound to
		// ReaderFactory and WriterFactory, each presenter gets its own reader and writer, since
		// those factories build a new one per call.
		return provideInstance(module, commonProvider.get(), readerProvider.get(), writerProvider.get());
	}
}
