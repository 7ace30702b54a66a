/*
 * Use case that resets portfolios through the portfolio manager taken from the injected managers,
 * then answers ok.
 */
package usecase.reset;

import zenveRo.BsanManagers;

import com.calnono.one.domain.usecase.legacy.UseCase;

import com.calnono.one.domain.usecase.legacy.UseCaseResponse;

public class ResetUseCase extends UseCase<Void, Void, Object> {

    private final BsanManagers sessionManagers;

    public ResetUseCase(BsanManagers sessionManagers) {
        this.sessionManagers = sessionManagers;
    }

    @Override
    protected UseCaseResponse<Void, Object> executeUseCase(Void requestValues) throws Exception {
        sessionManagers.getPortfoliosPBManager().resetPortfolios();
        // Any exception thrown by the reset propagates out of executeUseCase, so ok is returned
        // only after the reset completes.
        return UseCaseResponse.ok();
    }
}
