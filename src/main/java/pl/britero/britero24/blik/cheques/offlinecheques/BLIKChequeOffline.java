/*
 * Holds a serializable snapshot of a cheque using only plain types; the currency is kept as its
 * code string. An instance is built field by field, left empty, or copied from an online
 * BLIKCheque. Constructors set the fields and only getters expose them.
 */
package pl.britero.britero24.blik.cheques.offlinecheques;

import android.support.annotation.Nullable;

import com.dorrebex.modules.blik.model.cheque.BLIKCheque;
import com.dorrebex.modules.blik.model.cheque.BLIKChequeStatus;

import java.beans.ConstructorProperties;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class BLIKChequeOffline implements Serializable {

    private String evtaRel; //Kod EvtaRel czeru
    @Nullable
    private BigDecimal amount; //Kwota czeku
    @Nullable
    private String currency; //Waluta w jakiej wystawiony jest czek
    @Nullable
    private BigDecimal usedAmount; //Wykorzystana przez Uzytkownika Kwota z czeku
    @Nullable
    private String chequeName; //Nazwa nadana przez Uzytkownika czeku
    private Date maxDate; //Data okreslajaca czas waznosci czeku
    @Nullable
    private Date creationDate; //Data utworzenia czeku
    @Nullable
    private BLIKChequeStatus status; //Status czeku

    public String getEvtaRel() {
        return evtaRel;
    }

    @Nullable
    public BigDecimal getAmount() {
        return amount;
    }

    @Nullable
    public String getCurrency() {
        return currency;
    }

    @Nullable
    public BigDecimal getUsedAmount() {
        return usedAmount;
    }

    @Nullable
    public String getChequeName() {
        return chequeName;
    }

    public Date getMaxDate() {
        return maxDate;
    }

    @Nullable
    public Date getCreationDate() {
        return creationDate;
    }

    @Nullable
    public BLIKChequeStatus getStatus() {
        return status;
    }

    /**
     * The names follow the parameter order, so bean tools can map each constructor argument to its
     * property; reordering the parameters needs the same change here.
     */
    @ConstructorProperties({"evtaRel", "amount", "currency", "usedAmount", "chequeName", "maxDate", "creationDate", "status"})
    public BLIKChequeOffline(String evtaRel, @Nullable BigDecimal amount, @Nullable String currency,
                             @Nullable BigDecimal usedAmount, @Nullable String chequeName, Date maxDate,
                             @Nullable Date creationDate, @Nullable BLIKChequeStatus status) {
        this.evtaRel = evtaRel;
        this.amount = amount;
        this.currency = currency;
        this.usedAmount = usedAmount;
        this.chequeName = chequeName;
        this.maxDate = maxDate;
        this.creationDate = creationDate;
        this.status = status;
    }

    /**
     * Leaves every field null, including evtaRel and maxDate.
     */
    public BLIKChequeOffline() {
    }

    /**
     * chequeOnline is dereferenced at once, so it must not be null.
     */
    public BLIKChequeOffline(BLIKCheque chequeOnline) {
        this.evtaRel = chequeOnline.getEvtaRel();
        this.amount = chequeOnline.getAmount();
        // A missing currency leaves the field null; otherwise only its code string is kept.
        if (chequeOnline.getCurrency() != null) {
            this.currency = chequeOnline.getCurrency().getCurrencyCode();
        }
        this.usedAmount = chequeOnline.getUsedAmount();
        this.chequeName = chequeOnline.getChequeName();
        this.maxDate = chequeOnline.getMaxDate();
        this.creationDate = chequeOnline.getCreationDate();
        this.status = chequeOnline.getStatus();
    }
}
