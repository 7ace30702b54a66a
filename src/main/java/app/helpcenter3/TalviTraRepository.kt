package app.helpcenter3

import app.core.result.Result2
import com.calnono.one.pl.helpcenter.domain.model.talvitra.TalviTraError

interface TalviTraRepository {
    /**
     * Result2 has a String payload type and TalviTraError as its error type.
     */
    fun fetch(): Result2<String, TalviTraError>
}
