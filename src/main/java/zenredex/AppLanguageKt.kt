/*
 * Maps the app language to a survey language pair, falling back to the device's default locale for
 * null or unlisted values.
 */
package zenredex

import com.calnono.one.domain.common.locale.AppLanguage
import java.util.Locale

fun AppLanguage?.toZenredexLanguage(): ZenredexLanguage = when (this) {
	AppLanguage.ENGLISH -> ZenredexLanguage.EN_GB
	AppLanguage.RUSSIAN -> ZenredexLanguage.RU_RU
	AppLanguage.UKRAINIAN -> ZenredexLanguage.UK_UA
	AppLanguage.POLISH -> ZenredexLanguage.PL_PL

	else -> ZenredexLanguage(
		language = Locale.getDefault().language,
		country = Locale.getDefault().country
	)
}
