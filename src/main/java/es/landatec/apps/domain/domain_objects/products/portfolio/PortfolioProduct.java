package es.landatec.apps.domain.domain_objects.products.portfolio;

import com.calnono.one.sanlibrary.v3.common.dto.CurrencyDTO;
import com.calnono.one.sanlibrary.v3.common.dto.PortfolioProductDTO;
import com.calnono.one.sanlibrary.v3.common.dto.type.OwnershipTypeDesc;

import es.landatec.apps.domain.domain_objects.products.GenericProduct;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * A single product held within a portfolio, grouped by its block code.
 */
public class PortfolioProduct extends GenericProduct {


    /**
     * Wrapped DTO, read on every call.
     */
    private PortfolioProductDTO portfolioProductDTO;

    /**
     * Instantiates a new Portfolio product.
     *
     * @param portfolioProductDTO the portfolio product DTO
     */
    private PortfolioProduct(PortfolioProductDTO portfolioProductDTO) {
        this.portfolioProductDTO = portfolioProductDTO;
    }

    /**
     * Creates the portfolio product from dto.
     *
     * @param productDTO the product dto
     * @return the portfolio product
     */
    public static PortfolioProduct createFromDTO(PortfolioProductDTO productDTO) {
        return new PortfolioProduct(productDTO);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || obj.getClass() != this.getClass()) {
            return false;
        }
        //If valueName, detailUI (contract) and alias are equal, the product is the same
        PortfolioProduct anotherProduct = (PortfolioProduct) obj;
        // None of the three values can be null, because each getter turns null into "". Products
        // differing only in amount are still equal.
        return anotherProduct.getValueName().equals(this.getValueName()) &&
                anotherProduct.getDetailUI().equals(this.getDetailUI()) &&
                anotherProduct.getAlias().equals(this.getAlias());
    }

    @Override
    protected String getAlias() {
        return portfolioProductDTO.getAlias() != null ? portfolioProductDTO.getAlias().trim() : "";
    }

    /**
     * Use getAlias().
     *
     * @return ""
     */
    @Override
    public CharSequence getAliasAndInfo() {
        return "";
    }

    @Override
    public BigDecimal getAmountValue() {
        // The amount comes from the consolidated balance field and is null when that field is
        // absent.
        return portfolioProductDTO.getImpUltSaldoConsolidado() != null ?
                portfolioProductDTO.getImpUltSaldoConsolidado().getValue() : null;
    }

    @Override
    public CurrencyDTO getDeprecatedAmountCurrency() {
        // The currency comes straight from the DTO, not from the consolidated balance amount.
        return portfolioProductDTO.getCurrency();
    }

    @Override
    public CharSequence getDetailUI() {
        return portfolioProductDTO.getAccountDesc() != null ? portfolioProductDTO.getAccountDesc().trim() : "";
    }

    public CharSequence getDetailUIShort() {
        // This uses the untrimmed account description, unlike getDetailUI. Values of four
        // characters or fewer are kept whole: "ABCDEF" gives "***CDEF" and "AB" gives "***AB".
        String detailUI = portfolioProductDTO.getAccountDesc();
        if (detailUI != null) {
            detailUI = "***" + (detailUI.length() > 4 ? detailUI.substring(detailUI.length() - 4) : detailUI);
        } else {
            detailUI = "";
        }
        return detailUI;
    }

    @Override
    public String getId() {
        // An empty string, not null, when there is no contract, so callers always get a non-null
        // id.
        return portfolioProductDTO.getContract() != null ? portfolioProductDTO.getContract().getContratoPK() : "";
    }

    /**
     * Gets portfolio block.
     *
     * @return the code of the portfolio block to which this portfolio product belongs
     */
    public String getPortfolioBlockCode() {
        return portfolioProductDTO.getPortfolioBlock();
    }

    /**
     * Gets portfolio desc.
     *
     * @return the description of the portfolio block to which this portfolio product belongs
     */
    public String getPortfolioBlockDesc() {
        return portfolioProductDTO.getPortfolioBlockDesc();
    }

    /**
     * Gets portfolio block key.
     *
     * @return the key of the portfolio block to which this portfolio product belongs
     */
    public String getPortfolioBlockKey() {
        // The key is the enum constant name. For example, block "04002" gives "FIXED_INCOME", and
        // unknown codes give "OTHER".
        return PortfolioProductBlock.getPortfolioProductBlockKey(portfolioProductDTO);
    }

    /**
     * Gets portfolio id
     */
    public String getPortfolioId() {
        return portfolioProductDTO.getPortfolioId();
    }

    public PortfolioProductBlock getPortfolioProductBlock() {
        return PortfolioProductBlock.getPortfolioProductBlock(portfolioProductDTO);
    }

    /**
     * Gets portfolio product dto.
     *
     * @return the portfolio product DTO upon which this domain object was created
     */
    public PortfolioProductDTO getPortfolioProductDTO() {
        return portfolioProductDTO;
    }

    @Override
    public OwnershipTypeDesc getTipoInterv() {
        return portfolioProductDTO.getOwnershipTypeDesc();
    }

    public String getValueName() {
        return portfolioProductDTO.getValueName() != null ? portfolioProductDTO.getValueName().trim() : "";
    }

    protected boolean hasValidAmount() {
        return (getAmount() != null);
    }

    @Override
    public int hashCode() {
        return Objects.hash(portfolioProductDTO);
    }
}
