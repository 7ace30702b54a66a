package help.advisor

import com.calnono.one.pl.helpcenter.domain.model.advisor.AdvisorMediumTypeModel

/**
 * What the help center opens the advisor with: the URL parameters fetched for the session and the
 * medium of the request (the container asks for camera and microphone unless it is chat).
 */
data class AdvisorContext(val urlParameters: String, val mediumType: AdvisorMediumTypeModel)
