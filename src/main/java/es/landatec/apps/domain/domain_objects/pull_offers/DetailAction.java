/*
 * Views an ActionDTO as a detail action by casting it to DetailActionDTO. It exposes the title,
 * description, banner and top and bottom buttons, wrapping the nested objects anew on each call.
 */
package es.landatec.apps.domain.domain_objects.pull_offers;

import com.calnono.one.publicfiles.zenvevel.offer.model.action.ActionDTO;
import com.calnono.one.publicfiles.zenvevel.offer.model.action.DetailActionDTO;

public class DetailAction {
    private DetailActionDTO detailActionDTO;

    /**
     * Throws ClassCastException unless the argument is a DetailActionDTO. create adds no null
     * check, so a null DTO fails only later, in the getters.
     */
    public DetailAction(ActionDTO detailAction) {
        this.detailActionDTO = (DetailActionDTO) detailAction;
    }

    public static DetailAction create(ActionDTO action) {
        return new DetailAction(action);
    }


    public Banner getBanner() {
        return Banner.create(detailActionDTO.getBanner());
    }

    public ActionButton getBottomButton() {
        return ActionButton.create(detailActionDTO.getBottomButton());
    }

    public String getDescription() {
        return detailActionDTO.getDescription();
    }

    public ActionButton getTopButton() {
        return ActionButton.create(detailActionDTO.getTopButton());
    }

    public String getTopTitle() {
        return detailActionDTO.getTopTitle();
    }
}
