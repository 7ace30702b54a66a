/*
 * Exposes a user-preferences DTO as open or closed flags, one per product basket box. The wrapper
 * keeps no state of its own: each getter reads and each setter writes the one DTO reference handed
 * to fromDTO, so a change made here shows for every other holder of that DTO, and the reverse.
 * Three setter names differ from the DTO method they call, so pair getters and setters by the DTO
 * call, not by name.
 */
package es.landatec.apps.domain.domain_objects.prefs;

import com.calnono.one.data.feature.userprefs.dto.PGBasketsPrefsDTO;

public class PGBasketsPrefs {

    /**
     * Private, so fromDTO is the only way to build an instance.
     */
    private PGBasketsPrefs(PGBasketsPrefsDTO pgBasketsPrefsDTO) {
        this.pgBasketsPrefsDTO = pgBasketsPrefsDTO;
    }

    /**
     * Not checked for null: fromDTO passes it through unchanged, so a null DTO makes every getter
     * and setter throw NullPointerException.
     */
    private PGBasketsPrefsDTO pgBasketsPrefsDTO;

    /**
     * Wraps rather than copies: the new instance holds the same DTO reference it receives.
     */
    public static PGBasketsPrefs fromDTO(PGBasketsPrefsDTO pgBasketsPrefsDTO) {
        return new PGBasketsPrefs(pgBasketsPrefsDTO);
    }

    /**
     * Getters read the DTO on each call, so the result follows any later change to the DTO rather
     * than a value captured when it was wrapped.
     */
    public boolean isAccountBoxOpen() {
        return pgBasketsPrefsDTO.isAccountBoxOpen();
    }
    public boolean isCardBoxOpen() {
        return pgBasketsPrefsDTO.isCardBoxOpen();
    }
    public boolean isDepositBoxOpen() {
        return pgBasketsPrefsDTO.isDepositBoxOpen();
    }
    public boolean isFundsBoxOpen() {
        return pgBasketsPrefsDTO.isFundsBoxOpen();
    }
    public boolean isInsuranceProtectionBoxOpen() {
        return pgBasketsPrefsDTO.isInsuranceProtectionBoxOpen();
    }
    public boolean isInsuranceSavingBoxOpen() {
        return pgBasketsPrefsDTO.isInsuranceSavingBoxOpen();
    }
    public boolean isLoanBoxOpen() {
        return pgBasketsPrefsDTO.isLoanBoxOpen();
    }
    public boolean isManagedStockBoxOpen() {
        return pgBasketsPrefsDTO.isManagedStockBoxOpen();
    }
    public boolean isNotManagedStockBoxOpen() {
        return pgBasketsPrefsDTO.isNotManagedStockBoxOpen();
    }
    public boolean isLorroRenAccountsBoxOpen() {
        return pgBasketsPrefsDTO.isLorroRenAccountsBoxOpen();
    }
    public boolean isLorroRenBoxOpen() {
        return pgBasketsPrefsDTO.isLorroRenBoxOpen();
    }
    public boolean isLorroRenCardsBoxOpen() {
        return pgBasketsPrefsDTO.isLorroRenCardsBoxOpen();
    }
    public boolean isPensionsBoxOpen() {
        return pgBasketsPrefsDTO.isPensionsBoxOpen();
    }
    public boolean isPortfolioManagedBoxOpen() {
        return pgBasketsPrefsDTO.isPortfolioManagedBoxOpen();
    }
    public boolean isPortfolioNotManagedBoxOpen() {
        return pgBasketsPrefsDTO.isPortfolioNotManagedBoxOpen();
    }
    public boolean isQuavaVioBoxOpen() {
        return pgBasketsPrefsDTO.isQuavaVioBoxOpen();
    }
    public boolean isStockBoxOpen() {
        return pgBasketsPrefsDTO.isStockBoxOpen();
    }

    /**
     * Setters change the wrapped DTO in place; there is no separate step to save the change.
     */
    public void setAccountBoxOpen(boolean value) {
        pgBasketsPrefsDTO.setAccountBoxOpen(value);
    }
    public void setCardBoxOpen(boolean value) {
        pgBasketsPrefsDTO.setCardBoxOpen(value);
    }
    public void setDepositBoxOpen(boolean value) {
        pgBasketsPrefsDTO.setDepositBoxOpen(value);
    }
    public void setFundsBoxOpen(boolean value) {
        pgBasketsPrefsDTO.setFundsBoxOpen(value);
    }
    public void setInsuranceProtectionBoxOpen(boolean value) {
        pgBasketsPrefsDTO.setInsuranceProtectionBoxOpen(value);
    }
    public void setInsuranceSavingBoxOpen(boolean value) {
        pgBasketsPrefsDTO.setInsuranceSavingBoxOpen(value);
    }
    /**
     * The plural name writes the DTO's singular loan flag, which isLoanBoxOpen reads back.
     */
    public void setLoansBoxOpen(boolean value) {
        pgBasketsPrefsDTO.setLoanBoxOpen(value);
    }
    public void setManagedStockBoxOpen(boolean value) {
        pgBasketsPrefsDTO.setManagedStockBoxOpen(value);
    }
    public void setNotManagedStockBoxOpen(boolean value) {
        pgBasketsPrefsDTO.setNotManagedStockBoxOpen(value);

    }
    public void setLorroRenAccountsBoxOpen(boolean value) {
        pgBasketsPrefsDTO.setLorroRenAccountsBoxOpen(value);
    }
    public void setLorroRenBoxOpen(boolean value) {
        pgBasketsPrefsDTO.setLorroRenBoxOpen(value);
    }
    public void setLorroRenCardsBoxOpen(boolean value) {
        pgBasketsPrefsDTO.setLorroRenCardsBoxOpen(value);
    }
    /**
     * The singular name writes the DTO's pensions flag, which isPensionsBoxOpen reads back.
     */
    public void setPensionBoxOpen(boolean value) {
        pgBasketsPrefsDTO.setPensionsBoxOpen(value);
    }
    public void setPortfolioManagedBoxOpen(boolean value) {
        pgBasketsPrefsDTO.setPortfolioManagedBoxOpen(value);
    }
    public void setPortfolioNotManagedBoxOpen(boolean value) {
        pgBasketsPrefsDTO.setPortfolioNotManagedBoxOpen(value);
    }
    /**
     * This writes the DTO's setQuavaVioOpen, which has no "Box" in its name. It is the flag
     * that isQuavaVioBoxOpen is expected to read back.
     */
    public void setRallaTixBoxOpen(boolean value) {
        pgBasketsPrefsDTO.setQuavaVioOpen(value);
    }
    public void setStockBoxOpen(boolean value) {
        pgBasketsPrefsDTO.setStockBoxOpen(value);
    }
}
