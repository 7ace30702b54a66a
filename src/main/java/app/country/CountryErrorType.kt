package app.country

/** A country's own error kind, carried by the common errors (MagicError.CountryError). */
interface CountryErrorType
