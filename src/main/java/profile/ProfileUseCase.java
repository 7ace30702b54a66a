/*
 * Use case with no input that loads the persisted user through AppRepository and returns it
 * wrapped in Output. When the load does not succeed, it returns the repository's error message
 * instead.
 */
package profile;

import com.calnono.one.domain.usecase.legacy.UseCase;
import com.calnono.one.domain.usecase.legacy.UseCaseResponse;
import app.repository.AppRepository;
import user.session.PersistedUserDTO;

/**
 * Reads the persisted user shown on the profile.
 */
public class ProfileUseCase extends UseCase<Void, ProfileUseCase.Output, Object> {

    private final AppRepository repository;

    public ProfileUseCase(AppRepository repository) {
        this.repository = repository;
    }

    /**
     * Exceptions from loadUserInfo are not caught here; the throws clause passes them on to the
     * UseCase base.
     */
    @Override
    protected UseCaseResponse<Output, Object> executeUseCase(Void input) throws Exception {
        var response = repository.loadUserInfo();
        // A failed read is reported with the repository's message as the error.
        if (!response.isSuccess()) {
            return UseCaseResponse.error(response.getErrorMessage());
        }
        return UseCaseResponse.ok(new Output(response.getResponseData()));
    }

    public static class Output {

        /**
         * Output keeps the reference it was given, and getUser returns that same object.
         */
        private final PersistedUserDTO user;

        public Output(PersistedUserDTO user) {
            this.user = user;
        }

        public PersistedUserDTO getUser() {
            return user;
        }
    }
}
