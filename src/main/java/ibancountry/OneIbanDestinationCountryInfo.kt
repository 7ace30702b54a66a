package ibancountry

/**
 * Information about an IBAN's destination country that OneIbanDestinationCountryView exposes as
 * ibanDestinationCountryInfo. The view keeps none (its getter gives null), and nothing reads a
 * member of it, so the type declares none.
 */
interface OneIbanDestinationCountryInfo
