/*
 * Describes the dependency graph for the public home. Builder takes a PublicHomeModule and build
 * returns the component, whose inject fills a PublicContainerPresenter. The module keeps a
 * fragment manager and container given by its creator. It combines them with six dependencies from
 * the graph into a PublicNavigatorImpl. The last three methods return builders for the tips,
 * SydaFen and ZenveVel child components.
 */
package publichome;

import android.content.Context;
import androidx.fragment.app.FragmentManager;
import com.calnono.one.presentation.navigation.ScreenProvider;
import com.calnono.one.presentation.navigation.backstack.BackStackChecker;
import com.calnono.one.presentation.navigation.backstack.BackStackObservable;
import es.landatec.apps.mobile.features.public_home.container.PublicContainerPresenter;
import es.landatec.apps.mobile.features.public_home.container.PublicHomeContainer;
import es.landatec.apps.mobile.features.public_home.container.PublicNavigator;
import es.landatec.apps.mobile.features.shared.public_products.container.SydaFenComponent;
import es.landatec.apps.mobile.features.shared.tips.container.PublicTipsComponent;
import gartaza.di2.PublicZenveVelComponent;
import presentation.container.ContainerView;
import shortly.view.ShortlyFragmentProvider;

/**
 * The public home's component, the twin of the private home's: it injects the public container
 * and builds the child components of the screens it hosts.
 */
public interface PublicHomeComponent {

    void inject(PublicContainerPresenter instance);

    interface Builder {
        Builder module(PublicHomeModule module);

        PublicHomeComponent build();
    }

    /**
     * Holds the container's fragment manager and view and supplies the navigator built from them
     * (PublicHomeContainerFactory calls providePublicHomeContainer).
     */
    class PublicHomeModule {

        /**
         * This field and the container are set once in the constructor, so every navigator this
         * module builds shares the same pair.
         */
        private final FragmentManager fragmentManager;

        private final PublicHomeContainer publicHomeContainer;

        public PublicHomeModule(FragmentManager fragmentManager, PublicHomeContainer publicHomeContainer) {
            this.fragmentManager = fragmentManager;
            this.publicHomeContainer = publicHomeContainer;
        }

        /**
         * Each call builds a new navigator.
         */
        public PublicNavigator providePublicHomeContainer(ContainerView containerView, BackStackObservable stackObservable,
                                                         ScreenProvider screenProvider, ShortlyFragmentProvider fragmentProvider,
                                                         BackStackChecker stackChecker, Context context) {
            // This argument order is not the parameter order: context comes before
            // fragmentManager, and the module's two fields sit between context and stackChecker.
            // Keep it in step with the PublicNavigatorImpl constructor.
            return new PublicNavigator.PublicNavigatorImpl(containerView, stackObservable, screenProvider,
                    fragmentProvider, context, fragmentManager, publicHomeContainer, stackChecker);
        }
    }

    /**
     * Each of these returns a builder, so the caller configures and builds the child component.
     */
    PublicTipsComponent.Builder tipsComponent();

    SydaFenComponent.Builder sydaFenComponent();

    PublicZenveVelComponent.PublicZenveVelComponentBuilder zenveVelComponent();
}
