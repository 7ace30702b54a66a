/*
 * Loads a string from the repository's loadLegacyContacts call with no input and wraps it for the
 * caller. executeUseCase maps a successful Response2 to a FetchTextResult holding its data, and a
 * failed one to a FetchTextError holding the error message.
 */
package app.openwebview;

import com.calnono.one.domain.error.model.StringErrorOutput;
import com.calnono.one.domain.usecase.legacy.UseCaseResponse;

import com.calnono.one.domain.usecase.legacy.UseCase;
import app.repository.AppRepository;
import response.Response2;

public class FetchTextUseCase extends UseCase<Void, FetchTextUseCase.FetchTextResult, FetchTextUseCase.FetchTextError> {
    private final AppRepository repository;

    public static class FetchTextError extends StringErrorOutput {
        public FetchTextError(String str) {
            super(str);
        }
    }

    public static class FetchTextResult {
        private String value;

        /**
         * Stores the repository data as given, with no check.
         */
        public FetchTextResult(String str) {
            value = str;
        }

        public String getValue() {
            return value;
        }
    }

    public FetchTextUseCase(AppRepository appRepository) {
        repository = appRepository;
    }

    @Override
    protected UseCaseResponse<FetchTextResult, FetchTextError> executeUseCase(Void ignored) throws Exception {
        // The repository is called on every execution; nothing is cached here.
        Response2<String> response = repository.loadLegacyContacts();
        if (response.isSuccess()) {
            return UseCaseResponse.ok(new FetchTextResult(response.getResponseData()));
        }
        return UseCaseResponse.error(new FetchTextError(response.getErrorMessage()));
    }
}
