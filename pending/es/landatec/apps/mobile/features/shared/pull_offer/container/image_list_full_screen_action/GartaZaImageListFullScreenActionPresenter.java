/*
 * Loads the full-screen image list action and shows its images as pages in a ViewPager.
 * loadViewData shows a loading state and runs the list use case. The callback hides the loading
 * state on both success and error. On success it sets the toolbar title and gives the pager an
 * adapter built with the child fragment manager. The callback field is set in
 * createUseCaseCallbacks, which must therefore run before loadViewData.
 */
package es.landatec.apps.mobile.features.shared.pull_offer.container.image_list_full_screen_action;

import androidx.annotation.NonNull;

import app.dependencies.ErrorHandlingUseCaseCallback;
import imagelist.ImageListPagerAdapter;
import org.jetbrains.annotations.NotNull;
import app.zenvevel.usecase2.ImageListFullscreenActionUseCase;
import app.resources5.ResourceIds2;

import com.calnono.one.domain.usecase.legacy.UseCase;
import com.calnono.one.domain.usecase.legacy.UseCaseCallback;
import com.calnono.one.sanlibrary.v3.common.util.ArrayUtils;

import es.landatec.apps.domain.domain_objects.pull_offers.ImageListFullScreenAction;
import es.landatec.apps.mobile.features.shared.pull_offer.container.base.GartaZaActionBasePresenter;

public class GartaZaImageListFullScreenActionPresenter extends GartaZaActionBasePresenter<GartaZaActionBasePresenter.GartaZaActionListener> implements ImageListPagerView.ImageListPagerListener {

    private ImageListPagerView view;
    private ImageListLoadCallback loadCallback;

    public static GartaZaImageListFullScreenActionPresenter newInstance() {
        return new GartaZaImageListFullScreenActionPresenter();
    }

    @Override
    protected void loadViewData() {
        // The loading state shown here is hidden in both the onError and the onSuccess branch of
        // the callback.
        showLoading();
        useCaseHandler.execute(loadCallback);
    }

    @Override
    protected void injectFeature() {
        super.injectFeature();
        // The page presenters created by the adapter get their component from this fragment's
        // getComponent through their parent-fragment cast.
        getComponent().inject(this);
    }

    protected void showAction(final ImageListFullScreenAction action) {
        // A top title that is null or "" falls back to the default title resource, and any other
        // string is used as it is. The null check comes first so isEmpty is never called on null.
        bindingDelegate.setTitle((action.getTopTitle() != null && !action.getTopTitle().isEmpty()) ? action.getTopTitle() : getString(ResourceIds2.gartaZaDefaultTitle));
        // The adapter uses the child fragment manager, so each page fragment's parent is this
        // presenter, which the page presenter's getComponent cast depends on.
        this.view.showPages(new ImageListPagerAdapter(action.getImageListFullscreen(), getChildFragmentManager()));
    }

    @Override
    protected UseCaseCallback[] createUseCaseCallbacks() {
        return ArrayUtils.concat(new UseCaseCallback[]{loadCallback = new ImageListLoadCallback(dialogHelper)},
                super.createUseCaseCallbacks());
    }

    @Override
    protected presenter.DebouncedClickPresenter createViewHolder() {
        return view = new ImageListPagerView(this);
    }

    private class ImageListLoadCallback extends ErrorHandlingUseCaseCallback<Void, ImageListFullscreenActionUseCase.ImageListFullscreenActionResult, ImageListFullscreenActionUseCase.ImageListFullscreenActionError> {

        public ImageListLoadCallback(ErrorHandler errorHandler) {
            super(errorHandler);
        }

        @Override
        public void onError(@NonNull ImageListFullscreenActionUseCase.ImageListFullscreenActionError unexpectedError) {
            // The error still goes to the base handler, which was built with dialogHelper, before
            // the loading state is cleared.
            super.onError(unexpectedError);
            hideLoading();
        }

        @Override
        public void onSuccess(ImageListFullscreenActionUseCase.ImageListFullscreenActionResult result) {
            super.onSuccess(result);

            hideLoading();
            // Loading is hidden first, then the title and the pages are shown from the returned
            // action.
            showAction(result.getImageListAction());
        }

        @NotNull
        @Override
        public UseCase<Void, ImageListFullscreenActionUseCase.ImageListFullscreenActionResult, ImageListFullscreenActionUseCase.ImageListFullscreenActionError> onCreateUseCase() {
            return useCases.getImageListFullscreenActionUseCase();
        }
    }

}
