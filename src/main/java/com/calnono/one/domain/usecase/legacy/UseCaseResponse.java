package com.calnono.one.domain.usecase.legacy;

/**
 * What a legacy UseCase returns: either an ok result (which may be null, as in ok()) or an error.
 * Callbacks read isOkResult() to choose between onSuccess(getOkResult()) and onError(getErrorResult()).
 */
public final class UseCaseResponse<Result, Err> {

    private final boolean okResult;
    private final Result result;
    private final Err error;

    private UseCaseResponse(boolean okResult, Result result, Err error) {
        this.okResult = okResult;
        this.result = result;
        this.error = error;
    }

    public static <Result, Err> UseCaseResponse<Result, Err> ok() {
        return new UseCaseResponse<>(true, null, null);
    }

    public static <Result, Err> UseCaseResponse<Result, Err> ok(Result result) {
        return new UseCaseResponse<>(true, result, null);
    }

    public static <Result, Err> UseCaseResponse<Result, Err> error(Err error) {
        return new UseCaseResponse<>(false, null, error);
    }

    public boolean isOkResult() {
        return okResult;
    }

    public Result getOkResult() {
        return result;
    }

    public Err getErrorResult() {
        return error;
    }

    @Override
    public String toString() {
        return okResult ? "UseCaseResponse(ok=" + result + ")" : "UseCaseResponse(error=" + error + ")";
    }
}
