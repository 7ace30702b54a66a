/*
 * Wraps FeatureModule.providePhotoTaker as a Factory: get() fetches a Context from its Provider,
 * has the module build a new PhotoTaker from it, and throws NullPointerException if the result is
 * null.
 */
package app.di6;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.zennotor.vcc.android.helpers.photo.PhotoTaker;

public final class PhotoTakerFactory implements Factory<PhotoTaker> {
	private final FeatureModule module;
	private final Provider<Context> contextProvider;

	public PhotoTakerFactory(FeatureModule module, Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	public static PhotoTakerFactory create(FeatureModule module, Provider<Context> contextProvider) {
		return new PhotoTakerFactory(module, contextProvider);
	}

	public static PhotoTaker provideInstance(FeatureModule module, Context context) {
		return Preconditions.checkNotNullFromProvides(module.providePhotoTaker(context));
	}

	@Override
	public PhotoTaker get() {
		// The Context is fetched again on each call, so each PhotoTaker is bound to whatever
		// Context the Provider supplies at that moment.
		return provideInstance(module, contextProvider.get());
	}
}
