package keystore2

/**
 * Empty interface: JsonFactoryProvider implements it with no members, and JacksonConverter only keeps one.
 */
interface ErrorHandler
