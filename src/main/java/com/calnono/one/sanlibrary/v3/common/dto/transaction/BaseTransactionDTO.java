/*
 * Abstract base holding the amount, description and operation date that the transaction types
 * share; subclasses read the protected fields directly.
 */
package com.calnono.one.sanlibrary.v3.common.dto.transaction;

import com.calnono.one.sanlibrary.v3.common.dto.AmountDTO;

import java.util.Date;

public abstract class BaseTransactionDTO {
    protected AmountDTO amount;
    protected String description;
    protected Date operationDate;

    public AmountDTO getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The operation date is returned and stored as the same Date reference, without the copy the
     * subclasses make for their own dates.
     */
    public Date getOperationDate() {
        return operationDate;
    }

    public void setAmount(AmountDTO amount) {
        this.amount = amount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOperationDate(Date operationDate) {
        this.operationDate = operationDate;
    }
}
