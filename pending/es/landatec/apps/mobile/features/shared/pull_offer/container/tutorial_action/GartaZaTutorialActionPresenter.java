/*
 * Loads a tutorial action and shows its pages in a ViewPager. loadViewData shows a loading state
 * and runs the tutorial action use case. The callback hides the loading state on success or error.
 * On success it sets the title and installs a pager adapter built with the child fragment manager.
 * The callback field is set only in createUseCaseCallbacks, which must run before loadViewData.
 */
package es.landatec.apps.mobile.features.shared.pull_offer.container.tutorial_action;

import androidx.annotation.NonNull;

import com.calnono.one.domain.usecase.legacy.UseCase;
import com.calnono.one.domain.usecase.legacy.UseCaseCallback;
import com.calnono.one.sanlibrary.v3.common.util.ArrayUtils;

import app.dependencies.ErrorHandlingUseCaseCallback;
import org.jetbrains.annotations.NotNull;
import app.zenvevel.usecase2.TutorialActionUseCase;
import app.resources5.ResourceIds2;
import app.tutorial.TutorialPagerAdapter;

import es.landatec.apps.domain.domain_objects.pull_offers.TutorialAction;
import es.landatec.apps.mobile.features.shared.pull_offer.container.base.GartaZaActionBasePresenter;

public class GartaZaTutorialActionPresenter extends GartaZaActionBasePresenter<GartaZaActionBasePresenter.GartaZaActionListener> implements TutorialPagesView.TutorialPagesListener {

    private TutorialPagesView view;
    private TutorialListCallback loadCallback;

    public static GartaZaTutorialActionPresenter newInstance() {
        return new GartaZaTutorialActionPresenter();
    }

    @Override
    protected void loadViewData() {
        // Both callback branches hide this loading state again.
        showLoading();
        useCaseHandler.execute(loadCallback);
    }

    @Override
    protected void injectFeature() {
        super.injectFeature();
        getComponent().inject(this);
    }

    protected void showAction(final TutorialAction action) {
        // Null or "" top titles fall back to the default title resource, and any other value is
        // shown as it is.
        bindingDelegate.setTitle((action.getTopTitle() != null && !action.getTopTitle().isEmpty()) ? action.getTopTitle() : getString(ResourceIds2.gartaZaDefaultTitle));
        // The child fragment manager makes each page fragment a child of this presenter, as the
        // page presenter's getComponent cast requires.
        this.view.showPages(new TutorialPagerAdapter(action.getTutorialPages(), getChildFragmentManager()));
    }

    @Override
    protected UseCaseCallback[] createUseCaseCallbacks() {
        return ArrayUtils.concat(new UseCaseCallback[]{loadCallback = new TutorialListCallback(dialogHelper)}, super.createUseCaseCallbacks());
    }

    @Override
    protected presenter.DebouncedClickPresenter createViewHolder() {
        return view = new TutorialPagesView(this);
    }

    private class TutorialListCallback extends ErrorHandlingUseCaseCallback<Void, TutorialActionUseCase.TutorialActionResult, TutorialActionUseCase.TutorialActionError> {

        public TutorialListCallback(ErrorHandler errorHandler) {
            super(errorHandler);
        }

        @Override
        public void onError(@NonNull TutorialActionUseCase.TutorialActionError unexpectedError) {
            super.onError(unexpectedError);
            // Errors still reach the base handler before loading is hidden, so the loading state
            // does not stay up after a failure.
            hideLoading();
        }

        @Override
        public void onSuccess(TutorialActionUseCase.TutorialActionResult result) {
            super.onSuccess(result);

            hideLoading();
            // The action is shown only after the loading state is cleared.
            showAction(result.getTutorialAction());
        }

        @NotNull
        @Override
        public UseCase<Void, TutorialActionUseCase.TutorialActionResult, TutorialActionUseCase.TutorialActionError> onCreateUseCase() {
            return useCases.getTutorialActionUseCase();
        }
    }

}
