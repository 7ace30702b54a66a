/*
 * Reads the stored selected action and, when it is a creativity action, wraps the domain object
 * built from it in an ok response. Any other type yields an error response.
 */
package app.zenvevel.usecase2;

import com.calnono.one.domain.error.model.StringErrorOutput;
import com.calnono.one.domain.usecase.legacy.UseCaseResponse;
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ActionDTO;

import app.repository.AppRepository;
import es.landatec.apps.domain.domain_objects.pull_offers.CreativityAction;

public class CreativityActionUseCase extends BaseActionUseCase<Void, CreativityActionUseCase.CreativityActionResult, CreativityActionUseCase.CreativityActionError> {
    public CreativityActionUseCase(AppRepository storage) {
        super(storage);
    }

    @Override
    protected UseCaseResponse<CreativityActionResult, CreativityActionError> executeUseCase(Void arg) throws Exception {
        // A null here means the stored action has a different type, which is reported as a
        // CreativityActionError rather than thrown.
        var actionDTO = findActionOfType(ActionDTO.Type.CREATIVITY);
        if (actionDTO != null) {
            return UseCaseResponse.ok(new CreativityActionResult(CreativityAction.createFromDTO(actionDTO)));
        } else {
            return UseCaseResponse.error(new CreativityActionError("caso raro"));
        }
    }

    /**
     * Result payload holding the CreativityAction built from the stored DTO.
     */
    public static class CreativityActionResult {
        private CreativityAction action;

        public CreativityActionResult(CreativityAction action) {
            this.action = action;
        }

        public CreativityAction getAction() {
            return action;
        }
    }

    /**
     * Error carrying only a message string.
     */
    public static class CreativityActionError extends StringErrorOutput {
        public CreativityActionError(String errorMessage) {
            super(errorMessage);
        }
    }
}
