package zenrerex

/**
 * Whether applying through Zenrerex can be offered; read on every call.
 */
interface ZenrerexRepository {
    val isAvailable: Boolean
}
