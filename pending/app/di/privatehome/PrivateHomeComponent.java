/*
 * Declares a component for the private home area: inject methods for its presenters, views,
 * widgets and dialog fragments, a Builder that takes a PrivateHomeModule before building the
 * component, and methods that return builders of further components. The nested module keeps the
 * FragmentManager and container view passed to its constructor. It supplies them, together with
 * collaborators provided by the caller, when it creates the navigator. The same navigator object
 * is also exposed as a ShortlyState through asNavigationListener.
 */
package app.di.privatehome;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.calnono.one.presentation.navigation.ScreenProvider;
import com.calnono.one.presentation.navigation.backstack.BackStackChecker;
import com.calnono.one.presentation.navigation.backstack.BackStackObservable;

import es.landatec.apps.mobile.android.custom_views.CustomSheetDialogFragmentFragment;
import es.landatec.apps.mobile.features.garvalix.container.PrivateContainerPresenter;
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeContainerView;
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator;
import es.landatec.apps.mobile.features.garvalix.global_search.container.GlobalSearchComponent;
import es.landatec.apps.mobile.features.garvalix.lisboa_personal_area.container.LisboaPersonalAreaComponent;
import es.landatec.apps.mobile.features.garvalix.dalvonia.base.container.OperativeContainerComponent;
import es.landatec.apps.mobile.features.garvalix.chevron.BasePGPresenter;
import es.landatec.apps.mobile.features.garvalix.chevron.BookmarkOfferCarouselPresenter;
import es.landatec.apps.mobile.features.garvalix.chevron.BookmarkTimelinePresenter;
import es.landatec.apps.mobile.features.garvalix.chevron.GlobalPositionPage;
import es.landatec.apps.mobile.features.garvalix.chevron.OfferCarouselWidget;
import es.landatec.apps.mobile.features.garvalix.chevron.TimelineWidget;
import es.landatec.apps.mobile.features.garvalix.pg_classic.ClassicPGPresenter;
import es.landatec.apps.mobile.features.garvalix.pg_classic.ClassicPGView;
import es.landatec.apps.mobile.features.shared.public_products.container.PrivateProductsComponent;
import es.landatec.apps.mobile.features.shared.pull_offer.container.fullscreen_dialog_action.FirstLoginFullscreenFloatingBannerDialogFragment;
import es.landatec.apps.mobile.features.shared.tips.container.PrivateTipsComponent;

import presentation.container.ContainerView;

import gartaza.di2.PrivateZenveVelComponent;

import shortly.view.ShortlyFragmentProvider;
import shortly.view.ShortlyState;

public interface PrivateHomeComponent {

    void inject(CustomSheetDialogFragmentFragment customSheetDialogFragmentFragment);

    void inject(PrivateContainerPresenter instance);

    void inject(PrivateHomeContainerView instance);

    /**
     * Accepts only a BasePGPresenter parameterized with Object; any other type argument would need
     * its own overload.
     */
    void inject(BasePGPresenter<Object> instance);

    void inject(BookmarkOfferCarouselPresenter instance);

    void inject(BookmarkTimelinePresenter instance);

    void inject(GlobalPositionPage<GlobalPositionPage.GlobalPositionContract> instance);

    void inject(OfferCarouselWidget instance);

    void inject(TimelineWidget instance);

    void inject(ClassicPGPresenter instance);

    void inject(ClassicPGView instance);

    void inject(FirstLoginFullscreenFloatingBannerDialogFragment instance);

    /**
     * Configuration goes through module before build, so the component receives the module
     * instance that holds the fragment manager and container view.
     */
    interface Builder {
        Builder module(PrivateHomeModule module);

        PrivateHomeComponent build();
    }

    class PrivateHomeModule {

        private final FragmentManager fragmentManager;
        /**
         * Holds the PrivateHomeContainerView passed in as customContainerView; createPresenter
         * hands it to the navigator.
         */
        private final PrivateHomeContainerView containerPresenter;

        public PrivateHomeModule(FragmentManager fragmentManager, PrivateHomeContainerView customContainerView) {
            this.fragmentManager = fragmentManager;
            this.containerPresenter = customContainerView;
        }

        /**
         * Returns the navigator unchanged, so wherever a ShortlyState is needed the same navigator
         * instance serves; this compiles only because PrivateHomeNavigator is a ShortlyState
         * subtype.
         */
        ShortlyState asNavigationListener(PrivateHomeNavigator navigator) {
            return navigator;
        }

        /**
         * Combines the collaborators supplied by the caller with the module's fragmentManager and
         * container view. The Impl constructor takes them in a different order from this method's
         * parameters: context comes before fragmentManager, and stackChecker comes last.
         */
        PrivateHomeNavigator createPresenter(ContainerView containerView, BackStackObservable stackObservable,
                                             ScreenProvider screenProvider, ShortlyFragmentProvider fragmentProvider,
                                             BackStackChecker stackChecker, Context context) {
            return new PrivateHomeNavigator.Impl(containerView, stackObservable, screenProvider,
                    fragmentProvider, context, fragmentManager, containerPresenter, stackChecker);
        }
    }

    /**
     * Each of these accessors returns the builder of another component, so those screens can be
     * built from this one.
     */
    LisboaPersonalAreaComponent.Builder lisboaPersonalAreaComponent();

    PrivateTipsComponent.Builder tipsComponent();

    GlobalSearchComponent.GlobalSearchComponentBuilder globalSearchComponent();

    PrivateProductsComponent.Builder sydaFenComponent();

    OperativeContainerComponent.OperativeContainerBuilder operativeComponent();

    PrivateZenveVelComponent.PrivateZenveVelComponentBuilder zenveVelComponent();
}
