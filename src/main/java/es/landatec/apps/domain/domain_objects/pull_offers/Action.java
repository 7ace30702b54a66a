/*
 * Wraps an ActionDTO and classifies it by its type. Each predicate tests for one type, and
 * isAddableToStack groups the types that count as stackable. Instances usually come from create,
 * which maps a null DTO to null, so callers reading an optional action from an offer, button or
 * page get null rather than an empty wrapper.
 */
package es.landatec.apps.domain.domain_objects.pull_offers;

import com.calnono.one.publicfiles.zenvevel.offer.model.action.ActionDTO;

public class Action {

    private ActionDTO actionDTO;

    public Action(ActionDTO actionDTO) {
        this.actionDTO = actionDTO;
    }

    public static Action create(ActionDTO actionDTO) {
        return actionDTO != null ? new Action(actionDTO) : null;
    }

    public ActionDTO getActionDTO() {
        return actionDTO;
    }

    /**
     * True only for DETAIL, CREATIVITY, TUTORIAL and IMAGE_LIST_FULLSCREEN; every other type,
     * including the banner and navigation types tested below, falls through to false. A null type
     * makes the switch throw NullPointerException.
     */
    public boolean isAddableToStack() {
        switch (actionDTO.getType()) {
            case DETAIL:
            case CREATIVITY:
            case TUTORIAL:
            case IMAGE_LIST_FULLSCREEN:
                return true;
            default:
                return false;
        }
    }

    public boolean isBubbleFloatingBannerAction() {
        // Comparing from the constant side makes this and the following predicates return false,
        // rather than throw, when the DTO's type is null.
        return ActionDTO.Type.BUBBLE_BANNER.equals(actionDTO.getType());
    }

    public boolean isFullscreenFloatingBannerAction() {
        return ActionDTO.Type.FULLSCREEN_BANNER.equals(actionDTO.getType());
    }

    public boolean isNavigateScreenAction() {
        return ActionDTO.Type.NAVIGATE_SCREEN.equals(actionDTO.getType());
    }

    public boolean isOfferLinkAction() {
        return ActionDTO.Type.OFFER_LINK.equals(actionDTO.getType());
    }

    public boolean isOpenAppAction() {
        return ActionDTO.Type.OPEN_APP.equals(actionDTO.getType());
    }

    public boolean isOpenWebViewAction() {
        return ActionDTO.Type.OPEN_WEBVIEW.equals(actionDTO.getType());
    }

    public boolean isSmallFloatingBannerAction() {
        return ActionDTO.Type.SMALL_BOTTOM_BANNER.equals(actionDTO.getType());
    }

    public boolean isVideoAction() {
        return ActionDTO.Type.VIDEO.equals(actionDTO.getType());
    }
}
