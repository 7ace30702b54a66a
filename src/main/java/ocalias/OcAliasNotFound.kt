package ocalias

/**
 * The failure value when no single active COOKIE or UID alias carries the wanted label
 * (FetchAndMatchOnlyOcAliasActiveUseCase); it carries nothing.
 */
data object OcAliasNotFound
