/*
 * Container fragment presenter that wires the products navigator into itself. injectDependencies()
 * picks the parent's component by the parent fragment's type, builds a products sub-component
 * around this fragment's child FragmentManager, and injects the navigator, screen provider and
 * back stack; getNavigator() then hands out the injected navigator.
 */
package es.landatec.apps.mobile.features.shared.public_products.container

import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import es.landatec.apps.mobile.features.garvalix.container.PrivateContainerPresenter
import es.landatec.apps.mobile.features.public_home.container.PublicContainerPresenter
import javax.inject.Inject
import products.SydaFenComponent1

class SydaFenContainerPresenterKt : SydaFenContainerPresenter() {
    @Inject
    lateinit var productsContainer: SydaFenNavigator

    @Inject
    lateinit var screenProvider: ScreenProvider

    @Inject
    lateinit var backStack: BackStackObservable

    lateinit var component: SydaFenComponent1

    override fun injectDependencies() {
        super.injectDependencies()
        // Any parent that is not a PublicContainerPresenter is cast to PrivateContainerPresenter,
        // so a parent of neither type makes the cast throw.
        if (getParentFragment() is PublicContainerPresenter) {
            component = (getParentFragment() as PublicContainerPresenter).getComponent().sydaFenComponent()
                .module(SydaFenComponent.SydaFenModule(getChildFragmentManager()))
                .build()
        } else {
            component = (getParentFragment() as PrivateContainerPresenter).getComponent().sydaFenComponent()
                .module(PrivateProductsComponent.PrivateProductsModule(getChildFragmentManager()))
                .build()
        }
        component.inject(this)
    }

    /**
     * productsContainer is lateinit, so calling this before injectDependencies() has run throws.
     */
    override fun getNavigator(): SydaFenNavigator? {
        return productsContainer
    }
}
