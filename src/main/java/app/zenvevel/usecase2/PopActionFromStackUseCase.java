/*
 * Pops the top action from the stored pull-offer action stack and makes it the selected action, or
 * clears the selected action when the stack is empty. PopResult tells the caller whether anything
 * was popped.
 */
package app.zenvevel.usecase2;

import com.calnono.one.domain.type.storage.GenericStorageType;
import com.calnono.one.domain.usecase.legacy.UseCaseResponse;

import com.calnono.one.domain.usecase.legacy.UseCase;
import app.repository.AppRepository;
import es.landatec.apps.domain.domain_objects.pull_offers.Action;

import java.util.Stack;

public class PopActionFromStackUseCase extends UseCase<Void, PopActionFromStackUseCase.PopResult, Object> {
    private AppRepository offerStorage;

    public PopActionFromStackUseCase(AppRepository offerStorage) {
        this.offerStorage = offerStorage;
    }

    @Override
    protected UseCaseResponse<PopResult, Object> executeUseCase(Void unused) throws Exception {
        Stack stack = (Stack) offerStorage.loadLegacyValue(
                Stack.class,
                GenericStorageType.PULL_OFFERS_ACTION_STACK
        ).getResponseData();
        if (!stack.empty()) {
            Action popped = (Action) stack.pop();
            // The shortened stack is written back so a later pop does not return the same action
            // again. The popped action is then stored where BaseActionUseCase.findActionOfType
            // reads it.
            this.offerStorage.saveStorageValue(stack, GenericStorageType.PULL_OFFERS_ACTION_STACK);
            this.offerStorage.saveStorageValue(popped, GenericStorageType.SELECTED_PULL_OFFER_ACTION);
            return UseCaseResponse.ok(new PopResult(true));
        } else {
            // With nothing to pop, the selected action is removed, so the previously selected one
            // no longer remains stored.
            this.offerStorage.clearStorage(GenericStorageType.SELECTED_PULL_OFFER_ACTION);
            return UseCaseResponse.ok(new PopResult(false));
        }
    }

    public class PopResult {
        private boolean popped;

        public PopResult(boolean popped) {
            this.popped = popped;
        }

        public boolean getPopped() {
            return popped;
        }
    }
}
