/*
 * Three-constant enum of user authentication modes with no fields or behaviour.
 */
package pl.tallatia.module.ucp.api.facade.models;

public enum WalletAuthUserMode {
    WALLET_PIN,
    CUSTOM,
    NONE
}
