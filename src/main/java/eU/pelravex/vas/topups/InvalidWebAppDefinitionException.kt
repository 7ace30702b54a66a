package eu.pelravex.vas.topups

/**
 * A web app definition that cannot be used, told by its message (WebAppHosts: a url with no host).
 */
class InvalidWebAppDefinitionException(message: String) : Exception(message)
