package pl.tallatia.module.ucp.api.facade.models.contactless;

/**
 * Contactless transaction result definition
 */

public enum ContactlessTransactionResult {

    /**
     * It indicates that the transaction can be authorized using one of the online authorization methods.
     */
    AUTHORIZE_ONLINE,

    /**
     * It is meant that the transaction can be authorized by offline CVM method, mostly CDCVM.
     */
    AUTHENTICATE_OFFLINE,

    /**
     * This result indicates that the transaction has been declined by the terminal due to some business rules.
     * This may happen when e.g. offline transaction limit has been exceeded.
     */
    DECLINE_BY_TERMINAL,

    /**
     * This result indicates that the transaction has been declined by the card due to some business rules.
     * This may happen when e.g. offline transaction limit has been exceeded.
     */
    DECLINE_BY_CARD,

    /**
     * This result indicates that transaction cannot be proceed by the card.
     * Some manual user authentication action (e.g. manual tapping card to phone) is required.
     */
    WALLET_ACTION_REQUIRED
}
