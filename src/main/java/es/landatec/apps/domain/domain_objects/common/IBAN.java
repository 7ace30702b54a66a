package es.landatec.apps.domain.domain_objects.common;

import com.calnono.one.sanlibrary.v3.common.dto.IBANDTO;

/**
 * Wraps an IBANDTO without copying it. Every formatter reads the raw IBAN string and strips spaces
 * first, so input may be grouped or continuous. The formatters return "****" when the DTO or its
 * string is null.
 */
public class IBAN {
    private IBANDTO ibandto;

    private IBAN(IBANDTO ibandto) {
        this.ibandto = ibandto;
    }

    /**
     * Creates a new instance of IBAN
     *
     * @param ibandto DTO class
     * @return IBAN
     */
    public static IBAN create(IBANDTO ibandto) {
        return new IBAN(ibandto);
    }

    /**
     * @return Two-character control digits string of the IBAN
     */
    public String getCheckDigits() {
        return this.ibandto.getCheckDigits();
    }

    /**
     * @return Bank account and branch information string of the IBAN
     */
    public String getCodBban() {
        return this.ibandto.getCodBban();
    }

    /**
     * @return Two-character string with the country code of the IBAN standard
     */
    public String getCountryCode() {
        return this.ibandto.getCountryCode();
    }

    /**
     * Spanish IBANs use the paper format, others the international format.
     *
     * @return IBAN formatted
     */
    public String getFormattedIBAN() {
        // The country code comparison is exact and case-sensitive, so only "ES" selects the paper
        // format.
        IBAN iban = IBAN.create(this.getIbandto());
        if (iban.getCountryCode().equals("ES")) {
            return iban.getIBANPapel();
        } else {
            return iban.getIBANInternational();
        }
    }

    /**
     * Method to get the hidden IBAN of the country
     *
     * @return IBAN with format: country code, one asterisk per hidden character, last four digits
     */
    public String getIBANCountryCode() {
        // The length is measured after trimming but before inner spaces are removed. Below 7
        // characters there is nothing left to mask between the country code and the last four.
        if (this.ibandto == null || this.ibandto.getIbanString() == null || this.ibandto.getIbanString().trim().length() < 7) {
            return "****";
        } else {
            String iban = this.ibandto.getIbanString().trim().replace(" ", "");
            String countryCode = iban.substring(0, 2);
            String lastFourDigits = iban.substring(iban.length() - 4);
            // Only the length of the middle part is used; a 24-character IBAN gives the country
            // code, 18 asterisks and the last four characters.
            String asterisk = iban.substring(2, iban.length() - 4);

            StringBuilder plain = new StringBuilder(asterisk.length());
            for (int i = 0; i < asterisk.length(); i++) {
                plain.append('*');
            }
            return countryCode + plain.toString() + lastFourDigits;

        }
    }

    /**
     * Method to get the hidden IBAN with the country code and four characters in clean text.
     *
     * @return countryCode*LastFourDigits
     */
    public String getIBANCountryCodeShort() {
        // A trimmed length of 2 or 3 passes this check but fails the one in getIBANShort, giving
        // the country code followed by "****".
        if (this.ibandto == null || this.ibandto.getIbanString() == null || this.ibandto.getIbanString().trim().length() < 2) {
            return "****";
        } else {
            return this.ibandto.getIbanString().trim().substring(0, 2).concat(getIBANShort());
        }
    }

    /**
     * Method to get the IBAN in continuous form
     *
     * @return String with the IBAN
     */
    public String getIBANElec() {
        String iban = "****";
        if (this.ibandto == null || this.ibandto.getIbanString() == null) {
            return iban;
        } else {
            iban = this.ibandto.getIbanString().trim().replace(" ", "");
        }
        return iban;
    }

    /**
     * Method to get the IBAN in international format
     *
     * @return first four characters, a space, then the rest of the IBAN
     */
    public String getIBANInternational() {
        String iban = "****";
        // This check uses the raw length, including spaces, before trimming.
        if (this.ibandto == null || this.ibandto.getIbanString() == null || this.ibandto.getIbanString().length() < 4) {
            return iban;
        } else {
            iban = this.ibandto.getIbanString().trim().replace(" ", "");
            // A 24-character IBAN becomes the first 4 characters, one space, then the remaining
            // 20.
            iban = iban.substring(0, 4) + " " + iban.substring(4);
        }
        return iban;
    }

    /**
     * Method to get the IBAN in paper format
     *
     * @return IBAN in groups of four characters, each followed by a space
     */
    public String getIBANPapel() {
        String iban = "****";
        if (this.ibandto == null || this.ibandto.getIbanString() == null) {
            return iban;
        } else {
            iban = this.ibandto.getIbanString().trim().replace(" ", "");
            // A space follows every complete group of four, so a 24-character IBAN ends with a
            // trailing space. A final group shorter than four gets no space.
            iban = iban.replaceAll("(.{4})", "$1 ");
        }
        return iban;
    }

    /**
     * Method to get the hidden IBAN with four characters in clean text.
     *
     * @return *LastFourDigits.
     */
    public String getIBANShort() {
        String iban = "****";
        if (this.ibandto == null || this.ibandto.getIbanString() == null || this.ibandto.getIbanString().trim().length() < 4) {
            return iban;
        } else {
            iban = this.ibandto.getIbanString().trim().replace(" ", "");
            // One asterisk is used however many characters are hidden.
            iban = "*" + iban.substring(iban.length() - 4);
        }
        return iban;
    }

    /**
     * @return IBANDTO object
     */
    public IBANDTO getIbandto() {
        return ibandto;
    }
}
