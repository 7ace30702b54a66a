/*
 * Stores the ownership type descriptions of the given OwnershipProfile through the repository and
 * returns an empty success response.
 */
package es.landatec.apps.domain.use_cases.pg_cases;

import com.calnono.one.domain.usecase.legacy.UseCase;
import app.repository.AppRepository;

import com.calnono.one.domain.usecase.legacy.UseCaseResponse;

import es.landatec.apps.domain.domain_objects.common.OwnershipProfile;

public class OwnershipUseCase extends UseCase<OwnershipUseCase.Params, Void, Object> {

    private final AppRepository repository;

    public OwnershipUseCase(AppRepository repository) {
        this.repository = repository;
    }

    @Override
    protected UseCaseResponse<Void, Object> executeUseCase(Params params) throws Exception {
        // A Params built with a null profile throws NullPointerException here, and executeUseCase
        // passes it on to its caller.
        repository.saveOwnershipTypeDescs(Params.getProfile(params).getOwnershipTypeDesc());
        return UseCaseResponse.ok();
    }

    public static class Params {

        private OwnershipProfile profile;

        public Params(OwnershipProfile profile) {
            this.profile = profile;
        }

        /**
         * A static, package-private accessor, so only code in this package can read the profile.
         */
        static OwnershipProfile getProfile(Params params) {
            return params.profile;
        }
    }
}
