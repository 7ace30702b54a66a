package auth

/**
 * Empty interface: PinRequestHolder (app.text8) only keeps one; nothing calls a member.
 */
interface BiometricAuth
