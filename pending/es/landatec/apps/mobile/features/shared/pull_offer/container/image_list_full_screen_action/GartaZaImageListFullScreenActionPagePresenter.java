/*
 * Shows one image of the full-screen image list as a child fragment. newInstance stores the page
 * index in the fragment arguments, and loadViewData sends that index to the image page use case.
 * The success callback stores the returned page and hands it to ImageFullScreenPageView, which
 * loads the image from its URL. Tapping the image comes back through onActionClicked, which runs
 * the page's action through the base presenter. The callback and view fields are set only in
 * createUseCaseCallbacks and createViewHolder, so both must run before loading or injection.
 */
package es.landatec.apps.mobile.features.shared.pull_offer.container.image_list_full_screen_action;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.calnono.one.domain.usecase.legacy.UseCase;
import com.calnono.one.domain.usecase.legacy.UseCaseCallback;
import com.calnono.one.sanlibrary.v3.common.util.ArrayUtils;

import app.dependencies.ErrorHandlingUseCaseCallback;
import app.activity.result.ColorIds;
import gartaza.di2.GartaZaComponent;
import org.jetbrains.annotations.NotNull;
import app.zenvevel.usecase2.ImageFullscreenPageUseCase;

import es.landatec.apps.domain.domain_objects.pull_offers.ImageFullScreenPage;
import es.landatec.apps.mobile.features.shared.pull_offer.container.base.GartaZaActionBasePresenter;

/**
 * Presenter for a single page of the full-screen image list. It must be hosted as a child of
 * GartaZaImageListFullScreenActionPresenter, because getComponent casts its parent fragment to
 * that type.
 */
public class GartaZaImageListFullScreenActionPagePresenter extends GartaZaActionBasePresenter<GartaZaActionBasePresenter.GartaZaActionListener> implements ImageFullScreenPageView.ImageFullScreenPageListener {

    /**
     * Assigned only in createViewHolder; it is also the object passed to the component for
     * injection.
     */
    private ImageFullScreenPageView view;
    /**
     * Stays null until the load callback succeeds, and is replaced on every later success.
     */
    private ImageFullScreenPage page;
    /**
     * Created inside createUseCaseCallbacks; loadViewData sets its request and executes it.
     */
    private ImageFullScreenPageCallback loadCallback;

    public static Fragment newInstance(int pageIndex) {

        final Fragment fragment = new GartaZaImageListFullScreenActionPagePresenter();

        final Bundle args = new Bundle();
        // loadViewData reads the same key back. If the two keys ever differ, Bundle.getInt returns
        // 0, the int default for a missing key.
        args.putInt("arg_tutorial_action_position", pageIndex);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void loadViewData() {
        super.loadViewData();

        toolbarManager.configure(getToolbarContainer(), ColorIds.toolbarBackground, true, true);

        // requireArguments throws IllegalStateException when the fragment has no arguments, so
        // instances must come from newInstance. The request is set before execute because
        // onCreateUseCase reads it through getRequest.
        loadCallback.setRequest(new ImageFullscreenPageUseCase.ImageIndexRequest(requireArguments().getInt("arg_tutorial_action_position")));
        useCaseHandler.execute(loadCallback);

    }

    @Override
    protected void injectFeature() {
        super.injectFeature();
        getComponent().inject(this);
        // view is set only by createViewHolder, so that must have run before this for the view to
        // get its image manager.
        getComponent().inject(view);
    }

    @Override
    public GartaZaComponent getComponent() {
        // With no parent fragment the cast yields null and the call throws NullPointerException. A
        // parent of another type throws ClassCastException.
        return ((GartaZaImageListFullScreenActionPresenter)getParentFragment()).getComponent();
    }

    @Override
    public void onActionClicked() {
        // page is assigned only in the load callback's onSuccess, so this assumes the tap comes
        // after a successful load.
        executeAction(page.getAction());
    }

    private void showPage() {
        this.view.showPage(page);
    }

    @Override
    protected UseCaseCallback[] createUseCaseCallbacks() {
        // The assignment inside the array initializer is the only place loadCallback is set. The
        // page callback is placed ahead of the callbacks returned by the base class.
        return ArrayUtils.concat(new UseCaseCallback[]{loadCallback = new ImageFullScreenPageCallback(dialogHelper)},
                super.createUseCaseCallbacks());
    }

    @Override
    protected presenter.DebouncedClickPresenter createViewHolder() {
        return view = new ImageFullScreenPageView(this);
    }

    private class ImageFullScreenPageCallback extends ErrorHandlingUseCaseCallback<
            ImageFullscreenPageUseCase.ImageIndexRequest,
            ImageFullscreenPageUseCase.ImageFullscreenPageResult,
            ImageFullscreenPageUseCase.UnexpectedActionError> {

        public ImageFullScreenPageCallback(ErrorHandler errorHandler) {
            super(errorHandler);
        }

        @Override
        public void onSuccess(ImageFullscreenPageUseCase.ImageFullscreenPageResult result) {
            super.onSuccess(result);

            // The field is written before showPage, which reads it instead of taking a parameter.
            page = result.getPage();
            showPage();
        }

        @NotNull
        @Override
        public UseCase<ImageFullscreenPageUseCase.ImageIndexRequest, ImageFullscreenPageUseCase.ImageFullscreenPageResult, ImageFullscreenPageUseCase.UnexpectedActionError> onCreateUseCase() {
            // Uses the request set in loadViewData, so setRequest must come before execute.
            return useCases.getImageFullscreenPageUseCase(getRequest());
        }
    }

}
