/*
 * Shows one tutorial page as a child fragment. newInstance stores the page index, and loadViewData
 * asks the tutorial page use case for that page. The success callback keeps the page and whether
 * it is the last one, then passes both to TutorialPageView. The action button either runs the
 * page's own action or, on the last page, starts the clear-tutorial use case and closes the
 * navigator. The callbacks and view are created in createUseCaseCallbacks and createViewHolder,
 * which must run before loading, injection or clicks.
 */
package es.landatec.apps.mobile.features.shared.pull_offer.container.tutorial_action;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.calnono.one.domain.usecase.legacy.UseCase;
import com.calnono.one.domain.usecase.legacy.UseCaseCallback;
import com.calnono.one.sanlibrary.v3.common.util.ArrayUtils;

import app.dependencies.ErrorHandlingUseCaseCallback;
import gartaza.di2.GartaZaComponent;
import org.jetbrains.annotations.NotNull;
import app.zenvevel.usecase2.TutorialPageUseCase;

import es.landatec.apps.domain.domain_objects.pull_offers.TutorialPage;
import es.landatec.apps.mobile.features.shared.pull_offer.container.base.GartaZaActionBasePresenter;

/**
 * Presenter for a single tutorial page. It must be a child of GartaZaTutorialActionPresenter,
 * because getComponent casts its parent to that type.
 */
public class GartaZaTutorialActionPagePresenter extends GartaZaActionBasePresenter<GartaZaActionBasePresenter.GartaZaActionListener> implements TutorialPageView.TutorialActionListener {

    private TutorialPageView view;
    private TutorialPage page;
    private TutorialPageCallback pageCallback;
    private TutorialClearCallback clearCallback;
    /**
     * False until a load succeeds, then copied from result.isLast(). It decides both the button
     * label and the click behaviour.
     */
    private boolean closeAfterAction;

    public static Fragment newInstance(int pageIndex) {

        final Fragment fragment = new GartaZaTutorialActionPagePresenter();

        final Bundle args = new Bundle();
        // loadViewData reads the same key back; a missing key would make getInt return 0.
        args.putInt("arg_tutorial_action_position", pageIndex);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void loadViewData() {
        super.loadViewData();

        // requireArguments throws IllegalStateException without arguments. The request is set
        // before execute because onCreateUseCase reads it through getRequest.
        pageCallback.setRequest(new TutorialPageUseCase.PageIndexRequest(requireArguments().getInt("arg_tutorial_action_position")));
        useCaseHandler.execute(pageCallback);

    }

    @Override
    public void onActionButtonClicked() {
        // The last page closes the tutorial instead of running the page action
        if(closeAfterAction) {
            // The clear use case is only started here, and close is called at once without waiting
            // for it. TutorialClearCallback has no onSuccess override, so nothing here uses its
            // result.
            clearPageCache();
            navigator.close();
        }
        else {
            // page is set only by a successful load, so this branch assumes the click comes after
            // that.
            executeAction(page.getActionButton().getAction());
        }
    }

    @Override
    protected void injectFeature() {
        super.injectFeature();
        getComponent().inject(this);
        // view comes from createViewHolder, which must already have run.
        getComponent().inject(view);
    }

    @Override
    public GartaZaComponent getComponent() {
        // With no parent fragment this throws NullPointerException, and with a parent of another
        // type ClassCastException.
        return ((GartaZaTutorialActionPresenter)getParentFragment()).getComponent();
    }

    private void showPage() {
        this.view.showPage(page, closeAfterAction);
    }

    private void clearPageCache() {
        useCaseHandler.execute(clearCallback);
    }

    @Override
    protected UseCaseCallback[] createUseCaseCallbacks() {
        pageCallback = new TutorialPageCallback(dialogHelper);
        // Both fields are assigned before the array is built, so loadViewData and clearPageCache
        // find them set.
        clearCallback = new TutorialClearCallback(dialogHelper);

        // The order is the page callback, then the clear callback, then the base class callbacks.
        return ArrayUtils.concat(new UseCaseCallback[]{pageCallback, clearCallback}, super.createUseCaseCallbacks());
    }

    @Override
    protected presenter.DebouncedClickPresenter createViewHolder() {
        return view = new TutorialPageView(this);
    }

    private class TutorialPageCallback extends ErrorHandlingUseCaseCallback<
            TutorialPageUseCase.PageIndexRequest,
            TutorialPageUseCase.TutorialPageResult,
            TutorialPageUseCase.TutorialPageError> {

        public TutorialPageCallback(ErrorHandler errorHandler) {
            super(errorHandler);
        }

        @Override
        public void onSuccess(TutorialPageUseCase.TutorialPageResult result) {
            super.onSuccess(result);

            page = result.getPage();
            // Both fields are written before showPage, which reads them instead of taking
            // parameters.
            closeAfterAction = result.isLast();

            showPage();
        }

        @NotNull
        @Override
        public UseCase<TutorialPageUseCase.PageIndexRequest, TutorialPageUseCase.TutorialPageResult, TutorialPageUseCase.TutorialPageError> onCreateUseCase() {
            return useCases.getTutorialPageUseCase(getRequest());
        }
    }

    private class TutorialClearCallback extends ErrorHandlingUseCaseCallback<Void, Void, Object> {

        public TutorialClearCallback(ErrorHandler errorHandler) {
            super(errorHandler);
        }

        @NotNull
        @Override
        public UseCase<Void, Void, Object> onCreateUseCase() {
            // The clear use case takes no request and returns no result.
            return useCases.getClearTutorialUseCase();
        }
    }

}
