/*
 * Decides which action to run for the selected offer, starting a fresh empty action stack each
 * time. The action is taken from the selected offer, replaced by the linked offer's action for
 * offer-link actions, and then unwrapped out of any floating-banner wrapper.
 */
package app.zenvevel.usecase2;

import com.calnono.one.domain.type.storage.GenericStorageType;
import com.calnono.one.domain.usecase.legacy.UseCaseResponse;

import com.calnono.one.domain.usecase.legacy.UseCase;
import app.repository.AppRepository;
import es.landatec.apps.domain.domain_objects.pull_offers.Action;
import es.landatec.apps.domain.domain_objects.pull_offers.FloatingBannerAction;
import es.landatec.apps.domain.domain_objects.pull_offers.Offer;

import java.util.Stack;

public class ResolveOfferActionUseCase extends UseCase<Void, ResolveOfferActionUseCase.ResolvedActionResult, Object> {
    private AppRepository storage;

    public ResolveOfferActionUseCase(AppRepository storage) {
        this.storage = storage;
    }

    @Override
    protected UseCaseResponse<ResolvedActionResult, Object> executeUseCase(Void unused) throws Exception {
        // Saving a new empty stack first discards any actions left from earlier use, which
        // PopActionFromStackUseCase would otherwise pop.
        Stack<Action> stack = new Stack<>();
        storage.saveStorageValue(stack, GenericStorageType.PULL_OFFERS_ACTION_STACK);

        var selectedOfferResponse = storage.loadLegacyValue(Offer.class, GenericStorageType.SELECTED_PULL_OFFER);
        Offer selectedOffer = (Offer) selectedOfferResponse.getResponseData();

        Action action = selectedOffer.getAction();

        // Only one link is followed: if the linked offer's action is itself a link, it is not
        // followed again.
        if (action.isOfferLinkAction()) {
            var linkedOfferResponse = storage.loadLegacyValue(Offer.class, GenericStorageType.SELECTED_PULL_OFFER_LINKED_OFFER);
            Offer linkedOffer = (Offer) linkedOfferResponse.getResponseData();
            action = linkedOffer.getAction();
        }

        // Bubble and small banners are unwrapped first. Because the fullscreen check runs on the
        // result, a bubble banner wrapping a fullscreen banner is unwrapped twice.
        if (action.isBubbleFloatingBannerAction() || action.isSmallFloatingBannerAction()) {
            FloatingBannerAction bannerAction = FloatingBannerAction.Companion.create(action.getActionDTO());
            action = bannerAction.getAction();
        }

        if (action.isFullscreenFloatingBannerAction()) {
            FloatingBannerAction bannerAction = FloatingBannerAction.Companion.create(action.getActionDTO());
            action = bannerAction.getAction();
        }

        return UseCaseResponse.ok(new ResolvedActionResult(action));
    }

    public static class ResolvedActionResult {

        private Action action;

        public ResolvedActionResult(Action action) {
            this.action = action;
        }

        public Action getAction() {
            return action;
        }
    }

}
