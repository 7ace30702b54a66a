package app.core3;

import keystore2.AliasRemover;

/**
 * Wraps one AliasRemover, fixed at construction.
 */
public final class ServiceHolder {
    private final AliasRemover service;

    public ServiceHolder(AliasRemover aliasRemover) {
        this.service = aliasRemover;
    }

}
