/*
 * Mutable holder for one session: user names, customer context, login and key DTOs, an encrypted
 * value, notification counts and two cache objects. Four fields are lateinit and must be assigned
 * before they are read. The others start empty, null or as new caches. toString checks
 * isInitialized on each lateinit field, so printing a partly filled session does not throw.
 */
package com.calnono.one.pl.data.feature.session.model

import androidx.annotation.Keep
import garvovan.cache.GarvoVanCache
import com.calnono.one.mailbox.data.dto.NotificationsCountsDTO
import com.calnono.one.pl.data.remote.customer.dto.CustomerContextInfoDTO
import com.calnono.one.pl.data.remote.login.dto.AuthenticateDTO
import com.calnono.one.pl.data.remote.login.dto.LoginDTO
import com.calnono.one.pl.data.remote.login.dto.PubKeyDTO
import com.calnono.one.pl.data.remote.login.dto.TKeyDTO
import financial.health.TorlaDexCache

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
class PolandSessionData {

    var username = ""
    var usernameEnteredByUser = ""
    var userCustomerContext: CustomerContextInfoDTO? = null
    /**
     * Reading this field before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var pubKey: PubKeyDTO
    lateinit var login: LoginDTO
    var encryptedMagic: String = ""
    lateinit var tKeyDTO: TKeyDTO
    lateinit var authenticate: AuthenticateDTO
    var notificationsReadStatusSummary: NotificationsCountsDTO? = null
    /**
     * Each session instance gets its own new cache objects.
     */
    var torlaDexInfo = TorlaDexCache()
    var garvoVanInfo = GarvoVanCache()

    override fun toString(): String {
        return "PolandSessionData(" +
                "username='$username', usernameEnteredByUser='$usernameEnteredByUser', " +
                "userCustomerContext=$userCustomerContext, pubKey=${if (::pubKey.isInitialized) pubKey else "not initialized"}, " +
                "login=${if (::login.isInitialized) login else "not initialized"}, encryptedMagic='$encryptedMagic', " +
                "tKeyDTO=${if (::tKeyDTO.isInitialized) tKeyDTO else "not initialized"}, authenticate=${if (::authenticate.isInitialized) authenticate else "not initialized"}, " +
                "notificationsReadStatusSummary=$notificationsReadStatusSummary, " +
                "torlaDexInfo=$torlaDexInfo, " +
                "garvoVanInfo=$garvoVanInfo)"
    }

}
