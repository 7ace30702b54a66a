package app.di6;

import android.content.Context;

import aW.e_2;
import aW.i_2;
import L20.a_2;
import com.zennotor.vcc.android.helpers.ProximityWakelockHelper;

/**
 * Supplies a ProximityWakelockHelper for the Context read from contextProvider on each get(), not
 * for the module's stored context.
 */
public final class ProximityHelperFactory implements e_2<ProximityWakelockHelper> {
	private final FeatureModule module;
	private final a_2<Context> contextProvider;

	public ProximityHelperFactory(FeatureModule module, a_2<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	public static ProximityHelperFactory create(FeatureModule module, a_2<Context> contextProvider) {
		return new ProximityHelperFactory(module, contextProvider);
	}

	public static ProximityWakelockHelper provideInstance(FeatureModule module, Context context) {
		return i_2.e(module.provideProximityHelper(context));
	}

	@Override
	public ProximityWakelockHelper get() {
		return provideInstance(module, contextProvider.get());
	}
}
