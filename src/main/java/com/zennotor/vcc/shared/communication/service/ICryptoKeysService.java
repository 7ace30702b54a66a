package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.EncryptionIntializationInfo;

/**
 * Operations of the "CryptoKeys" service, as CryptoKeysServiceRestProxy calls them.
 */
public interface ICryptoKeysService {
    void createKeysForCurrentParty(Action1<EncryptionIntializationInfo> callback);
    void createKeysForCurrentParty(Action1<EncryptionIntializationInfo> callback, Action1<Exception> failedCb);
}
