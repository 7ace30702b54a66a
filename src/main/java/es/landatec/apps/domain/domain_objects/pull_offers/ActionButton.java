/*
 * Wraps an ActionButtonDTO, returning its text as is and its nested action and banner as fresh
 * Action and Banner wrappers built on each call.
 */
package es.landatec.apps.domain.domain_objects.pull_offers;

import com.calnono.one.publicfiles.zenvevel.offer.model.action.ActionButtonDTO;

public class ActionButton {

    private ActionButtonDTO actionButtonDTO;

    public ActionButton(ActionButtonDTO actionButtonDTO) {
        this.actionButtonDTO = actionButtonDTO;
    }

    public static ActionButton create(ActionButtonDTO actionButtonDTO) {
        return actionButtonDTO != null ? new ActionButton(actionButtonDTO) : null;
    }

    /**
     * Null when the button has no action, because Action.create passes a null DTO through as null;
     * getBanner below behaves the same way.
     */
    public Action getAction() {
        return Action.create(actionButtonDTO.getAction());
    }

    public Banner getBanner() {
        return Banner.create(actionButtonDTO.getBanner());
    }

    public String getText() {
        return actionButtonDTO.getText();
    }
}
