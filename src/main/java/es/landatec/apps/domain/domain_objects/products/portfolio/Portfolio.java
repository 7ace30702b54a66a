package es.landatec.apps.domain.domain_objects.products.portfolio;

import com.calnono.one.sanlibrary.v3.common.dto.CurrencyDTO;
import com.calnono.one.sanlibrary.v3.common.dto.PortfolioDTO;
import com.calnono.one.sanlibrary.v3.common.dto.type.OwnershipTypeDesc;

import es.landatec.apps.domain.domain_objects.products.GenericProduct;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * The entity represents the type of the element shown in the portfolio list.
 * This entity is a wrapper for a domain object that represents a portfolio in the domain.
 */
public class Portfolio extends GenericProduct {


    /**
     * Set by the caller, not derived from the DTO.
     */
    public final boolean isManaged;

    private final PortfolioDTO portfolioDTO;

    /**
     * Instantiates a new portfolio.
     *
     * @param portfolioDTO the portfolio DTO
     * @param isManaged    whether the portfolio is managed
     */
    private Portfolio(PortfolioDTO portfolioDTO, boolean isManaged) {
        this.portfolioDTO = portfolioDTO;
        this.isManaged = isManaged;
    }

    /**
     * Create from DTO.
     *
     * @param portfolioDTO the portfolio DTO
     * @param isManaged    whether the portfolio is managed
     * @return the instance of the new domain object which is wrapped by this entity
     */
    public static Portfolio createFromDTO(PortfolioDTO portfolioDTO, boolean isManaged) {
        return new Portfolio(portfolioDTO, isManaged);
    }

    @Override
    public boolean equals(Object obj) {
        // Two portfolios are equal when their trimmed portfolio ids match.
        return obj != null && obj.getClass() == this.getClass() &&
                ((Portfolio) obj).getDetailUI().equals(this.getDetailUI());
    }

    @Override
    protected String getAlias() {
        // Unlike Loan, the alias is trimmed here, and a null alias becomes "".
        return portfolioDTO.getAlias() != null ? portfolioDTO.getAlias().trim() : "";
    }

    /**
     * Use getAlias().
     *
     * @return ""
     */
    @Override
    public CharSequence getAliasAndInfo() {
        // Always empty, because portfolios are shown by alias alone.
        return "";
    }

    @Override
    public BigDecimal getAmountValue() {
        return portfolioDTO.getConsolidatedBalance() != null ? portfolioDTO.getConsolidatedBalance().getValue() : null;
    }

    @Override
    public CurrencyDTO getDeprecatedAmountCurrency() {
        return portfolioDTO.getConsolidatedBalance() != null ? portfolioDTO.getConsolidatedBalance().getCurrency() : null;
    }

    /**
     * Gets the trimmed portfolio id.
     *
     * @return the portfolio id, or an empty string if there is none
     */
    @Override
    public CharSequence getDetailUI() {
        return portfolioDTO.getPortfolioId() != null ? portfolioDTO.getPortfolioId().trim() : "";
    }

    /**
     * returns detailUi in short format
     *
     * @return detailUi with one "*" and the last four characters
     */
    public String getDetailUiShort() {
        // The portfolio id must have at least four characters. A shorter or missing id makes
        // substring throw. Example: "PF001234" gives "*1234".
        String detail = getDetailUI().toString();
        return "*" + detail.substring(detail.length() - 4);
    }

    @Override
    public String getId() {
        // The contract key is the key PortfolioList uses to look up display options.
        return portfolioDTO.getContract().getContratoPK();
    }

    /**
     * Gets portfolio dto.
     *
     * @return the portfolio DTO from which this domain object was created
     */
    public PortfolioDTO getPortfolioDTO() {
        return portfolioDTO;
    }


    @Override
    public OwnershipTypeDesc getTipoInterv() {
        return portfolioDTO.getOwnershipTypeDesc();
    }

    @Override
    public int hashCode() {
        return Objects.hash(portfolioDTO);
    }
}
