/*
 * Defines the navigation a public-products container needs, which is an openCategory step added to
 * NavigationController. There are two variants: one for the private home, built on
 * PrivateHomeContainerBase, and one nested under the public navigator. Both replace the content of
 * the same fragment_container slot, showing category banners for openCategory and a new tab
 * presenter for finish. The variants therefore differ only in the parent navigator they attach to.
 */
package es.landatec.apps.mobile.features.shared.public_products.container;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.activity.result.Ids;

import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeContainerBase;
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator;
import es.landatec.apps.mobile.features.public_home.container.PublicNavigator;
import es.landatec.apps.mobile.features.shared.public_products.SydaFenCategoryBannersPresenter;
import es.landatec.apps.mobile.features.shared.public_products.SydaFenTabPresenter;

import navigation5.ChildNavigator;
import navigation5.NavigationController;

public interface SydaFenNavigator extends NavigationController {
    void openCategory();

    /**
     * The constructor passes its arguments to the base with the fragment manager first and the
     * parent navigator second, which is a different order from its own parameters.
     */
    class PrivateHomeProductsNavigator extends PrivateHomeContainerBase implements SydaFenNavigator {
        public PrivateHomeProductsNavigator(PrivateHomeNavigator productBenefitsNavigator,
                                            FragmentManager fragmentManager, Context context) {
            super(fragmentManager, productBenefitsNavigator, context);
        }

        @Override
        public void openCategory() {
            replaceFragment(Ids.fragment_container, SydaFenCategoryBannersPresenter.newInstance());
        }

        @Override
        public void finish() {
            replaceFragment(Ids.fragment_container, new SydaFenTabPresenter());
        }
    }

    class PublicHomeProductsNavigator extends ChildNavigator<PublicNavigator> implements SydaFenNavigator {

        public PublicHomeProductsNavigator(PublicNavigator navigatorRouter,
                                      FragmentManager fragmentManager, Context context) {
            super(fragmentManager, navigatorRouter, context);
        }

        @Override
        public void openCategory() {
            replaceFragment(Ids.fragment_container, SydaFenCategoryBannersPresenter.newInstance());
        }

        /**
         * finish here does not leave the container. It places a fresh SydaFenTabPresenter into the
         * container slot.
         */
        @Override
        public void finish() {
            replaceFragment(Ids.fragment_container, new SydaFenTabPresenter());
        }
    }

}
