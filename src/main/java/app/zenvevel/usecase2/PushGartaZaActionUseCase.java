/*
 * Resolves the action passed in params and, when the action can be stacked, appends it to the
 * stack that AppRepository keeps under PULL_OFFERS_ACTION_STACK. The caller gets the resolved
 * action back either way. An offer-link action is looked up through ZenveVelManager by its action
 * value. A missing offer ends the call with OFFER_NOT_FOUND before storage is touched. On each
 * call the stack is loaded, pushed and then saved whole.
 */
package app.zenvevel.usecase2;

import com.calnono.one.domain.error.model.StringErrorOutput;
import com.calnono.one.domain.type.storage.GenericStorageType;
import com.calnono.one.domain.usecase.legacy.UseCase;
import com.calnono.one.domain.usecase.legacy.UseCaseResponse;
import com.calnono.one.publicfiles.zenvevel.offer.model.OfferDTO;
import com.calnono.one.publicfiles.zenvevel.offer.model.action.SimpleActionDTO;
import app.repository.AppRepository;
import es.landatec.apps.domain.domain_objects.pull_offers.Action;
import es.landatec.apps.domain.domain_objects.pull_offers.Offer;
import es.landatec.apps.domain.error_types.GartaZaErrorType;
import quatanex.ZenveVelManager;

import java.util.Stack;

/**
 * Pushes an action onto the pull-offer action stack that PopActionFromStackUseCase pops, after
 * replacing an offer-link action by the linked offer's action.
 */
public class PushGartaZaActionUseCase extends UseCase<PushGartaZaActionUseCase.PushActionParams, PushGartaZaActionUseCase.PushActionResult, PushGartaZaActionUseCase.PushActionError> {
    private AppRepository storage;
    private ZenveVelManager zenveVelInterpreter;

    public PushGartaZaActionUseCase(AppRepository storage, ZenveVelManager zenveVelInterpreter) {
        this.storage = storage;
        this.zenveVelInterpreter = zenveVelInterpreter;
    }

    @Override
    protected UseCaseResponse<PushActionResult, PushActionError> executeUseCase(PushActionParams params) throws Exception {
        Action action = params.action;
        if (action.isOfferLinkAction()) {
            // The cast requires an offer-link action to carry a SimpleActionDTO, whose action
            // value is taken as the offer id.
            OfferDTO linkedOffer = zenveVelInterpreter.getOfferById(((SimpleActionDTO) action.getActionDTO()).getActionValue());
            if (linkedOffer == null) {
                return UseCaseResponse.error(new PushActionError(GartaZaErrorType.OFFER_NOT_FOUND));
            }
            // Only one link is followed: the linked offer's action is not checked again for being
            // an offer link, and it replaces the original in both the stack and the result.
            action = Offer.create(linkedOffer).getAction();
        }
        // Only actions that can be returned to go onto the stack; a missing stack starts empty.
        if (action.isAddableToStack()) {
            Stack stack = (Stack) storage.loadLegacyValue(Stack.class, GenericStorageType.PULL_OFFERS_ACTION_STACK).getResponseData();
            if (stack == null) {
                stack = new Stack<Action>();
            }
            stack.push(action);
            // The save writes the whole stack, including every entry loaded before this push.
            storage.saveStorageValue(stack, GenericStorageType.PULL_OFFERS_ACTION_STACK);
        }
        // The result holds the resolved action even when it was not stacked.
        return UseCaseResponse.ok(new PushActionResult(action));
    }

    public static class PushActionParams {
        private Action action;

        public PushActionParams(Action action) {
            this.action = action;
        }
    }

    public static class PushActionResult {
        private Action action;

        public PushActionResult(Action action) {
            this.action = action;
        }

        public Action getAction() {
            return action;
        }
    }

    public static class PushActionError extends StringErrorOutput {

        private GartaZaErrorType errorType;

        public PushActionError(GartaZaErrorType errorType) {
            // The cast selects the String constructor of StringErrorOutput, so the error has no
            // message; callers read the cause from errorType.
            super((String) null);
            this.errorType = errorType;
        }

        public GartaZaErrorType getErrorType() {
            return errorType;
        }
    }
}
