/*
 * Declares the injection targets of the operative container graph and a builder that takes the
 * module before build. The module wraps the host fragment and creates the container presenter on
 * that fragment's child FragmentManager. The steps it navigates therefore live inside the host
 * fragment rather than at activity level.
 */
package es.landatec.apps.mobile.features.garvalix.dalvonia.base.container;

import android.content.Context;

import androidx.fragment.app.Fragment;

import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator;
import es.landatec.apps.mobile.features.garvalix.dalvonia.base.reload_pg.LastOperativeStepPresenter;
import es.landatec.apps.mobile.features.garvalix.dalvonia.base.reload_pg.ReloadPgPresenter;
import es.landatec.apps.mobile.features.garvalix.dalvonia.base.sign.SignView;

public interface OperativeContainerComponent {

	void inject(LastOperativeStepPresenter presenter);

	void inject(OperativeContainerView view);

	void inject(SignView signView);

	void inject(ReloadPgPresenter reloadPgPresenter);

	public interface OperativeContainerBuilder {
		OperativeContainerComponent build();

		OperativeContainerBuilder module(OperativeContainerModule module);
	}

	class OperativeContainerModule {

		private final Fragment fragment;

		public OperativeContainerModule(Fragment fragment) {
			this.fragment = fragment;
		}

		/**
		 * Each call builds a new presenter; the fragment's child manager is read at call time, so
		 * the fragment must already be attached.
		 */
		OperativeContainerPresenter createContainer(PrivateHomeNavigator navigator, Context context) {
			return new OperativeContainerPresenter.OperativeContainerPresenterImpl(navigator, fragment.getChildFragmentManager(), context);
		}

	}

}
