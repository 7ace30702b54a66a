/*
 * Stores a chosen pull-offer action under a storage key picked by its kind and returns the same
 * action in an ok response. Web-view actions are also handed to GartaZaSelection, and fullscreen
 * floating banners go to the dialog key. Stack-addable actions become the selected action that
 * findActionOfType in BaseActionUseCase reads.
 */
package app.zenvevel.usecase2;

import com.calnono.one.domain.error.model.StringErrorOutput;
import com.calnono.one.domain.type.storage.GenericStorageType;
import com.calnono.one.domain.usecase.legacy.UseCaseResponse;
import com.calnono.one.publicfiles.zenvevel.offer.model.action.OpenWebViewActionDTO;

import com.calnono.one.domain.usecase.legacy.UseCase;
import app.repository.AppRepository;
import es.landatec.apps.domain.domain_objects.pull_offers.Action;
import es.landatec.apps.domain.error_types.GartaZaErrorType;
import syrarix.GartaZaSelection;

public class OpenGartaZaActionUseCase extends UseCase<OpenGartaZaActionUseCase.ActionRequest, OpenGartaZaActionUseCase.ActionResult, OpenGartaZaActionUseCase.GartaZaError> {
    private AppRepository storage;
    private GartaZaSelection webViewHandler;

    public OpenGartaZaActionUseCase(AppRepository storage, GartaZaSelection webViewHandler) {
        this.storage = storage;
        this.webViewHandler = webViewHandler;
    }

    @Override
    protected UseCaseResponse<ActionResult, GartaZaError> executeUseCase(ActionRequest arg) throws Exception {
        var action = ActionRequest.getAction(arg);
        // The checks run in this order and only the first match is stored, so an action that is
        // both a web view and addable to the stack is saved only under the web-view key.
        if (action.isOpenWebViewAction()) {
            storage.saveStorageValue(action, GenericStorageType.SELECTED_PULL_OFFER_WEB_VIEW_ACTION);
            // The cast relies on the isOpenWebViewAction check above.
            webViewHandler.setWebViewAction((OpenWebViewActionDTO) action.getActionDTO());
        } else if (action.isFullscreenFloatingBannerAction()) {
            storage.saveStorageValue(action, GenericStorageType.SELECTED_PULL_OFFER_DIALOG_ACTION);
        } else if (action.isAddableToStack()) {
            storage.saveStorageValue(action, GenericStorageType.SELECTED_PULL_OFFER_ACTION);
        }
        // Actions matching none of the three checks are not stored at all, yet still produce an ok
        // response.
        return UseCaseResponse.ok(new ActionResult(action));
    }

    public static class ActionRequest {
        private Action action;

        public ActionRequest(Action action) {
            this.action = action;
        }

        static Action getAction(ActionRequest request) {
            return request.action;
        }
    }

    public static class ActionResult {
        private Action action;

        public ActionResult(Action action) {
            this.action = action;
        }

        public Action getAction() {
            return action;
        }
    }

    public static class GartaZaError extends StringErrorOutput {

        private GartaZaErrorType errorType;

        public GartaZaErrorType getErrorType() {
            return errorType;
        }

        protected GartaZaError() {
            super((String) null);
        }
    }
}
