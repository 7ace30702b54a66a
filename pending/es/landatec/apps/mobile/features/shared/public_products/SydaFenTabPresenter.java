/*
 * Runs a use case that stores the public products and, when it succeeds, records a screen view and
 * sets up one hidden tab with its pager. The container view is shown while the use case runs and
 * is hidden on every outcome. Failures show a message or dialog tagged NETWORK_ERROR or Error, and
 * a secondary click on those ids navigates back through sydaFenNavigator. createViewHolder and
 * createUseCaseCallbacks provide the tab layout presenter and the callback that loadViewData uses.
 */
package es.landatec.apps.mobile.features.shared.public_products;

import com.calnono.one.domain.common.tracker.TrackerTag;
import com.calnono.one.domain.usecase.legacy.UseCase;
import com.calnono.one.domain.usecase.legacy.UseCaseCallback;
import com.calnono.one.presentation.navigation.backstack.BackStackObservable;
import com.calnono.one.presentation.navigation.ScreenProvider;

import es.landatec.apps.domain.error_types.PublicFilesErrorType;
import es.landatec.apps.mobile.android.base.presenters.BasePresenter;
import es.landatec.apps.mobile.features.shared.public_products.container.SydaFenContainerPresenterKt;
import es.landatec.apps.mobile.features.shared.public_products.container.SydaFenNavigator;

import app.dependencies.ErrorHandlingUseCaseCallback;

import publicfiles.usecase.StoreSydaFenUseCase;

import app.ui.tabs.TabPagerAdapter;

import ui.header.StickyMarker;

import app.misc.SydaFenComponent;

import app.resources.StringIds;

import presenter.DebouncedClickPresenter;

/**
 * Presenter for the public products tab screen. It stores the products through
 * StoreSydaFenUseCase, then builds one hidden tab and its pager.
 */
public class SydaFenTabPresenter extends BasePresenter<StickyMarker>
        implements SydaFenTabLayoutPresenter.TabLayoutView, StickyMarker {

    protected SydaFenNavigator sydaFenNavigator;
    protected ScreenProvider navigator;
    protected BackStackObservable backStack;

    private SydaFenTabPresenter.LoadTabsCallback loadTabsCallback;
    private SydaFenTabLayoutPresenter tabLayoutPresenter;


    @Override
    protected void loadViewData() {
        // Shown before the use case starts; each callback outcome below hides it again.
        tabLayoutPresenter.setContainerVisible(true);
        useCaseHandler.execute(loadTabsCallback);
    }

    @Override
    public void onSecondaryClicked(String errorId) {
        super.onSecondaryClicked(errorId);
        // Only the two ids used by the callback's message and dialogs trigger back navigation; any
        // other id gets just the base handling.
        switch (errorId) {
            case "NETWORK_ERROR":
            case "Error":
                handlesBackPress();
                break;
        }
    }

    /**
     * Always consumes the back press and leaves the navigation itself to sydaFenNavigator.
     */
    @Override
    public boolean handlesBackPress() {
        sydaFenNavigator.navigateBack();
        return true;
    }

    /**
     * component is the base presenter's own field, separate from getSydaFenComponent().
     * Both must be available at this point.
     */
    @Override
    protected void injectFeature() {
        super.injectFeature();
        sydaFenNavigator = getSydaFenComponent().getSydaFenNavigator();
        navigator = component.getScreenProvider();
        backStack = component.getBackStackObservable();
        getSydaFenComponent().inject(this);
    }

    private void setupTabs() {
        tabLayoutPresenter.addTab();
        // The single tab is added and then hidden, so the strip does not show while the tab count
        // stays at 1.
        tabLayoutPresenter.hideTabs();
    }

    private void setupPager() {
        // Relies on setupTabs having run: with the one tab added, the adapter is built for a count
        // of 1 and setPagerAdapter links the pager to the strip. Run before it, the count would be
        // 0.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(
                getChildFragmentManager(), tabLayoutPresenter.getTabCount()
        );
        tabLayoutPresenter.setPagerAdapter(pagerAdapter,0);
    }

    private void showTabs() {
        // The screen view is tracked on each successful load, before the tabs and pager are built.
        trackScreen(TrackerTag.PUBLIC_PRODUCT_HOME.home_publica_nuestros_productos.name());
        setupTabs();
        setupPager();
    }


    @Override
    protected UseCaseCallback[] createUseCaseCallbacks() {
        loadTabsCallback = new SydaFenTabPresenter.LoadTabsCallback(dialogHelper);
        return new UseCaseCallback[]{loadTabsCallback};
    }

    public SydaFenComponent getSydaFenComponent() {
        // Casts the parent to SydaFenContainerPresenterKt, so any other parent type throws
        // ClassCastException; returns null when there is no parent.
        return getParentFragment() != null ? ((SydaFenContainerPresenterKt )getParentFragment()).component : null;
    }

    @Override
    protected DebouncedClickPresenter createViewHolder() {
        tabLayoutPresenter = new SydaFenTabLayoutPresenter(this);
        return tabLayoutPresenter;
    }

    private class LoadTabsCallback extends ErrorHandlingUseCaseCallback<Void, Void,
            StoreSydaFenUseCase.StoreSydaFenErrorOutput> {
        public LoadTabsCallback(ErrorHandler errorHandler) {
            super(errorHandler);
        }

        @Override
        public UseCase<Void, Void, StoreSydaFenUseCase.StoreSydaFenErrorOutput> onCreateUseCase() {
            // The use case takes and returns Void; only its error output carries detail.
            return useCases.storeSydaFenUseCase();
        }

        @Override
        public void onError(StoreSydaFenUseCase.StoreSydaFenErrorOutput errorOutput) {
            super.onError(errorOutput);
            tabLayoutPresenter.setContainerVisible(false);
            // Only EMPTY_RESPONSE shows the generic dialog here; other error types get just the
            // base handling and the hidden container.
            if(errorOutput.getErrorType() == PublicFilesErrorType.EMPTY_RESPONSE){
                showDialog(appContext.getString(StringIds.genericErrorTitle),
                        appContext.getString(StringIds.genericErrorMessage),
                        "Error");
            }
        }

        @Override
        public void onSuccess(Void output) {
            super.onSuccess(output);
            tabLayoutPresenter.setContainerVisible(false);
            showTabs();
        }

        @Override
        protected void onNetworkUnavailable() {
            tabLayoutPresenter.setContainerVisible(false);
            // The NETWORK_ERROR id ties this message to onSecondaryClicked, which navigates back.
            showMessage(appContext.getString(StringIds.networkErrorMessage), "NETWORK_ERROR");
        }

        @Override
        protected void onGenericError() {
            tabLayoutPresenter.setContainerVisible(false);
            // Tagged Error so that a secondary click on this dialog also navigates back.
            showDialog(appContext.getString(StringIds.genericErrorTitle),
                    appContext.getString(StringIds.genericErrorMessage),
                    "Error");
        }
    }
}
