package locale

/**
 * The platform's default locales as wrappers, in order of preference; entry 0 is the current one.
 */
class LocaleWrapperList(val localeList: List<LocaleWrapper>) {
    operator fun get(index: Int): LocaleWrapper = localeList[index]
}
