/*
 * Holds the four parts of an account code (bank, branch, check digits and account number) as
 * strings, and can turn them into a ContractDTO. equals compares all four parts, while hashCode
 * uses only the account number, so objects that are equal still hash alike. Both equals and
 * toContract treat the object as incomplete, and give false or null, when any of the four parts is
 * null.
 */
package com.calnono.one.sanlibrary.v3.common.dto;

import app.logging4.Logger2;

public class AccountDataDTO {
    private String bankCode;
    private String branchCode;
    private String checkDigits;
    private String accountNumber;

    public AccountDataDTO() {
        super();
    }

    public AccountDataDTO(String bankCode, String branchCode, String checkDigits, String accountNumber) {
        this.bankCode = bankCode;
        this.branchCode = branchCode;
        this.checkDigits = checkDigits;
        this.accountNumber = accountNumber;
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;

        if (this == obj) {
            isEqual = true;
        } else if (obj != null && getClass() == obj.getClass()) {
            AccountDataDTO rhs = (AccountDataDTO) obj;

            // If any part of this object is null the result stays false, even against another
            // instance with identical parts.
            if (this.bankCode != null && this.branchCode != null && this.checkDigits != null && this.accountNumber != null) {

                boolean equalBankCode = this.bankCode.equals(rhs.bankCode);
                boolean equalBranchCode = this.branchCode.equals(rhs.branchCode);
                boolean equalCheckDigits = this.checkDigits.equals(rhs.checkDigits);
                boolean equalAccountNumber = this.accountNumber.equals(rhs.accountNumber);
                isEqual = equalBankCode && equalBranchCode && equalCheckDigits && equalAccountNumber;
            }
        }

        return isEqual;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getCheckDigits() {
        return checkDigits;
    }

    @Override
    public int hashCode() {
        // Only the account number feeds the hash, so objects that differ in bank, branch or check
        // digits can share a hash; a null account number hashes to 0.
        int hashOut = 0;

        if (accountNumber != null) {
            try {
                hashOut = accountNumber.hashCode();
            } catch (NumberFormatException nfEx) {
                Logger2.logError(this.getClass().getSimpleName(), "hashCode", nfEx);
            }
        }

        return hashOut;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setCheckDigits(String checkDigits) {
        this.checkDigits = checkDigits;
    }

    /**
     * Builds a contract from the bank code, the branch code and the account number split into its
     * first three characters and the next seven; for account number 1234567890 that gives 123 and
     * 4567890. Check digits must be non-null but are not passed on. Returns null when any part is
     * null, and the account number needs at least ten characters or substring throws.
     */
    public ContractDTO toContract() {
        ContractDTO contractOut = null;

        if (bankCode != null && branchCode != null && checkDigits != null && accountNumber != null) {
            contractOut = ContractDTO.create(bankCode, branchCode, accountNumber.substring(0, 3),
                    accountNumber.substring(3, 10));
        }

        return contractOut;
    }

    @Override
    public String toString() {
        // Concatenates the parts without separators; a null part appears as the text null.
        return bankCode + branchCode + checkDigits + accountNumber;
    }
}
