package pl.tallatia.module.ucp.api.facade.models;

/**
 * Wallet Customer Verification Method model.
 */
public enum WalletCvmModel {
    /**
     * Requires {@link pl.tallatia.module.ucp.api.facade.UCPClient#setAuthUserResponse(pl.tallatia.module.ucp.api.facade.models.UCPClientUserAuthenticationResult, pl.tallatia.module.ucp.api.facade.events.AuthUserRequestProblem)} call for each transaction.
     */
    CDCVM_ALWAYS,
    /**
     * Requires {@link pl.tallatia.module.ucp.api.facade.UCPClient#setAuthUserResponse(pl.tallatia.module.ucp.api.facade.models.UCPClientUserAuthenticationResult, pl.tallatia.module.ucp.api.facade.events.AuthUserRequestProblem)} call only when prompted by terminal.
     */
    FLEXIBLE_CDCVM,
    /**
     * Does not require {@link pl.tallatia.module.ucp.api.facade.UCPClient#setAuthUserResponse(pl.tallatia.module.ucp.api.facade.models.UCPClientUserAuthenticationResult, pl.tallatia.module.ucp.api.facade.events.AuthUserRequestProblem)} call.
     */
    CARD_LIKE
}
