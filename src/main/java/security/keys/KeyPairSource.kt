package security.keys

import app.crypto.keys.KeyGenParameters
import app.crypto.keys.KeyProvider
import java.security.KeyPair

/**
 * Interface to generate / load keyPair from a source.
 */
interface KeyPairSource: KeyProvider<KeyPair, KeyGenParameters>
