/*
 * Loads the offers of one category through a use case and shows each one as a banner row in a
 * vertical list. createViewHolder builds the SydaFenListPresenter and createUseCaseCallbacks
 * builds the load callback. injectFeature injects both this presenter and the list through the
 * component from the parent fragment, and loadViewData starts the load. On success the callback
 * appends one BannerItem per offer to the list.
 */
package es.landatec.apps.mobile.features.shared.public_products;

import app.zenvevel.usecase2.LoadCategoryOffersUseCase;

import com.calnono.one.domain.usecase.legacy.UseCase;
import com.calnono.one.domain.usecase.legacy.UseCaseCallback;

import es.landatec.apps.domain.domain_objects.pull_offers.Offer;
import es.landatec.apps.mobile.android.base.presenters.BasePresenter;
import es.landatec.apps.mobile.features.shared.public_products.container.SydaFenContainerPresenterKt;

import app.activity.result.ColorIds;

import java.util.List;

import app.dependencies.ErrorHandlingUseCaseCallback;

import ui.header.StickyMarker;

import app.misc.SydaFenComponent;

import app.resources.StringIds;

import app.ui.sydafen.BannerItem;

import presenter.DebouncedClickPresenter;

public class SydaFenCategoryBannersPresenter extends BasePresenter<StickyMarker>
        implements SydaFenListPresenter.ListView {

    private SydaFenCategoryBannersPresenter.LoadBannersCallback loadBannersCallback;
    private SydaFenListPresenter listPresenter;


    public static SydaFenCategoryBannersPresenter newInstance() {
        return new SydaFenCategoryBannersPresenter();
    }

    @Override
    protected void loadViewData() {
        // Runs the callback built in createUseCaseCallbacks, so that method must have run first.
        useCaseHandler.execute(loadBannersCallback);
    }

    @Override
    protected void injectFeature() {
        super.injectFeature();
        getSydaFenComponent().inject(this);
        // listPresenter comes from createViewHolder, so that method must run before this
        // injection.
        getSydaFenComponent().inject(listPresenter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so the title and colour are set again each time the screen
        // becomes visible.
        toolbarManager.setupToolbar(getToolbarHost(), appContext.getString(StringIds.sydaFenTitle),
                ColorIds.toolbarBackground, true);
    }

    private void addOffers(List<Offer> offerList, String categoryId) {
        // Every offer gets the same categoryId: three offers in a category with id c give three
        // BannerItems tagged c, appended in list order. An empty list adds nothing.
        for (Offer offer : offerList) {
            listPresenter.addItem(new BannerItem(getSydaFenComponent(), offer, categoryId));
        }
    }

    @Override
    protected UseCaseCallback[] createUseCaseCallbacks() {
        // dialogHelper serves as the error handler the callback's base error handling uses.
        loadBannersCallback = new SydaFenCategoryBannersPresenter.LoadBannersCallback(dialogHelper);
        return new UseCaseCallback[]{loadBannersCallback
        };
    }

    /**
     * Works only when the parent fragment is a SydaFenContainerPresenterKt; any other
     * parent type throws ClassCastException. Returns null when there is no parent.
     */
    public SydaFenComponent getSydaFenComponent() {
        return getParentFragment() != null ? ((SydaFenContainerPresenterKt) getParentFragment()).component : null;
    }

    @Override
    protected DebouncedClickPresenter createViewHolder() {
        listPresenter = new SydaFenListPresenter(getContext(), this);
        return listPresenter;
    }

    private class LoadBannersCallback extends ErrorHandlingUseCaseCallback<Void,
            LoadCategoryOffersUseCase.CategoryOffersResult, LoadCategoryOffersUseCase.LoadCategoryError> {

        public LoadBannersCallback(ErrorHandler errorHandler) {
            super(errorHandler);

        }

        @Override
        public UseCase<Void, LoadCategoryOffersUseCase.CategoryOffersResult,
                LoadCategoryOffersUseCase.LoadCategoryError> onCreateUseCase() {
            return useCases.loadCategoryOffersUseCase();
        }

        @Override
        public void onError(LoadCategoryOffersUseCase.LoadCategoryError errorOutput) {
            super.onError(errorOutput);
            // Hides the loading state after the base error handling has run.
            hideLoading();
        }

        @Override
        public void onSuccess(LoadCategoryOffersUseCase.CategoryOffersResult output) {
            super.onSuccess(output);
            // Base success handling runs first, then the offers and the category id from the same
            // result go to addOffers.
            addOffers(output.getOffers(), output.getCategoryId());
        }

    }
}
