/*
 * Reads the stored selected action and, when its type is TUTORIAL, returns a TutorialAction built
 * from the DTO. Any other type yields a TutorialActionError response.
 */
package app.zenvevel.usecase2;

import com.calnono.one.domain.error.model.StringErrorOutput;
import com.calnono.one.domain.usecase.legacy.UseCaseResponse;
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ActionDTO;

import app.repository.AppRepository;
import es.landatec.apps.domain.domain_objects.pull_offers.TutorialAction;

public class TutorialActionUseCase extends BaseActionUseCase<Void, TutorialActionUseCase.TutorialActionResult, TutorialActionUseCase.TutorialActionError> {
    public TutorialActionUseCase(AppRepository storage) {
        super(storage);
    }

    @Override
    protected UseCaseResponse<TutorialActionResult, TutorialActionError> executeUseCase(Void arg) throws Exception {
        // TutorialPageUseCase makes the same type check and then reads single pages from this
        // action's tutorial.
        var actionDTO = findActionOfType(ActionDTO.Type.TUTORIAL);
        if (actionDTO != null) {
            // The DTO is converted to a domain object only on the matching branch.
            return UseCaseResponse.ok(new TutorialActionResult(TutorialAction.createFromDTO(actionDTO)));
        } else {
            return UseCaseResponse.error(new TutorialActionError("caso raro"));
        }
    }

    /**
     * Result payload holding the whole tutorial action.
     */
    public static class TutorialActionResult {
        private TutorialAction tutorialAction;

        public TutorialActionResult(TutorialAction tutorialAction) {
            this.tutorialAction = tutorialAction;
        }

        public TutorialAction getTutorialAction() {
            return tutorialAction;
        }

    }

    /**
     * Error carrying only the message string given to it.
     */
    public static class TutorialActionError extends StringErrorOutput {

        public TutorialActionError(String errorMessage) {
            super(errorMessage);
        }

    }

}
