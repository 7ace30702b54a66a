package es.landatec.apps.domain.domain_objects.products;

import com.calnono.one.domain.common.extension.StringExtensionsKt;
import com.calnono.one.domain.common.id.Identifiable;
import com.calnono.one.domain.model.common.AmountModel;
import com.calnono.one.domain.model.common.CurrencyModel;
import com.calnono.one.sanlibrary.v3.common.dto.CurrencyDTO;
import com.calnono.one.sanlibrary.v3.common.dto.type.OwnershipTypeDesc;

import java.math.BigDecimal;

/**
 * Subclasses supply the alias, amount and currency. Visibility and list position live here, and
 * GenericProductList filters and sorts on them.
 */
public abstract class GenericProduct implements Identifiable {

    //region Properties

    /**
     * Método que retorna el alias del producto.
     *
     * @return String que contiene el alias del producto.
     */
    protected abstract String getAlias();

    /**
     * Método abstracto para que, en función del tipo de producto, se devuelva al menos el alias y
     * algún dato adicional a modo informativo para el usuario
     *
     * @return CharSequence
     */
    public abstract CharSequence getAliasAndInfo();

    /**
     * <p>Método que devuelve el alias del producto en formato camel case.</p>
     *
     * @return String con el alias formateado, o cadena vacía si no hay resultado.
     */
    public String getAliasCamelCase() {
        String s = StringExtensionsKt.toAliasCamelCase(getAlias());
        // A null result from the camel-case conversion becomes "", so callers never get null.
        return s == null ? "" : s;
    }

    /**
     * Método que devuelve alias sin ningún formato.
     *
     * @return String con el alias, o cadena vacía si no hay alias.
     */
    public String getAliasUnformatted() {
        String str = getAlias();
        return str == null ? "" : str;
    }

    /**
     * Método que devuelve el alias del producto con todas sus letras en mayúscula.
     *
     * @return String que contiene el alias en mayúsculas.
     */
    public String getAliasUpperCase() {
        // A missing alias gives "". The case conversion uses String.toUpperCase(), which follows
        // the default locale.
        return getAlias() != null ? getAlias().toUpperCase() : "";
    }

    /**
     * Método que prepara el amount para ser mostrado en UI
     * @return AmountModel con el formato adecuado
     */
    public AmountModel getAmount(){

        BigDecimal value = getAmountValue();
        // The currency comes only from the deprecated accessor, so a subclass that returns null
        // there always gets a null amount.
        CurrencyDTO currencyDTO = getDeprecatedAmountCurrency();

        CurrencyModel currencyModel = null;
        if (currencyDTO != null) {
            currencyModel = CurrencyModel.of(currencyDTO.getCurrencyName(),currencyDTO.getSymbol());
        }

        AmountModel finAmount = null;
        // This returns null unless both the value and the currency are present.
        // GenericProductList.getTotalFiltered skips products whose amount is null.
        if (value != null && currencyModel != null) {
            finAmount = new AmountModel(value,currencyModel);
        }

        return finAmount;
    }

    /**
     * Método abstracto que devuelve el valor del amount para el producto correspondiente
     * @return BigDecimal con el valor del amount para el producto correspondiente.
     */
    public abstract BigDecimal getAmountValue();

    /**
     * Método abstracto que devuelve la divisa del amount que devuelve getAmountValue para el producto
     * correspondiente
     * @return CurrencyDTO con la divisa del amount que devuelve getAmountValue para el producto
     * correspondiente
     */
    @Deprecated
    public abstract CurrencyDTO getDeprecatedAmountCurrency();

    /**
     * Método abstracto para que, en función del tipo de producto, se devuelva la información
     * relevante correspondiente a cada producto en cada momento
     *
     * @return CharSequence
     */
    public abstract CharSequence getDetailUI();

    /**
     * Get the position of the product in the list.
     * @return The position of this product.
     */
    public int getPositionInList() {
        // -1 means the position is unknown. The list comparator sorts ascending, so an unknown
        // product (-1) comes before any product with position 0 or above.
        return positionInList;
    }

    /**
     * Método abstracto que devuelve la instancia del tipo de intervinientes.
     * @return Una instancia del tipo de intervinientes.
     */
    public abstract OwnershipTypeDesc getTipoInterv();

    /**
     * Devuelve si el producto está visible o no para el usuario.
     *
     * @param includeNotVisible Si es <code>true</code> significa que hay que devolver siempre <code>true</code>
     * en caso el producto no esté visible.
     * @return <code>true</code> si el producto se ha de considerar visible. De otro modo
     * <code>false</code>
     */
    public boolean isProductVisible(boolean includeNotVisible) {
        // When includeNotVisible is true the product always counts as visible, whatever its own
        // flag says.
        return includeNotVisible || visible;
    }

    /**
     * Devuelve si el producto está visible o no al usuario.
     *
     * @return <code>true</code> si el producto está visible al usuario. De otro modo <code>false</code>
     */
    public boolean isVisible() {
        return visible;
    }

    /**
     * Set the position of the product in the list.
     * @param position Postion of this product.
     */
    public void setPositionInList(int position) {
        this.positionInList = position;
    }

    /**
     * Establece la visibilidad del producto.
     *
     * @param visible <code>true</code> si el producto ha de estar visible. De otro modo
     * <code>false</code>
     */
    public void setVisible(boolean visible) {
        // This defaults to true. Every filter in GenericProductList reads this flag, so changing
        // it takes the product out of, or puts it back into, every visible-only result.
        this.visible = visible;
    }

    //endregion

    //region Attributes

    /**
     * Estado de visibilidad del producto en la lista.
     * El campo se marca a verdadero por defecto.
     */
    private boolean visible = true;

    /**
     * Represents the position of the product in the list or -1 if we don't know.
     * It's used to sort the list.
     */
    private int positionInList = -1;

    //endregion
}
