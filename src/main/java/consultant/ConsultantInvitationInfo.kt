package consultant

import com.zennotor.vcc.android.rest.InvitationInfoDto

/**
 * The data of an outbound screen-share invitation message: the invitation as the server sent it
 * (its expiration date and state). The chat shows it with a button that starts screen sharing
 * while the invitation has not expired.
 */
class ConsultantInvitationInfo(val invitation: InvitationInfoDto) : NonInstantiable()
