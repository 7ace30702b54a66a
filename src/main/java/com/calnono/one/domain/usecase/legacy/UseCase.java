package com.calnono.one.domain.usecase.legacy;

import com.calnono.one.domain.error.model.StringErrorOutput;

public abstract class UseCase<Request, Result, Err> {

	private Request mRequestValues;
	protected final String LOG_TAG = this.getClass().getSimpleName();

	public UseCase(){

	}

	public String getTag(){
		return this.getClass().getSimpleName();
	}

	/**
	 * Receives whatever setRequestValues last stored, or null if it was never called.
	 */
	protected abstract UseCaseResponse<Result, Err> executeUseCase(Request input) throws Exception;

	/**
	 * The data of a successful legacy response; a failed response ends the use case with an
	 * exception carrying its error message.
	 */
	protected <T> T getResponseData(com.calnono.one.sanlibrary.v3.common.io.BSANResponse<T> response) throws Exception {
		if (!response.isSuccess()) {
			throw new Exception(response.getErrorMessage());
		}
		return response.getResponseData();
	}

	public UseCaseResponse<Result, Err> run() throws Exception {
		return executeUseCase(mRequestValues);
	}

	/**
	 * Returns this so the call can be chained with run(). The value stays set for later runs.
	 */
	public UseCase<Request, Result, Err> setRequestValues(Request requestValues) {
		mRequestValues = requestValues;
		return this;
	}

}
