package app.sca

/**
 * The SCA challenge that a validate step returns and the confirm step takes back (accounts and
 * financial-health SCA operatives). Its callers only hold it and hand it on; none reads a field.
 */
class ValidateScaModel
