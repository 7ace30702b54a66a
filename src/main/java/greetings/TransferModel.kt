package greetings

/**
 * The key-status result that CryptoKeyManager.getKeyStatus gives. The files that build read none of
 * its fields (its mapper and its screen, still parked, name them in two different ways).
 */
class TransferModel
