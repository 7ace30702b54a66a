/*
 * Loads a CreativityAction through the creativity use case and renders it into
 * CreativityActionView: header title, banner carousel, left and right buttons, and a tappable
 * image acting as the "up" button. LoadCreativityCallback stores the loaded action and binds it.
 * Each tap passes the matching button's Action to the inherited executePushAction. The taps read
 * the stored action, so they depend on a successful load having set it.
 */
package es.landatec.apps.mobile.features.shared.pull_offer.container.creativity_action;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.dependencies.ErrorHandlingUseCaseCallback;
import app.zenvevel.banner.BannerPagerAdapter;
import app.zenvevel.usecase2.CreativityActionUseCase;
import resources.Strings;
import presenter.DebouncedClickPresenter;

import com.google.android.gms.common.util.ArrayUtils;
import com.calnono.one.domain.usecase.legacy.UseCase;
import com.calnono.one.domain.usecase.legacy.UseCaseCallback;
import com.calnono.one.presentation.manager.image.ImageManager;

import es.landatec.apps.domain.domain_objects.pull_offers.CreativityAction;
import es.landatec.apps.mobile.features.shared.pull_offer.container.base.GartaZaActionBasePresenter;

public class GartaZaCreativityActionPresenter extends GartaZaActionBasePresenter<GartaZaActionBasePresenter.ActionView> implements CreativityActionView.Listener {

    private LoadCreativityCallback loadCallback;
    /**
     * Null until LoadCreativityCallback succeeds.
     */
    private CreativityAction action;
    private CreativityActionView actionView;

    private void bindView(CreativityAction action) {
        // A null or empty top title falls back to the defaultTopTitle string, and the result goes
        // to the host screen through listener.
        String title = action.getTopTitle() != null && !action.getTopTitle().isEmpty() ? action.getTopTitle() : getString(Strings.defaultTopTitle);
        listener.setTopTitle(title);
        // Without a carousel the pager is left without an adapter.
        if (action.getCarousel() != null) {
            BannerPagerAdapter pagerAdapter = new BannerPagerAdapter(imageManager, getContext(), action.getCarousel().getBanners());
            actionView.setBannerAdapter(pagerAdapter);
        }
        if (action.getButtonLeft() != null) {
            actionView.setButtonLeftVisibility(View.VISIBLE);
            actionView.setButtonLeftText(action.getButtonLeft().getText());
        } else {
            // The text is cleared before hiding so that no label from an earlier bind survives.
            actionView.setButtonLeftText("");
            actionView.setButtonLeftVisibility(View.GONE);
        }
        if (action.getButtonRight() != null) {
            actionView.setButtonRightVisibility(View.VISIBLE);
            actionView.setButtonRightText(action.getButtonRight().getText());
        } else {
            actionView.setButtonRightText("");
            actionView.setButtonRightVisibility(View.GONE);
        }
        // The image shows only when an up button exists and its banner URL is non-empty. Otherwise
        // it is hidden, which also removes the only tap that leads to onButtonUpClick.
        if (action.getButtonUp() != null && !TextUtils.isEmpty(action.getButtonUp().getBanner().getUrl())) {
            actionView.setImageVisibility(View.VISIBLE);
            imageManager.loadWithPlaceholder(action.getButtonUp().getBanner().getUrl(), ImageManager.ResType.URL_ABSOLUTE, actionView.getImage(), -1, false);
        } else {
            actionView.setImageVisibility(View.GONE);
        }
    }

    public static Fragment newInstance() {
        return new GartaZaCreativityActionPresenter();
    }

    @Override
    protected void loadViewData() {
        // loadCallback is set in createUseCaseCallbacks, which must have run first.
        useCaseHandler.execute(loadCallback);
    }

    @Override
    public void onButtonUpClick() {
        executePushAction(action.getButtonUp().getAction());
    }

    @Override
    public void onButtonRightClick() {
        executePushAction(action.getButtonRight().getAction());
    }

    @Override
    protected void injectFeature() {
        super.injectFeature();
        // getComponent returns null without a parent fragment, so this presenter expects to sit
        // inside a GartaZaContainerPresenterKt.
        getComponent().inject(this);
    }

    @Override
    public void onButtonLeftClick() {
        executePushAction(action.getButtonLeft().getAction());
    }

    @Override
    protected UseCaseCallback[] createUseCaseCallbacks() {
        // The assignment inside the array literal both stores loadCallback and puts it first, so
        // the final order is load, push, deeplink.
        return ArrayUtils.concat(new UseCaseCallback[]{loadCallback = new LoadCreativityCallback(dialogHelper)}, super.createUseCaseCallbacks());
    }

    @Override
    protected DebouncedClickPresenter createViewHolder() {
        actionView = new CreativityActionView(this);
        return actionView;
    }

    private class LoadCreativityCallback extends ErrorHandlingUseCaseCallback<Void, CreativityActionUseCase.CreativityActionResult, CreativityActionUseCase.CreativityActionError> {

        public LoadCreativityCallback(ErrorHandler errorHandler) {
            super(errorHandler);
        }

        @Override
        public UseCase<Void, CreativityActionUseCase.CreativityActionResult, CreativityActionUseCase.CreativityActionError> onCreateUseCase() {
            return useCases.creativityAction();
        }

        @Override
        public void onSuccess(CreativityActionUseCase.CreativityActionResult result) {
            super.onSuccess(result);
            // The loading indicator is hidden on both success and error.
            hideLoading2();
            // Stored before binding so the click handlers see the same action that was drawn.
            action = result.getAction();
            bindView(result.getAction());
        }

        @Override
        public void onError(CreativityActionUseCase.CreativityActionError error) {
            super.onError(error);
            hideLoading2();
        }
    }
}
