/*
 * Loads the public products through a use case, shows each one in a two-column grid, and tracks an
 * analytics event when a product is selected. createViewHolder builds the SydaFenGridPresenter and
 * createUseCaseCallbacks builds the load callback. injectFeature injects this presenter and the
 * grid through a component reached via the parent fragment's parent. loadViewData shows loading
 * and starts the use case, and the callback hides loading on either outcome.
 */
package es.landatec.apps.mobile.features.shared.public_products;

import app.ui.sydafen.PublicProductItem;

import com.calnono.one.domain.common.tracker.TrackerTag;
import com.calnono.one.domain.error.model.StringErrorOutput;
import com.calnono.one.domain.usecase.legacy.UseCase;
import com.calnono.one.domain.usecase.legacy.UseCaseCallback;

import es.landatec.apps.domain.domain_objects.public_products.PublicProduct;
import es.landatec.apps.mobile.android.base.presenters.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.dependencies.ErrorHandlingUseCaseCallback;

import publicfiles.usecase.GetSydaFenUseCase;

import app.misc.SydaFenComponent;

import presenter.DebouncedClickPresenter;

public class SydaFenProductTabPresenter extends BasePresenter<Object>
        implements SydaFenGridPresenter.GridView, PublicProductItem.ActionListener {

    private SydaFenGridPresenter productsView;
    private SydaFenProductTabPresenter.LoadProductsCallback loadProductsCallback;

    public static SydaFenProductTabPresenter newInstance() {
        return new SydaFenProductTabPresenter();
    }

    @Override
    protected void loadViewData() {
        showLoading();
        useCaseHandler.execute(loadProductsCallback);
    }

    @Override
    public void onProductSelected(PublicProduct product) {
        Map<String, String> eventProperties = new HashMap<>();
        // The product id is the single event property, under the key products_id, sent with the
        // category and action names from TrackerTag.
        eventProperties.put("products_id", product.getId());
        trackEventWithDimensions(TrackerTag.CONTRACT.contratar.name(), TrackerTag.CONTRACT.EVENT.seleccionar_producto.name(),eventProperties);
    }

    @Override
    protected void injectFeature() {
        super.injectFeature();
        getSydaFenComponent().inject(this);
        // productsView is created in createViewHolder, which must have run before this injection.
        getSydaFenComponent().inject(productsView);
    }

    @Override
    public void onDestroyView() {
        // The scroll listener is removed before the base class tears down the view.
        productsView.releaseScrollListener();
        super.onDestroyView();
    }

    private void addProducts(List<PublicProduct> productList) {
        for (PublicProduct product : productList) {
            // Each item gets this presenter as its ActionListener, so a selection comes back to
            // onProductSelected. An empty list adds nothing.
            productsView.addItem(new PublicProductItem(getSydaFenComponent(), product, this));
        }
    }

    @Override
    protected UseCaseCallback[] createUseCaseCallbacks() {
        // dialogHelper acts as the error handler for the callback's base error handling.
        loadProductsCallback = new SydaFenProductTabPresenter.LoadProductsCallback(dialogHelper);
        return new UseCaseCallback[]{loadProductsCallback};
    }

    /**
     * The parent must be a SydaFenTabPresenter, which reads the component from its own
     * parent in turn. Returns null when there is no parent.
     */
    public SydaFenComponent getSydaFenComponent() {
        return getParentFragment() != null ? ((SydaFenTabPresenter)getParentFragment()).getSydaFenComponent() : null;
    }

    @Override
    protected DebouncedClickPresenter createViewHolder() {
        productsView = new SydaFenGridPresenter(getContext(), this);
        return productsView;
    }

    private class LoadProductsCallback extends ErrorHandlingUseCaseCallback<Void,
            GetSydaFenUseCase.SydaFenOutput, StringErrorOutput> {

        public LoadProductsCallback(ErrorHandler errorHandler) {
            super(errorHandler);

        }

        @Override
        public UseCase<Void, GetSydaFenUseCase.SydaFenOutput, StringErrorOutput> onCreateUseCase() {
            return useCases.getSydaFenUseCase();
        }

        @Override
        public void onError(StringErrorOutput errorOutput) {
            super.onError(errorOutput);
            hideLoading();
        }

        @Override
        public void onSuccess(GetSydaFenUseCase.SydaFenOutput output) {
            super.onSuccess(output);
            // Base success handling runs first, then loading is hidden before the products are
            // added.
            hideLoading();
            addProducts(output.getPublicProductList());
        }

    }
}
