package app.limits.model

/**
 * The daily limits of one customer kind, as LimitsMapper.mapLimits builds them from LimitsModel:
 * IndividualLimitsModel, ProxyLimitsModel, MiniCompanyLimitsModel and the company's single bound.
 * Sealed, because DailyLimitsEvents.contextSuffix picks the tracking context over its kinds with
 * no else branch.
 */
sealed interface LimitsDto
