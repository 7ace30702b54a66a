package eu.pelravex.vas.s.profile

/**
 * The user's name, phone and email as read from the profile inputs (ProfileNameSource); the address mappers and the
 * profile field actions read it back.
 */
class ProfileName(val firstName: String?, val lastName: String?, val phone: String?, val email: String?)
