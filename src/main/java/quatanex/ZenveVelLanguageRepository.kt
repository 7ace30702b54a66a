package quatanex

/**
 * The language (ISO code) and dialect the offers are shown in, passed on to web-view offers.
 */
interface ZenveVelLanguageRepository {

    val languageIso: String?

    val dialectIso: String?
}
