/*
 * Hands the preferences DTO from the request to AppRepository.saveUserPrefs. It reports success
 * with no data, or an error that carries the repository's message.
 */
package basket;

import com.calnono.one.domain.usecase.legacy.UseCase;
import com.calnono.one.domain.usecase.legacy.UseCaseResponse;
import app.repository.AppRepository;
import com.calnono.one.data.feature.userprefs.dto.UserPrefDTO;

/**
 * Saves the user's preferences after a global position basket was opened or closed.
 */
public class BasketPrefsRequests extends UseCase<BasketPrefsRequests.BasketPrefsRequest, Void, BasketPrefsRequests.BasketPrefsResponse> {

    private final AppRepository repository;

    public BasketPrefsRequests(AppRepository repository) {
        this.repository = repository;
    }

    @Override
    protected UseCaseResponse<Void, BasketPrefsResponse> executeUseCase(BasketPrefsRequest request) throws Exception {
        // The basket flags are part of the preferences DTO, so the whole DTO is saved.
        var response = repository.saveUserPrefs(request.userPrefDTO);
        // A null response also counts as failure, and its error then has a null message, so
        // readers of getErrorMessage must accept null.
        if (response == null || !response.isSuccess()) {
            return UseCaseResponse.error(new BasketPrefsResponse(response != null ? response.getErrorMessage() : null));
        }
        // With a Void result, callers learn only that the save succeeded.
        return UseCaseResponse.ok();
    }

    public static class BasketPrefsRequest {

        private final UserPrefDTO userPrefDTO;

        public BasketPrefsRequest(UserPrefDTO userPrefDTO) {
            this.userPrefDTO = userPrefDTO;
        }
    }

    public static class BasketPrefsResponse {

        /**
         * Holds the error text of a failed save; it is null when the repository returned no
         * response.
         */
        private final String errorMessage;

        public BasketPrefsResponse(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }
}
