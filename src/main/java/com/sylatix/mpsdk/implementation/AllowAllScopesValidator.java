/*
 * Accepts every credentials scope. isScopeAllowed returns true for whatever scope it is given,
 * including null, and the class keeps no state.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;

import log.mpsdk.Logger2;

import payment.wallet.CredentialsScopeChecker;

class AllowAllScopesValidator implements CredentialsScopeChecker {

    @Override
    public boolean isScopeAllowed(CredentialsScope scope) {

        Logger2.getInstance("SDK | " + AllowAllScopesValidator.class.getName());
        // Every credentials scope is accepted
        return true;
    }
}
