/*
 * Entry point for pushing notification payloads: sendPushData records an event and hands the
 * string straight to PushNotificationService, returning its Completable.
 */
package app.text11;

import events.EventTracker;
import io.reactivex.Completable;
import pl.tallatia.module.mdc.facade.MobileDcFacade;

public final class PushNotificationHandler {

    private final PushNotificationService pushService;
    private final MobileDcFacade mdcFacade;
    private final boolean enabled;

    public PushNotificationHandler(PushNotificationService pushNotificationService, MobileDcFacade facade, boolean enabled) {
        super();
        this.pushService = pushNotificationService;
        this.mdcFacade = facade;
        this.enabled = enabled;
    }

    /**
     * Computed once at class initialization: the StringLiteralsFirst text is unescaped first, then
     * passed to xorDecode.
     */
    private static final String defaultKey = StringDecoder.xorDecode(StringDecoder.unescapeUnicode(new StringLiteralsFirst().toString()));

    public final Completable sendPushData(String pushDataJson) {
        EventTracker.post(2046);
        return this.pushService.sendPushNotificationData(pushDataJson);
    }
}
