/*
 * Reads the stored selected action and, when its type is DETAIL, returns a DetailAction built from
 * its DTO. Otherwise it returns a DetailActionError response.
 */
package app.zenvevel.usecase2;

import com.calnono.one.domain.error.model.StringErrorOutput;
import com.calnono.one.domain.usecase.legacy.UseCaseResponse;
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ActionDTO;

import app.repository.AppRepository;
import es.landatec.apps.domain.domain_objects.pull_offers.DetailAction;

public class DetailActionUseCase extends BaseActionUseCase<Void, DetailActionUseCase.DetailActionResult, DetailActionUseCase.DetailActionError> {
    public DetailActionUseCase(AppRepository storage) {
        super(storage);
    }

    @Override
    protected UseCaseResponse<DetailActionResult, DetailActionError> executeUseCase(Void unused) throws Exception {
        // Null means the stored action is not a detail action, which is reported below as an error
        // response rather than an exception.
        var actionDTO = findActionOfType(ActionDTO.Type.DETAIL);
        if (actionDTO != null) {
            return UseCaseResponse.ok(new DetailActionResult(DetailAction.create(actionDTO)));
        } else {
            return UseCaseResponse.error(new DetailActionError("caso raro"));
        }
    }

    /**
     * Declared as a non-static inner class, so each instance holds a reference to the
     * DetailActionUseCase that created it and cannot be constructed without one.
     */
    public class DetailActionResult {
        private DetailAction detailAction;

        public DetailActionResult(DetailAction detailAction) {
            this.detailAction = detailAction;
        }

        public DetailAction getDetailAction() {
            return detailAction;
        }
    }

    public static class DetailActionError extends StringErrorOutput {
        public DetailActionError(String errorMessage) {
            super(errorMessage);
        }
    }
}
