/*
 * Base for use cases that read the pull-offer action stored under SELECTED_PULL_OFFER_ACTION and
 * act on it only when it has the type they expect.
 */
package app.zenvevel.usecase2;

import com.calnono.one.domain.error.model.StringErrorOutput;
import com.calnono.one.domain.type.storage.GenericStorageType;
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ActionDTO;

import com.calnono.one.domain.usecase.legacy.UseCase;
import app.repository.AppRepository;
import es.landatec.apps.domain.domain_objects.pull_offers.Action;

public abstract class BaseActionUseCase<Request, Result, Err extends StringErrorOutput> extends UseCase<Request, Result, Err> {
    protected AppRepository storage;

    protected BaseActionUseCase(AppRepository storage) {
        this.storage = storage;
    }

    /**
     * Returns the stored action's DTO when its type equals the requested type, and null otherwise.
     * Subclasses turn that null into their own error response.
     */
    protected ActionDTO findActionOfType(ActionDTO.Type type) {
        var stackResponse = storage.loadLegacyValue(Action.class, GenericStorageType.SELECTED_PULL_OFFER_ACTION);
        Action stackData = (Action) stackResponse.getResponseData();
        if (stackData.getActionDTO().getType().equals(type)) {
            return stackData.getActionDTO();
        }
        return null;
    }
}
