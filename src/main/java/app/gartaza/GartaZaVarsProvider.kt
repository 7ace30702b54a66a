package app.gartaza

import app.config3.DeviceInfo
import app.poland.session.PolandSessionState
import injection.config.AppScope
import app.usersession.PersistedUserDataSource
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.manager.datetime.TimeManagers
import com.calnono.one.domain.common.gartaza.GartaZaVars
import com.calnono.one.pl.domain.datetime.PolandTimeFormat
import com.squareup.anvil.annotations.ContributesBinding
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import kotlin.math.abs
import app.logging4.Logger2
import telvera.GartaZaVarsSource
import telvera.booleanOrFalse
import telvera.floatOrZero
import telvera.toDouble
import telvera.wrapInDoubleQuotes
import telvera.wrapInSingleQuotes
import util.extensions.logTag

@AppScope
@ContributesBinding(AppScope::class)
class GartaZaVarsProvider @Inject constructor(
    private val deviceInfoManager: DeviceInfo,
    private val persistedUserDataSource: PersistedUserDataSource,
    private val sessionLocalDataSource: PolandSessionState,
    @TimeManagers.TimeManagerLocalTime private val timeManager: TimeManager,
    @TimeManagers.TimeManagerUTCTime private val utcTimeManager: TimeManager
) : GartaZaVarsSource {

    override fun getGartaZaVars(): GartaZaVars {
        return GartaZaVars().apply {
            // SYSTEM
            putString("SYS", "android".wrapInDoubleQuotes()) // SYS = Sistema operativo (Android)
            putDouble("VCODE", deviceInfoManager.getAppVersionCode().toDouble()) // VCODE = Versión de la app

            // CURRENT DATE
            val calendar = Calendar.getInstance()
            // This setting does not change DAY_OF_WEEK numbering, which stays Sunday=1 to
            // Saturday=7 before the subtraction.
            calendar.firstDayOfWeek = Calendar.MONDAY

            // Local date
            putDouble("GDS", (calendar[Calendar.DAY_OF_WEEK] - 1).toDouble()) // GDS = Día de la semana local (0-6) (Sunday = 0, Saturday = 6)
            // Local fields are read from the device default time zone.
            putDouble("GDM", calendar[Calendar.DAY_OF_MONTH].toDouble()) // GDM = Día del mes local (1-31)
            // Calendar.MONTH is 0-based, so adding 1 turns January into 1.
            putDouble("GMA", (calendar[Calendar.MONTH] + 1).toDouble()) // GMA = Mes local (1-12)
            putDouble("GMY", calendar[Calendar.YEAR].toDouble()) // GMY = año local (xxxx)
            putString(
                "TODAY",
                formatDate(calendar.time, timeManager).wrapInSingleQuotes()
            ) // TODAY = fecha local (DDMMYYYYHHmmss)

            // UTC date
            putString(
                "TODAY_UTC",
                formatDate(calendar.time, utcTimeManager).wrapInSingleQuotes()
            ) // TODAY_UTC = fecha UTC (DDMMYYYYHHmmss)
            // rawOffset is the standard offset in ms, without daylight saving. Integer division
            // truncates to whole minutes before the division into hours. For example, -18000000
            // gives -300, then -5.0, then 5.0. The sign is dropped.
            putDouble(
                "TIMEZONE",
                abs((calendar.timeZone.rawOffset / 1000 / 60 / 60.0).toFloat()).floatOrZero()
            ) // TIMEZONE = diferencia horaria con UTC en horas, en valor absoluto

            // This must come after all the local reads. Changing the zone makes the fields below
            // recompute for the same instant in UTC.
            calendar.timeZone = TimeZone.getTimeZone("UTC")
            putDouble(
                "GDS_UTC",
                (calendar[Calendar.DAY_OF_WEEK] - 1).toDouble()
            ) // GDS_UTC = Día de la semana UTC (0-6)
            putDouble("GDM_UTC", calendar[Calendar.DAY_OF_MONTH].toDouble()) // GDM_UTC = Día del mes UTC (1-31)
            putDouble("GMA_UTC", calendar[Calendar.MONTH].toDouble()) // GMA_UTC = Mes UTC (0-11)
            putDouble("GMY_UTC", calendar[Calendar.YEAR].toDouble())// GMY_UTC = Año UTC (xxxx)

            // USER
            putBoolean(
                "REC_USER",
                isRecognizedUser().booleanOrFalse()
            ) // REC_USER = Indicador de usuario reconocido. (true/false)
        }
    }


    /**
     * A user counts as recognized only if a persisted user exists and a session is active.
     */
    private fun isRecognizedUser(): Boolean =
        persistedUserDataSource.persistedUser != null && sessionLocalDataSource.hasSession()

    /**
     * The time zone comes from the TimeManager, so the same Date gives local or UTC text.
     */
    private fun formatDate(date: Date, timeManager: TimeManager): String {
        return try {
            val dateFormat: DateFormat =
                timeManager.instanceDateFormat(PolandTimeFormat.DDMMYYYY_HHmmss)
            dateFormat.format(date)
        } catch (e: Exception) {
            Logger2.logWithCallStack(date.logTag(), e.message)
            ""
        }
    }

}
