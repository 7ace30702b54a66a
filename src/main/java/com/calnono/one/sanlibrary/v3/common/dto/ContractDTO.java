/*
 * Holds a contract's bank, branch, product and contract number and builds three text keys from
 * them. getContratoPK joins the parts plainly and drives equality; getFormattedValue joins them
 * null-safely in an order that depends on the bank; toString separates them with spaces. The safe
 * accessors put empty strings in place of null parts for the formatted value.
 */
package com.calnono.one.sanlibrary.v3.common.dto;

import app.logging4.Logger2;

public class ContractDTO {
    private String branchCode;
    private String bankCode;
    private String contractNumber;
    private String product;

    public ContractDTO() {
    }

    /**
     * Argument order is bank, branch, product, contract number, and create takes the same order.
     */
    public ContractDTO(String bankCode, String branchCode, String product, String contractNumber) {
        this.branchCode = branchCode;
        this.bankCode = bankCode;
        this.contractNumber = contractNumber;
        this.product = product;
    }

    public static ContractDTO create(String bankCode, String branchCode, String product, String contractNumber) {
        return new ContractDTO(bankCode, branchCode, product, contractNumber);
    }

    /**
     * Identity is checked first. After that, an object with any of its own four parts null equals
     * nothing else; otherwise the two getContratoPK strings are compared exactly and
     * case-sensitively.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        if(bankCode == null || branchCode == null || product == null || contractNumber == null) {
            return false;
        }
        ContractDTO that = (ContractDTO) other;
        String pk = this.getContratoPK();
        return pk.equals(that.getContratoPK());
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    /**
     * Plain concatenation with no separators; a null part appears as the text "null".
     */
    public String getContratoPK() {
        return bankCode + branchCode + product + contractNumber;
    }

    /**
     * Returns the contract as a formatted string. For bank "0030" the contract number comes before the product.
     *
     * @return the formatted string
     */
    public String getFormattedValue() {
        String concat;

        // For example, bank "0030", branch "01", product "P" and contract "9" give "0030019P",
        // while bank "0049" with the same parts gives "004901P9"; null parts add nothing.
        if (safeBankCode().equals("0030")) {
            concat = safeBankCode() + safeBranchCode() + safeContractNumber() + safeProduct();
        } else {
            concat = safeBankCode() + safeBranchCode() + safeProduct() + safeContractNumber();
        }

        return concat;
    }

    public String getProduct() {
        return product;
    }

    /**
     * Hashes on the contract number's integer value alone, so "000123" gives 123; a null,
     * non-numeric or out-of-int-range number gives 0, and the last two cases are logged first.
     */
    @Override
    public int hashCode() {
        Integer code;
        if (contractNumber == null) {
            return 0;
        }
        try {
            code = Integer.valueOf(contractNumber);
        } catch (NumberFormatException e) {
            Logger2.logError(getClass().getSimpleName(), "hashCode", e);
            return 0;
        }
        return code;
    }

    public String safeBankCode() {
        return bankCode == null ? "" : bankCode;
    }

    public String safeBranchCode() {
        return branchCode == null ? "" : branchCode;
    }

    public String safeContractNumber() {
        return contractNumber == null ? "" : contractNumber;
    }

    public String safeProduct() {
        return product == null ? "" : product;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    @Override
    public String toString() {
        // Null parts print as "null", and unlike getFormattedValue the order is always bank,
        // branch, product, contract.
        return bankCode + ' ' + branchCode + ' ' + product + ' ' + contractNumber;
    }
}
