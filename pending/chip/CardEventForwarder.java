/*
 * Implements CardEventListener by holding a delegate CardEventListener, a DigitizedCardManager and
 * a logger tagged with the class name; the constructor only stores these three values.
 */
package chip;

import log.mpsdk.Logger2;
import payment.wallet.CardEventListener;

public class CardEventForwarder implements CardEventListener {

    private Logger2 logger;
    private CardEventListener cardEventListener;
    private DigitizedCardManager cardManager;

    public CardEventForwarder(CardEventListener cardEventListener, DigitizedCardManager cardManager) {
        logger = Logger2.getInstance("SDK | " + CardEventForwarder.class.getName());
        this.cardEventListener = cardEventListener;
        this.cardManager = cardManager;
    }

}
