package app.di6;

import android.content.Context;

import aW.e_2;
import aW.i_2;
import L20.a_2;
import com.zennotor.vcc.android.helpers.photo.PhotoTaker;

/**
 * Supplies a PhotoTaker for the Context read from contextProvider on each get(), not for the
 * module's stored context.
 */
public final class PhotoTakerFactory implements e_2<PhotoTaker> {
	private final FeatureModule module;
	private final a_2<Context> contextProvider;

	public PhotoTakerFactory(FeatureModule module, a_2<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	public static PhotoTakerFactory create(FeatureModule module, a_2<Context> contextProvider) {
		return new PhotoTakerFactory(module, contextProvider);
	}

	public static PhotoTaker provideInstance(FeatureModule module, Context context) {
		return i_2.e(module.providePhotoTaker(context));
	}

	@Override
	public PhotoTaker get() {
		return provideInstance(module, contextProvider.get());
	}
}
