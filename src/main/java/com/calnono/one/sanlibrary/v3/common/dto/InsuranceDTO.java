/*
 * Carries one insurance product's data on top of BaseProductDTO: a reference, the current balance,
 * up to two clients, contract and status codes, policy identifiers, family codes and display
 * flags. Most accessors store or return the reference unchanged. The two Date fields are copied in
 * both directions, so a shared Date cannot change them, and their setters throw on null.
 * expiryDate is a public String field, so it can also be changed without its setter.
 */
package com.calnono.one.sanlibrary.v3.common.dto;

import java.util.Date;

public class InsuranceDTO extends BaseProductDTO {

    private String referenciaExterna;
    private AmountDTO importeSaldoActual;
    private ClientDTO client;
    /**
     * Independent of client; either one may be null.
     */
    private ClientDTO cliente2;
    private String ownershipType;
    private String contractDescription;

    private Date fechaEfecto;
    private String tipoOperativa;
    private String tipoSituacionCto;
    private Date fecSituacionCto;

    /**
     * Typed as InstructionStatusDTO, so each of these codes is a pair of a company and an
     * alphanumeric code.
     */
    private InstructionStatusDTO codFamiliaProd;
    private InstructionStatusDTO codCesta;
    private String descIdPoliza;

    /**
     * idPoliza holds a policy object and descIdPoliza holds text; nothing in this class keeps the
     * two in step.
     */
    private InsurancePolicyDTO idPoliza;
    /**
     * Public and held as text, unlike the Date fields; its accessors do no parsing or copying.
     */
    public String expiryDate;
    /**
     * Boxed Boolean flags, here and in indVisibleAlias, are null until set, so callers must check
     * them before unboxing.
     */
    private Boolean indError;
    private String codigoFamSgu;
    private String subCodFamSgu;

    /**
     * Kept as a free string rather than a boolean, with no check on its value.
     */
    private String indActivoPasivo;
    private Boolean indVisibleAlias;

    private ProductSubtypeDTO productSubtypeDTO;

    public ClientDTO getClient() {
        return client;
    }

    public ClientDTO getCliente2() {
        return cliente2;
    }

    public InstructionStatusDTO getCodCesta() {
        return codCesta;
    }

    public InstructionStatusDTO getCodFamiliaProd() {
        return codFamiliaProd;
    }

    public String getCodigoFamSgu() {
        return codigoFamSgu;
    }

    public String getContractDescription() {
        return contractDescription;
    }

    public String getDescIdPoliza() {
        return descIdPoliza;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public Date getFecSituacionCto() {
        // Returns a copy or null, so changes to the returned Date leave the field alone;
        // getFechaEfecto works the same way.
        return this.fecSituacionCto == null ? null : new Date(this.fecSituacionCto.getTime());
    }

    public Date getFechaEfecto() {
        return this.fechaEfecto == null ? null : new Date(this.fechaEfecto.getTime());
    }

    public InsurancePolicyDTO getIdPoliza() {
        return idPoliza;
    }

    public AmountDTO getImporteSaldoActual() {
        return importeSaldoActual;
    }

    public String getIndActivoPasivo() {
        return indActivoPasivo;
    }

    public Boolean getIndError() {
        return indError;
    }

    public Boolean getIndVisibleAlias() {
        return indVisibleAlias;
    }

    public String getOwnershipType() {
        return ownershipType;
    }

    public ProductSubtypeDTO getProductSubtypeDTO() {
        return productSubtypeDTO;
    }

    public String getReferenciaExterna() {
        return referenciaExterna;
    }

    public String getSubCodFamSgu() {
        return subCodFamSgu;
    }

    public String getTipoOperativa() {
        return tipoOperativa;
    }

    public String getTipoSituacionCto() {
        return tipoSituacionCto;
    }

    public void setClient(ClientDTO client) {
        this.client = client;
    }

    public void setCliente2(ClientDTO cliente2) {
        this.cliente2 = cliente2;
    }

    public void setCodCesta(InstructionStatusDTO codCesta) {
        this.codCesta = codCesta;
    }

    public void setCodFamiliaProd(InstructionStatusDTO codFamiliaProd) {
        this.codFamiliaProd = codFamiliaProd;
    }

    public void setCodigoFamSgu(String codigoFamSgu) {
        this.codigoFamSgu = codigoFamSgu;
    }

    public void setContractDescription(String contractDescription) {
        this.contractDescription = contractDescription;
    }

    public void setDescIdPoliza(String descIdPoliza) {
        this.descIdPoliza = descIdPoliza;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setFecSituacionCto(Date fecSituacionCto) {
        // Clones the argument, so passing null throws a NullPointerException, and the only way to
        // keep the field null is to not call this setter. setFechaEfecto behaves the same way.
        this.fecSituacionCto = (Date) fecSituacionCto.clone();
    }

    public void setFechaEfecto(Date fechaEfecto) {
        this.fechaEfecto = (Date) fechaEfecto.clone();
    }

    public void setIdPoliza(InsurancePolicyDTO idPoliza) {
        this.idPoliza = idPoliza;
    }

    public void setImporteSaldoActual(AmountDTO importeSaldoActual) {
        this.importeSaldoActual = importeSaldoActual;
    }

    public void setIndActivoPasivo(String indActivoPasivo) {
        this.indActivoPasivo = indActivoPasivo;
    }

    public void setIndError(Boolean indError) {
        this.indError = indError;
    }

    public void setIndVisibleAlias(Boolean indVisibleAlias) {
        this.indVisibleAlias = indVisibleAlias;
    }

    public void setOwnershipType(String ownershipType) {
        this.ownershipType = ownershipType;
    }

    public void setProductSubtype(ProductSubtypeDTO productSubtypeDTO) {
        this.productSubtypeDTO = productSubtypeDTO;
    }

    public void setReferenciaExterna(String referenciaExterna) {
        this.referenciaExterna = referenciaExterna;
    }

    public void setSubCodFamSgu(String subCodFamSgu) {
        this.subCodFamSgu = subCodFamSgu;
    }

    public void setTipoOperativa(String tipoOperativa) {
        this.tipoOperativa = tipoOperativa;
    }

    public void setTipoSituacionCto(String tipoSituacionCto) {
        this.tipoSituacionCto = tipoSituacionCto;
    }
}
