/*
 * Loads a DetailAction through the detail use case and renders it into DetailActionView: header
 * title, banner image, HTML description, a bottom button area and a top button. LoadDetailCallback
 * stores the result and calls bindView, which runs the bind steps in a fixed order. Each step
 * either shows and fills a view or clears and hides it. Button taps pass the matching button's
 * Action to the inherited executePushAction.
 */
package es.landatec.apps.mobile.features.shared.pull_offer.container.detail_action;

import app.dependencies.ErrorHandlingUseCaseCallback;
import app.zenvevel.usecase2.DetailActionUseCase;
import resources.Strings;
import presenter.DebouncedClickPresenter;

import android.text.TextUtils;
import android.view.View;

import com.calnono.one.domain.usecase.legacy.UseCase;
import com.calnono.one.domain.usecase.legacy.UseCaseCallback;
import com.calnono.one.presentation.manager.image.ImageManager;
import com.calnono.one.sanlibrary.v3.common.util.ArrayUtils;

import es.landatec.apps.domain.domain_objects.pull_offers.DetailAction;
import es.landatec.apps.mobile.features.shared.pull_offer.container.base.GartaZaActionBasePresenter;

public class GartaZaActionDetailPresenter extends GartaZaActionBasePresenter<GartaZaActionBasePresenter.ActionView> implements DetailActionView.Listener {

    private LoadDetailCallback loadCallback;
    /**
     * Null until LoadDetailCallback succeeds; bindView and the click handlers read it.
     */
    private DetailAction detailAction;
    private DetailActionView detailView;

    private void bindTopTitle() {
        // A null or empty title falls back to defaultTopTitle, which is then sent to the host
        // screen.
        String title = detailAction.getTopTitle() != null && !detailAction.getTopTitle().isEmpty() ? detailAction.getTopTitle() : getString(Strings.defaultTopTitle);
        listener.setTopTitle(title);
    }

    private void bindTopButton() {
        if (detailAction.getTopButton() != null) {
            detailView.setTopButtonVisibility(View.VISIBLE);
            detailView.setTopButtonText(detailAction.getTopButton().getText());
        } else {
            // The text is cleared before hiding so that a label from an earlier bind does not
            // linger.
            detailView.setTopButtonText("");
            detailView.setTopButtonVisibility(View.GONE);
        }
    }

    private void bindView() {
        // With a null result nothing is bound, and the views keep their layout state.
        if (detailAction != null) {
            bindTopTitle();
            bindBanner();
            bindDescription();
            bindBottomButton();
            bindTopButton();
        }
    }

    public static GartaZaActionDetailPresenter newInstance() {
        return new GartaZaActionDetailPresenter();
    }

    private void bindBanner() {
        // The image shows only for a banner with a non-empty URL.
        if (detailAction.getBanner() != null && !TextUtils.isEmpty(detailAction.getBanner().getUrl())) {
            detailView.setImageVisibility(View.VISIBLE);
            imageManager.loadWithPlaceholder(detailAction.getBanner().getUrl(), ImageManager.ResType.URL_ABSOLUTE, detailView.getImage(), null, false);
        } else {
            detailView.setImageVisibility(View.GONE);
        }
    }

    private void bindBottomButton() {
        if (detailAction.getBottomButton() != null) {
            // The whole bottom container is shown or hidden, not just the button.
            detailView.setBottomVisibility(View.VISIBLE);
            detailView.setBottomButtonText(detailAction.getBottomButton().getText());
        } else {
            detailView.setBottomButtonText("");
            detailView.setBottomVisibility(View.GONE);
        }
    }

    private void bindDescription() {
        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the description.
        if (!TextUtils.isEmpty(detailAction.getDescription())) {
            detailView.setDescriptionVisibility(View.VISIBLE);
            detailView.setDescriptionText(detailAction.getDescription());
        } else {
            detailView.setDescriptionText("");
            detailView.setDescriptionVisibility(View.GONE);
        }
    }

    @Override
    protected void loadViewData() {
        useCaseHandler.execute(loadCallback);
    }

    @Override
    public void onTopButtonClick() {
        // The top button is made visible only when getTopButton is non-null, and this read relies
        // on that.
        executePushAction(detailAction.getTopButton().getAction());
    }

    @Override
    public void onBottomButtonClick() {
        executePushAction(detailAction.getBottomButton().getAction());
    }

    @Override
    protected void injectFeature() {
        super.injectFeature();
        // getComponent returns null without a parent fragment, so this presenter expects a
        // GartaZaContainerPresenterKt parent.
        getComponent().inject(this);
    }

    @Override
    protected UseCaseCallback[] createUseCaseCallbacks() {
        // The assignment inside the array literal stores loadCallback and places it ahead of the
        // base push and deeplink callbacks.
        return ArrayUtils.concat(new UseCaseCallback[]{loadCallback = new LoadDetailCallback(dialogHelper)}, super.createUseCaseCallbacks());
    }

    @Override
    protected DebouncedClickPresenter createViewHolder() {
        detailView = new DetailActionView(this);
        return detailView;
    }

    private class LoadDetailCallback extends ErrorHandlingUseCaseCallback<Void, DetailActionUseCase.DetailActionResult, DetailActionUseCase.DetailActionError> {

        private LoadDetailCallback(ErrorHandler errorHandler) {
            super(errorHandler);
        }

        /**
         * There is no onError override, so failures get only the inherited handling, and no
         * loading indicator is hidden here.
         */
        @Override
        public void onSuccess(DetailActionUseCase.DetailActionResult result) {
            super.onSuccess(result);
            detailAction = result.getDetailAction();
            bindView();
        }

        @Override
        public UseCase<Void, DetailActionUseCase.DetailActionResult, DetailActionUseCase.DetailActionError> onCreateUseCase() {
            return useCases.detailAction();
        }
    }
}
