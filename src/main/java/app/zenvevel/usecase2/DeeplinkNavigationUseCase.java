/*
 * Turns a navigate-screen action into a navigation event by resolving its deep link value through
 * NavigationResolver. A category input is added only when that event opens a category. Actions of
 * any other kind produce a DeeplinkNotFoundError response instead. The request wraps the action,
 * and the result pairs the event with its optional input.
 */
package app.zenvevel.usecase2;

import com.calnono.one.domain.common.navigation.CategoryInput;
import com.calnono.one.domain.common.navigation.CoreNavigation;
import com.calnono.one.domain.common.navigation.InternalNavigation;
import com.calnono.one.domain.common.navigation.NavigationData;
import com.calnono.one.domain.error.model.StringErrorOutput;
import com.calnono.one.domain.usecase.legacy.UseCaseResponse;
import com.calnono.one.publicfiles.zenvevel.offer.model.action.NavigateScreenActionDTO;

import app.navigation.internal.InternalNavigator;
import app.navigation23.NavigationResolver;
import app.repository.AppRepository;
import es.landatec.apps.domain.domain_objects.pull_offers.Action;

public class DeeplinkNavigationUseCase extends BaseActionUseCase<DeeplinkNavigationUseCase.DeeplinkRequest, DeeplinkNavigationUseCase.NavigationResult, DeeplinkNavigationUseCase.DeeplinkNotFoundError> {
    private final NavigationResolver deeplinkResolver;
    private final InternalNavigator navigationTracker;

    public DeeplinkNavigationUseCase(AppRepository storage, NavigationResolver deeplinkResolver, InternalNavigator navigationTracker) {
        super(storage);
        this.deeplinkResolver = deeplinkResolver;
        this.navigationTracker = navigationTracker;
    }

    @Override
    protected UseCaseResponse<NavigationResult, DeeplinkNotFoundError> executeUseCase(DeeplinkRequest arg) throws Exception {
        // The cast below relies on this check: only navigate-screen actions are treated as
        // carrying a NavigateScreenActionDTO.
        if (DeeplinkRequest.getAction(arg).isNavigateScreenAction()) {
            NavigateScreenActionDTO actionDTO = (NavigateScreenActionDTO) DeeplinkRequest.getAction(arg).getActionDTO();
            InternalNavigation navigationEvent = deeplinkResolver.findByDeepLink(actionDTO.getActionValue());
            // Stays null for every event except OPEN_CATEGORY, so callers must accept a result
            // with no input.
            NavigationData navigationInput = null;
            // Compared by reference, so the resolver must return the CoreNavigation.OPEN_CATEGORY
            // instance itself for the category input to be built. The action's offer id is then
            // passed to CategoryInput.
            if (navigationEvent == CoreNavigation.OPEN_CATEGORY) {
                navigationInput = new CategoryInput(actionDTO.getOfferId());
            }
            return UseCaseResponse.ok(new NavigationResult(navigationEvent, navigationInput));
        } else {
            return UseCaseResponse.error(new DeeplinkNotFoundError("error, No existe el deeplink"));
        }
    }

    public static class DeeplinkRequest {
        private Action action;

        public DeeplinkRequest(Action action) {
            this.action = action;
        }

        /**
         * Package-private static accessor that lets the use case read the wrapped action without a
         * public getter.
         */
        static Action getAction(DeeplinkRequest request) {
            return request.action;
        }
    }

    public static class NavigationResult {
        private InternalNavigation navigation;
        private NavigationData input;

        public NavigationResult(InternalNavigation navigation, NavigationData input) {
            this.navigation = navigation;
            this.input = input;
        }

        public InternalNavigation getNavigation() {
            return navigation;
        }

        public NavigationData getInput() {
            return input;
        }
    }

    public static class DeeplinkNotFoundError extends StringErrorOutput {
        public DeeplinkNotFoundError(String errorMessage) {
            super(errorMessage);
        }
    }
}
