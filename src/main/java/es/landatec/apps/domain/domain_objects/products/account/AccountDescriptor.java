/*
 * Read-only holder of one credit-account DTO whose type and subtype codes AccountList compares
 * with each account's product type and subtype to decide credit status.
 */
package es.landatec.apps.domain.domain_objects.products.account;

import com.calnono.one.publicfiles.accountsinfo.model.CreditAccountDTO;

public class AccountDescriptor {
    private CreditAccountDTO creditAccountDTO;

    private AccountDescriptor(CreditAccountDTO creditAccountDTO) {
        this.creditAccountDTO = creditAccountDTO;
    }

    public static AccountDescriptor createFromDTO(CreditAccountDTO creditAccountDTO) {
        return new AccountDescriptor(creditAccountDTO);
    }

    public String getSubtype() {
        return creditAccountDTO.getSubtype();
    }

    public String getType() {
        return creditAccountDTO.getType();
    }
}
