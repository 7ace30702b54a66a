package com.calnono.one.rallatix.domain.usecase

/**
 * Input of GetQuavaVioDetailUseCase: the id of the product whose detail is fetched.
 */
data class QuavaVioIdParams(val id: String)
