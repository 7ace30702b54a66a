/*
 * Holds a client's person type and code, a company, a channel value and a contract, and renders
 * them as XML text fragments. Each renderer builds a fresh java.text.MessageFormat from
 * concatenated tag constants and fills its numbered placeholders from an argument array, so the
 * order of that array, not the order of the tags, decides which value lands where. The fragments
 * have no single root element and no line breaks, and the indentation spaces are part of the
 * output. Setters must run first: most renderers read the contract field and throw
 * NullPointerException when it is unset, while null strings are written as the text null.
 */
package com.calnono.one.sanlibrary.v3.common.dto;

import java.text.MessageFormat;

public class UserDataDTO {

    /**
     * The digit in each constant's name is the placeholder index it contains, so a constant only
     * fits a pattern whose argument array holds the matching value at that index; for example,
     * TIPO_DE_PERSONA_0_TAG needs the person type at position 0. The spaces inside each constant
     * are emitted verbatim.
     */
    private static final String CENTRO_TAG = "   <CENTRO>";
    private static final String CENTRO_CLOSE_TAG = "   </CENTRO>";
    private static final String CENTRO_1_WHITH_SPACES_TAG = "       <CENTRO>{1}</CENTRO>";
    private static final String CENTRO_4_WHITH_SPACES_TAG = "   <CENTRO>{4}</CENTRO>";
    private static final String CLIENTE_TAG = "<cliente>";
    private static final String CLIENTE_CLOSE_TAG = "</cliente>";
    private static final String CODIGO_DE_PERSONA_1_TAG = "   <CODIGO_DE_PERSONA>{1}</CODIGO_DE_PERSONA>";
    private static final String CONTRATO_CLOSE_TAG = "</contrato>";
    private static final String CONTRATO_MULTICANAL_CLOSE_TAG = "</contratoMulticanal>";
    private static final String CONTRATO_MULTICANAL_TAG = "<contratoMulticanal>";
    private static final String CONTRATO_TAG = "<contrato>";
    private static final String EMPRESA_0_TAG = "<empresa>{0}</empresa>";
    private static final String EMPRESA_3_WHITH_SPACES_TAG = "   <EMPRESA>{3}</EMPRESA>";
    private static final String EMPRESA_0_WHITH_SPACES_TAG = "       <EMPRESA>{0}</EMPRESA>";
    private static final String NUMERO_DE_CONTRATO_3_TAG = "   <NUMERO_DE_CONTRATO>{3}</NUMERO_DE_CONTRATO>";
    private static final String NUMERO_DE_CONTRATO_6_TAG = "   <NUMERO_DE_CONTRATO>{6}</NUMERO_DE_CONTRATO>";
    private static final String PRODUCTO_2_TAG = "   <PRODUCTO>{2}</PRODUCTO>";
    private static final String PRODUCTO_5_TAG = "   <PRODUCTO>{5}</PRODUCTO>";
    private static final String TIPO_DE_PERSONA_0_TAG = "   <TIPO_DE_PERSONA>{0}</TIPO_DE_PERSONA>";
    private static final String CANAL_2_TAG = "<canal>{2}</canal>";
    private static final String CANAL_MARCO_2_TAG = "<canalMarco>{2}</canalMarco>";

    /**
     * Written into either a canal or a canalMarco element, depending on the renderer.
     */
    private String channelFrame;

    private String clientPersonType;

    private String clientPersonCode;

    private String company;

    /**
     * Source of the bank code, branch code, product and contract number for the renderers that
     * take no contract argument, so it must be set before calling them.
     */
    private ContractDTO contract;

    public String getChannelFrame() {
        return this.channelFrame;
    }

    /**
     * Emits empresa, cliente, canal and then a contrato block, with indices 0 to 7 in the same
     * order as the array: the company is {0} and the contract number is {7}.
     */
    public String getClientAndChannelWithCompanyXml() {
        return new MessageFormat(EMPRESA_0_TAG + CLIENTE_TAG + "   <TIPO_DE_PERSONA>{1}</TIPO_DE_PERSONA>"
                + "   <CODIGO_DE_PERSONA>{2}</CODIGO_DE_PERSONA>" + CLIENTE_CLOSE_TAG + "<canal>{3}</canal>"
                + CONTRATO_TAG + CENTRO_TAG + "   <EMPRESA>{4}</EMPRESA>" + "   <CENTRO>{5}</CENTRO>"
                + CENTRO_CLOSE_TAG + "   <PRODUCTO>{6}</PRODUCTO>"
                + "   <NUMERO_DE_CONTRATO>{7}</NUMERO_DE_CONTRATO>" + CONTRATO_CLOSE_TAG)
                .format(new Object[]{this.company, this.clientPersonType, this.clientPersonCode,
                        this.channelFrame, this.contract.getBankCode(), this.contract.getBranchCode(),
                        this.contract.getProduct(), this.contract.getContractNumber()});
    }

    /**
     * Needs no contract. With type F, code 123 and channel W the result is <cliente>
     * <TIPO_DE_PERSONA>F</TIPO_DE_PERSONA>
     * <CODIGO_DE_PERSONA>123</CODIGO_DE_PERSONA></cliente><canalMarco>W</canalMarco>.
     */
    public String getClientAndChannelXml() {
        return new MessageFormat(CLIENTE_TAG + TIPO_DE_PERSONA_0_TAG + CODIGO_DE_PERSONA_1_TAG + CLIENTE_CLOSE_TAG
                + CANAL_MARCO_2_TAG).format(new Object[]{this.clientPersonType, this.clientPersonCode,
                this.channelFrame});
    }

    /**
     * Adds a centroCMC element after the client and canalMarco fragment, carrying only the
     * contract's bank and branch codes at {3} and {4}; the product and contract number are not
     * read.
     */
    public String getClientChannelCmcXml() {
        return new MessageFormat(CLIENTE_TAG + TIPO_DE_PERSONA_0_TAG + CODIGO_DE_PERSONA_1_TAG
                + CLIENTE_CLOSE_TAG + CANAL_MARCO_2_TAG + "<centroCMC>" + EMPRESA_3_WHITH_SPACES_TAG
                + CENTRO_4_WHITH_SPACES_TAG + "</centroCMC>").format(new Object[]{
                this.clientPersonType, this.clientPersonCode, this.channelFrame, this.contract.getBankCode(),
                this.contract.getBranchCode()});
    }

    /**
     * Needs no contract; the company goes last at {3}, and the channel uses the plain canal tag
     * rather than canalMarco.
     */
    public String getClientChannelWithCompany() {
        return new MessageFormat(CLIENTE_TAG + TIPO_DE_PERSONA_0_TAG + CODIGO_DE_PERSONA_1_TAG + CLIENTE_CLOSE_TAG
                + CANAL_2_TAG + "<empresa>{3}</empresa>").format(new Object[]{this.clientPersonType, this.clientPersonCode,
                this.channelFrame, this.company});
    }

    public String getClientPersonCode() {
        return this.clientPersonCode;
    }

    public String getClientPersonType() {
        return this.clientPersonType;
    }

    public String getCompany() {
        return this.company;
    }

    public ContractDTO getContract() {
        return this.contract;
    }

    /**
     * Puts the contrato block first, so the contract fields take indices 0 to 3 and the client and
     * channel follow at 4 to 6.
     */
    public String getDataUserChannel() {
        return new MessageFormat(CONTRATO_TAG + CENTRO_TAG + EMPRESA_0_WHITH_SPACES_TAG + CENTRO_1_WHITH_SPACES_TAG
                + CENTRO_CLOSE_TAG + PRODUCTO_2_TAG + NUMERO_DE_CONTRATO_3_TAG + CONTRATO_CLOSE_TAG + CLIENTE_TAG
                + "   <TIPO_DE_PERSONA>{4}</TIPO_DE_PERSONA>" + "   <CODIGO_DE_PERSONA>{5}</CODIGO_DE_PERSONA>"
                + CLIENTE_CLOSE_TAG + "<canal>{6}</canal>").format(new Object[]{
                this.contract.getBankCode(), this.contract.getBranchCode(), this.contract.getProduct(), this.contract.getContractNumber(), this.clientPersonType,
                this.clientPersonCode, this.channelFrame});
    }

    /**
     * Output order differs from argument order: canalMarco ({2}) comes first, then the contrato
     * block ({3} to {6}), and the client ({0}, {1}) comes last, because each numbered placeholder
     * picks its value by index rather than by position.
     */
    public String getDataUserChannelMarco() {
        return new MessageFormat(CANAL_MARCO_2_TAG + CONTRATO_TAG + CENTRO_TAG + EMPRESA_3_WHITH_SPACES_TAG
                + CENTRO_4_WHITH_SPACES_TAG + CENTRO_CLOSE_TAG + PRODUCTO_5_TAG + NUMERO_DE_CONTRATO_6_TAG
                + CONTRATO_CLOSE_TAG + CLIENTE_TAG + TIPO_DE_PERSONA_0_TAG + CODIGO_DE_PERSONA_1_TAG + CLIENTE_CLOSE_TAG).format(new Object[]{
                this.clientPersonType, this.clientPersonCode, this.channelFrame, this.contract.getBankCode(), this.contract.getBranchCode(),
                this.contract.getProduct(), this.contract.getContractNumber()});
    }

    /**
     * The only renderer that reads nothing but the company; a null company yields
     * <empresa>null</empresa>.
     */
    public String getDataUserCompany() {
        return new MessageFormat(EMPRESA_0_TAG).format(new Object[]{this.company});
    }

    /**
     * Omits the client. The contract sits inside a cmc wrapper with the centre values indented by
     * seven spaces, and the channel goes in a plain canal tag.
     */
    public String getDataUserWithContractCMC() {
        return new MessageFormat(EMPRESA_0_TAG + "<canal>{1}</canal>" + "<cmc>" + CENTRO_TAG
                + "       <EMPRESA>{2}</EMPRESA>" + "       <CENTRO>{3}</CENTRO>" + CENTRO_CLOSE_TAG
                + "   <PRODUCTO>{4}</PRODUCTO>" + "   <NUMERO_DE_CONTRATO>{5}</NUMERO_DE_CONTRATO>"
                + "</cmc>").format(new Object[]{this.company, this.channelFrame, this.contract
                .getBankCode(), this.contract.getBranchCode(), this.contract.getProduct(), this.contract.getContractNumber()});
    }

    /**
     * Uses the same values and indices as getUserDataWithChannel, but wraps the channel in
     * canalMarco and indents the centre elements by seven spaces.
     */
    public String getDatosUsuario() {
        return new MessageFormat(CLIENTE_TAG + TIPO_DE_PERSONA_0_TAG + CODIGO_DE_PERSONA_1_TAG + CLIENTE_CLOSE_TAG
                + CANAL_MARCO_2_TAG + CONTRATO_MULTICANAL_TAG + CENTRO_TAG + "       <EMPRESA>{3}</EMPRESA>" + "       <CENTRO>{4}</CENTRO>"
                + CENTRO_CLOSE_TAG + PRODUCTO_5_TAG + NUMERO_DE_CONTRATO_6_TAG + CONTRATO_MULTICANAL_CLOSE_TAG).format(new Object[]{
                this.clientPersonType, this.clientPersonCode, this.channelFrame, this.contract.getBankCode(),
                this.contract.getBranchCode(), this.contract.getProduct(), this.contract.getContractNumber()});
    }

    /**
     * Reads the contract from the parameter instead of the field, so it works when the field is
     * unset; a null argument throws NullPointerException.
     */
    public String getDatosUsuarioMifid(ContractDTO oContract) {
        return new MessageFormat(CLIENTE_TAG + TIPO_DE_PERSONA_0_TAG + CODIGO_DE_PERSONA_1_TAG + CLIENTE_CLOSE_TAG
                + CANAL_2_TAG + CONTRATO_TAG + CENTRO_TAG + EMPRESA_3_WHITH_SPACES_TAG + CENTRO_4_WHITH_SPACES_TAG
                + CENTRO_CLOSE_TAG + PRODUCTO_5_TAG + NUMERO_DE_CONTRATO_6_TAG + CONTRATO_CLOSE_TAG).format(new Object[]{
                this.clientPersonType, this.clientPersonCode, this.channelFrame, oContract.getBankCode(), oContract.getBranchCode(),
                oContract.getProduct(), oContract.getContractNumber()});
    }

    /**
     * Like getDatosUsuario, apart from the centre indentation, but prefixed with the company at
     * {0}, which shifts every other index up by one.
     */
    public String getDatosUsuarioWithEmpresa() {
        return new MessageFormat(EMPRESA_0_TAG + CLIENTE_TAG + "   <TIPO_DE_PERSONA>{1}</TIPO_DE_PERSONA>"
                + "   <CODIGO_DE_PERSONA>{2}</CODIGO_DE_PERSONA>" + CLIENTE_CLOSE_TAG + "<canalMarco>{3}</canalMarco>"
                + CONTRATO_MULTICANAL_TAG + CENTRO_TAG + "   <EMPRESA>{4}</EMPRESA>"
                + "   <CENTRO>{5}</CENTRO>" + CENTRO_CLOSE_TAG + "   <PRODUCTO>{6}</PRODUCTO>"
                + "   <NUMERO_DE_CONTRATO>{7}</NUMERO_DE_CONTRATO>"
                + CONTRATO_MULTICANAL_CLOSE_TAG).format(new Object[]{
                this.company, this.clientPersonType, this.clientPersonCode, this.channelFrame,
                this.contract.getBankCode(), this.contract.getBranchCode(), this.contract.getProduct(),
                this.contract.getContractNumber()});
    }

    /**
     * Renders only the given contract as a contrato block, with indices 0 to 3 taking the bank
     * code, branch code, product and number.
     */
    public String getFormatedUserContract(ContractDTO oContract) {
        return new MessageFormat(CONTRATO_TAG + CENTRO_TAG + EMPRESA_0_WHITH_SPACES_TAG
                + CENTRO_1_WHITH_SPACES_TAG + CENTRO_CLOSE_TAG + PRODUCTO_2_TAG
                + NUMERO_DE_CONTRATO_3_TAG + CONTRATO_CLOSE_TAG)
                .format(new Object[]{
                        oContract.getBankCode(), oContract.getBranchCode(),
                        oContract.getProduct(), oContract.getContractNumber()
                });
    }

    /**
     * Same layout as getFormatedUserContract, but it reads the contract field and wraps the block
     * in contratoMulticanal.
     */
    public String getMultiContract() {
        return new MessageFormat(CONTRATO_MULTICANAL_TAG + CENTRO_TAG + EMPRESA_0_WHITH_SPACES_TAG
                + CENTRO_1_WHITH_SPACES_TAG + CENTRO_CLOSE_TAG + PRODUCTO_2_TAG + NUMERO_DE_CONTRATO_3_TAG
                + CONTRATO_MULTICANAL_CLOSE_TAG)
                .format(new Object[]{
                        this.contract.getBankCode(), this.contract.getBranchCode(),
                        this.contract.getProduct(), this.contract.getContractNumber()
                });
    }

    /**
     * If a contract getter returns a number rather than a String, MessageFormat formats it with
     * locale grouping, so 12345 becomes 12,345 in an English locale.
     */
    public String getUserDataWithChannel() {
        return new MessageFormat(CLIENTE_TAG + TIPO_DE_PERSONA_0_TAG
                + CODIGO_DE_PERSONA_1_TAG + CLIENTE_CLOSE_TAG + CANAL_2_TAG + CONTRATO_MULTICANAL_TAG
                + CENTRO_TAG + EMPRESA_3_WHITH_SPACES_TAG + CENTRO_4_WHITH_SPACES_TAG + CENTRO_CLOSE_TAG
                + PRODUCTO_5_TAG + NUMERO_DE_CONTRATO_6_TAG + CONTRATO_MULTICANAL_CLOSE_TAG)
                .format(new Object[]{
                        this.clientPersonType,
                        this.clientPersonCode, this.channelFrame, this.contract
                        .getBankCode(), this.contract.getBranchCode(), this.contract.getProduct(), this.contract.getContractNumber()
                });
    }

    public void setChannelFrame(String pChannelFrame) {
        this.channelFrame = pChannelFrame;
    }

    public void setClientPersonCode(String pClientPersonCode) {
        this.clientPersonCode = pClientPersonCode;
    }

    public void setClientPersonType(String pClientPersonType) {
        this.clientPersonType = pClientPersonType;
    }

    public void setCompany(String pCompany) {
        this.company = pCompany;
    }

    /**
     * The reference is stored as given, so later changes to the passed contract show up in every
     * renderer that reads the field.
     */
    public void setContract(ContractDTO pContract) {
        this.contract = pContract;
    }
}
