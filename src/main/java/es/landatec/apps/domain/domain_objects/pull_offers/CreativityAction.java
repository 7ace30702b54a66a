/*
 * Views an ActionDTO as a creativity action by casting it to CreativityActionDTO. It then exposes
 * the top title, three optional buttons and a carousel. Each button and the carousel is wrapped
 * anew on every call and is null when the DTO lacks it.
 */
package es.landatec.apps.domain.domain_objects.pull_offers;

import com.calnono.one.publicfiles.zenvevel.offer.model.action.ActionDTO;
import com.calnono.one.publicfiles.zenvevel.offer.model.action.CreativityActionDTO;

public class CreativityAction {

    private CreativityActionDTO creativityActionDTO;

    public CreativityAction(ActionDTO action) {
        // The cast throws ClassCastException for any other ActionDTO subtype, so callers must pass
        // only creativity DTOs. A null passes the cast but makes every getter throw.
        this.creativityActionDTO = (CreativityActionDTO) action;
    }

    public static CreativityAction createFromDTO(ActionDTO actionDTO) {
        return new CreativityAction(actionDTO);
    }

    public ActionButton getButtonLeft() {
        return ActionButton.create(creativityActionDTO.getButtonLeft());
    }

    public ActionButton getButtonRight() {
        return ActionButton.create(creativityActionDTO.getButtonRight());
    }

    public ActionButton getButtonUp() {
        return ActionButton.create(creativityActionDTO.getButtonUp());
    }

    public Carousel getCarousel() {
        return Carousel.create(creativityActionDTO.getCarousel());
    }

    public String getTopTitle() {
        return creativityActionDTO.getTopTitle();
    }
}
