package usecase.reset;

import session.SessionManagers;

import com.calnono.one.domain.usecase.legacy.UseCase;

import com.calnono.one.domain.usecase.legacy.UseCaseResponse;

public class ResetUseCase extends UseCase<Void, Void, Object> {

    private final SessionManagers sessionManagers;

    public ResetUseCase(SessionManagers sessionManagers) {
        this.sessionManagers = sessionManagers;
    }

    /**
     * The request value is unused.
     */
    @Override
    protected UseCaseResponse<Void, Object> executeUseCase(Void requestValues) throws Exception {
        // Only the portfolios PB manager is reset; the other session managers are left untouched.
        sessionManagers.getPortfoliosPBManager().reset();
        return UseCaseResponse.ok();
    }
}
