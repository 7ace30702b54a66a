package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

class StringPrefixer {

    /**
     * The method adds prefix if only is not included in given data.
     *
     * @param prefix e.g. "PL"
     * @param data e.g. "123456789" or "PL123456789"
     */
    fun addPrefix(prefix: String, data: String): String =
        if (!data.startsWith(prefix)) {
            "$prefix$data"
        } else {
            // The check is case-sensitive, so addPrefix("PL", "pl12") gives "PLpl12". An empty
            // prefix leaves data unchanged.
            data
        }
}
