/*
 * Wraps one TutorialPageDTO, exposing its title and description as strings. Its optional banner
 * and action button are returned as new wrappers built on each call, and are null when the DTO has
 * none.
 */
package es.landatec.apps.domain.domain_objects.pull_offers;

import com.calnono.one.publicfiles.zenvevel.offer.model.action.TutorialPageDTO;

public class TutorialPage {

    private TutorialPageDTO tutorialPageDTO;

    public TutorialPage(TutorialPageDTO tutorialPageDTO) {
        this.tutorialPageDTO = tutorialPageDTO;
    }

    /**
     * No null check here, so a null DTO surfaces only when a getter runs.
     */
    public static TutorialPage createFromDTO(TutorialPageDTO tutorialPageDTO) {
        return new TutorialPage(tutorialPageDTO);
    }

    public ActionButton getActionButton() {
        return ActionButton.create(tutorialPageDTO.getActionButton());
    }

    public Banner getBanner() {
        return Banner.create(tutorialPageDTO.getBanner());
    }

    public String getDescription() {
        return tutorialPageDTO.getDescription();
    }

    public String getTitle() {
        return tutorialPageDTO.getTitle();
    }
}
