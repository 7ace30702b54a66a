/*
 * Hosts the public-products container screen. On first load it asks a storage use case which
 * access type brought the user here, then sets the toolbar title and navigates to match.
 * createUseCaseCallbacks builds the access callback, and loadViewData runs it only while no child
 * fragment is shown. The callback's success path feeds navigateByAccessType. Toolbar taps from
 * SydaFenContainerView come back through the listener methods and go to the navigator that
 * subclasses return from getNavigator.
 */
package es.landatec.apps.mobile.features.shared.public_products.container;

import app.dependencies.ErrorHandlingUseCaseCallback;

import com.calnono.one.domain.error.model.StringErrorOutput;
import com.calnono.one.domain.type.access.SydaFenAccessType;
import com.calnono.one.domain.usecase.legacy.UseCase;
import com.calnono.one.domain.usecase.legacy.UseCaseCallback;

import app.activity.result.Ids;

import es.landatec.apps.domain.use_cases.generic_storage_cases.GetAccessTypeUseCase;
import es.landatec.apps.mobile.android.base.presenters.BaseContainerPresenter;

import presenter.DebouncedClickPresenter;
import texts.Strings;
import app.activity.result.ColorIds;

public abstract class SydaFenContainerPresenter extends BaseContainerPresenter<Object, SydaFenNavigator> implements SydaFenContainerView.SydaFenListener {

    /**
     * Reassigned on each loadAccessType call, so every lookup runs with a fresh callback instead
     * of the one built in createUseCaseCallbacks.
     */
    private AccessTypeCallback accessCallback;
    protected SydaFenContainerView view;

    @Override
    protected UseCaseCallback[] createUseCaseCallbacks() {
        accessCallback = new AccessTypeCallback(dialogHelper);
        return new UseCaseCallback[]{accessCallback};
    }

    @Override
    protected DebouncedClickPresenter createView() {
        view = new SydaFenContainerView(this);
        return view;
    }

    /**
     * Skipping the lookup when the container already holds a fragment keeps a screen that already
     * shows content from being navigated a second time.
     */
    @Override
    protected void loadViewData() {
        super.loadViewData();
        if (getCurrentFragment() == null)
            loadAccessType();
    }

    private class AccessTypeCallback extends ErrorHandlingUseCaseCallback<Void, GetAccessTypeUseCase.AccessTypeOutput, StringErrorOutput> {

        private AccessTypeCallback(ErrorHandler errorHandler) {
            super(errorHandler);
        }

        @Override
        public UseCase<Void, GetAccessTypeUseCase.AccessTypeOutput, StringErrorOutput> onCreateUseCase() {
            return useCases.getAccessTypeUseCase();
        }

        @Override
        public void onError(StringErrorOutput error) {
            super.onError(error);
        }

        @Override
        public void onSuccess(GetAccessTypeUseCase.AccessTypeOutput accessTypeOutput) {
            super.onSuccess(accessTypeOutput);
            // A null access type is passed on as null. Any other value must be a
            // SydaFenAccessType, or the cast throws ClassCastException.
            SydaFenAccessType accessType = accessTypeOutput.getAccessType()!=null?(SydaFenAccessType)accessTypeOutput.getAccessType():null;
            navigateByAccessType(accessType);
        }
    }


    /**
     * TO_PUBLIC_PRODUCTS titles the toolbar to go back to all and calls finish, which in both
     * SydaFenNavigator variants puts a new tab screen into the container. TO_CATEGORY titles it to
     * return to the public home and opens the category banners. Other access types change neither
     * the toolbar nor the navigation.
     */
    private void navigateByAccessType(final SydaFenAccessType accessType) {
        switch (accessType) {
            case TO_PUBLIC_PRODUCTS:
                toolbarManager.setupWithTitle(getToolbarHost(), getString(Strings.go_back_to_all), ColorIds.toolbar_color, true);
                getNavigator().finish();
                break;
            case TO_CATEGORY:
                toolbarManager.setupWithTitle(getToolbarHost(), this.getString(Strings.cta_back_public_home), ColorIds.toolbar_color, true);
                getNavigator().openCategory();
                break;
        }
    }

    private void loadAccessType() {
        accessCallback = new AccessTypeCallback(dialogHelper);
        useCaseHandler.execute(accessCallback);
    }

    @Override
    public void onCategoryClick() {
        getNavigator().goBack();
    }

    @Override
    public void onProductsClick() {
        getNavigator().resetNavigation();
    }

    /**
     * Subclasses choose the navigator variant that carries out openCategory, finish, goBack and
     * resetNavigation for this presenter.
     */
    protected abstract SydaFenNavigator getNavigator();

    @Override
    protected int getLayoutId() {
        return Ids.fragment_container;
    }

    /**
     * Always reports the back press as handled after delegating to the navigator's goBack, so the
     * host never processes it as well.
     */
    @Override
    public boolean onBackPressed() {
        getNavigator().goBack();
        return true;
    }
}
