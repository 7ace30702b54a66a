/*
 * Views an ActionDTO as a tutorial action by casting it to TutorialActionDTO. It exposes the top
 * title and the tutorial's pages as TutorialPage wrappers.
 */
package es.landatec.apps.domain.domain_objects.pull_offers;

import com.calnono.one.publicfiles.zenvevel.offer.model.action.ActionDTO;
import com.calnono.one.publicfiles.zenvevel.offer.model.action.TutorialActionDTO;
import com.calnono.one.publicfiles.zenvevel.offer.model.action.TutorialPageDTO;

import java.util.ArrayList;
import java.util.List;

public class TutorialAction {

    private TutorialActionDTO tutorialActionDTO;

    /**
     * Throws ClassCastException for any other ActionDTO subtype.
     */
    public TutorialAction(ActionDTO action) {
        this.tutorialActionDTO = (TutorialActionDTO) action;
    }

    public static TutorialAction createFromDTO(ActionDTO actionDTO) {
        return new TutorialAction(actionDTO);
    }

    public String getTopTitle() {
        return tutorialActionDTO.getTopTitle();
    }

    /**
     * Reads the pages through getTutorial(), so a null tutorial or a null page list throws
     * NullPointerException. Each call builds a new list that keeps the DTO's page order.
     */
    public List<TutorialPage> getTutorialPages() {
        List<TutorialPage> tutorialPages = new ArrayList<>();

        for (TutorialPageDTO tutorialPageDTO : tutorialActionDTO.getTutorial().getTutorialPages()) {
            tutorialPages.add(TutorialPage.createFromDTO(tutorialPageDTO));
        }

        return tutorialPages;
    }
}
