/*
 * Adapts a StockAccountDTO to GenericProduct and optionally carries the account's holdings as
 * Stock wrappers. Display strings come from the DTO's contract description: getDetailUI groups a
 * 20-character contract as 4-4-2-10, and getDetailUIShort and getContractShort reduce it to its
 * last four characters. equals compares accounts by that grouped string. Amount getters return
 * null when the DTO lacks the amount, and StockAccountList relies on this when totalling.
 */
package es.landatec.apps.domain.domain_objects.products.stockAccount;

import com.calnono.one.domain.common.extension.StringExtensionsKt;
import com.calnono.one.sanlibrary.v3.common.dto.CurrencyDTO;
import com.calnono.one.sanlibrary.v3.common.dto.StockAccountDTO;
import com.calnono.one.sanlibrary.v3.common.dto.StockDTO;
import com.calnono.one.sanlibrary.v3.common.dto.type.OwnershipTypeDesc;

import es.landatec.apps.domain.domain_objects.products.GenericProduct;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class StockAccount extends GenericProduct {
    private StockAccountDTO stockAccountDTO;
    private List<Stock> stocks;

    /**
     * Leaves the stock list null, so callers of getStocks must handle null for accounts built this
     * way.
     */
    public static StockAccount createFromDTO(StockAccountDTO stockAccountDTO) {
        return new StockAccount(stockAccountDTO, null);
    }

    /**
     * A null DTO list gives an empty stock list rather than null.
     */
    public static StockAccount createFromDTO(StockAccountDTO stockAccountDTO, List<StockDTO> stockDTOList) {
        List<Stock> stocksAux = new ArrayList<>();
        if (stockDTOList != null) {
            for (StockDTO stockDTO : stockDTOList) {
                stocksAux.add(Stock.createFromDTO(stockDTO));
            }
        }
        return new StockAccount(stockAccountDTO, stocksAux);
    }

    private StockAccount(StockAccountDTO stockAccountDTO, List<Stock> stocks) {
        this.stockAccountDTO = stockAccountDTO;
        this.stocks = stocks;
    }

    @Override
    public boolean equals(Object obj) {
        // Two accounts are equal when they have the same runtime class and the same formatted
        // contract string from getDetailUI.
        return obj != null && obj.getClass() == this.getClass() && ((StockAccount) obj).getDetailUI().equals(getDetailUI());
    }

    @Override
    protected String getAlias() {
        return stockAccountDTO.getAlias();
    }

    @Override
    public CharSequence getAliasAndInfo() {
        String alias = getAliasCamelCase();
        // Cuts the camel-cased alias to 20 characters with ellipsize, then appends " | " and the
        // masked contract suffix, e.g. " | ***7890".
        return StringExtensionsKt.ellipsize(alias, 20).concat(" | ").concat(getContractShort());

    }

    @Override
    public BigDecimal getAmountValue() {
        return stockAccountDTO.getValueAmount() != null ? stockAccountDTO.getValueAmount().getValue() : null;
    }

    public String getContractShort() {
        // Keeps the last four characters of the raw description, spaces included, behind three
        // asterisks. A missing description gives four asterisks.
        String ultima = stockAccountDTO.getContractDescription();
        if (ultima != null) {
            String ultimaTruncada = ultima.substring(ultima.length() - 4);
            return "***" + ultimaTruncada;
        } else return "****";
    }

    public BigDecimal getCounterValueAmountValue() {
        return stockAccountDTO.getCountervalueAmount() != null ? stockAccountDTO.getCountervalueAmount().getValue() : null;
    }

    @Override
    public CurrencyDTO getDeprecatedAmountCurrency() {
        return stockAccountDTO.getValueAmount() != null ? stockAccountDTO.getValueAmount().getCurrency() : null;
    }

    @Override
    public CharSequence getDetailUI() {
        // Removes all spaces first. A 20-character result is regrouped as 4, 4, 2 and 10
        // characters, e.g. 00491234561234567890 becomes 0049 1234 56 1234567890. Any other length
        // is returned compacted but ungrouped.
        if (stockAccountDTO.getContractDescription() == null) return "";
        String format = stockAccountDTO.getContractDescription().trim().replace(" ", "");
        if (format.length() == 20) {
            int codentidadFin = 4;
            int numcontraforFin = codentidadFin + 4;
            int numcontrolFin = numcontraforFin + 2;
            int numcuentaFin = numcontrolFin + 10;

            return format.substring(0, codentidadFin) + " " +
                    format.substring(codentidadFin, numcontraforFin) + " " +
                    format.substring(numcontraforFin, numcontrolFin) + " " +
                    format.substring(numcontrolFin, numcuentaFin);
        }
        return format;
    }

    public String getDetailUIShort() {
        // Strips the grouping spaces again. More than four characters give an asterisk plus the
        // last four, e.g. *7890; four or fewer give an empty string.
        String format = getDetailUI().toString().trim().replace(" ", "");
        if (format.length() > 4)
            return "*" + format.substring(format.length() - 4);
        else return "";
    }

    @Override
    public String getId() {
        return stockAccountDTO.getContract().getContratoPK();
    }

    public List<Stock> getStocks() {
        return stocks;
    }

    @Override
    public OwnershipTypeDesc getTipoInterv() {
        return stockAccountDTO.getOwnershipTypeDesc();
    }

    @Override
    public int hashCode() {
        return Objects.hash(stockAccountDTO, stocks);
    }

    /**
     * With a DTO, concatenates the hash codes of its two amounts, reference code, contract id and
     * description, using 0 for each missing one, and then the alias visibility flag. Without a
     * DTO, the superclass text is used.
     */
    @Override
    public String toString() {
        String toStr;
        if (stockAccountDTO == null) {
            toStr = super.toString();
        } else {
            toStr = "" +
                    (stockAccountDTO.getValueAmount() != null ? stockAccountDTO.getValueAmount().hashCode() : 0) +
                    (stockAccountDTO.getCountervalueAmount() != null ? stockAccountDTO.getCountervalueAmount().hashCode() : 0)+
                    (stockAccountDTO.getReferenceCode() != null ? stockAccountDTO.getReferenceCode().hashCode() : 0) +
                    (stockAccountDTO.getAccountContractId() != null ? stockAccountDTO.getAccountContractId().hashCode() : 0)+
                    (stockAccountDTO.getContractDescription() != null ? stockAccountDTO.getContractDescription().hashCode() : 0) +
                    stockAccountDTO.getIndVisibleAlias();
        }
        return toStr;
    }
}
