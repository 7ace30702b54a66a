package app.login.error

/**
 * HTTP status codes the login error mappers branch on (LoginErrorMapper, StatusLoginErrorMapper).
 */
internal const val STATUS_CODE_401 = 401
internal const val STATUS_CODE_422 = 422
internal const val STATUS_CODE_424 = 424
internal const val STATUS_CODE_426 = 426
