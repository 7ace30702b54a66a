/*
 * Wraps a single expression operand whose raw input, such as a quoted text, a true/false word, a
 * number, a date or a bracketed list, is converted into a typed Java value paired with a VarType.
 * Each constructor runs the input through parseObject, and through inferType when no type is
 * given, so the stored value and its type come from the same string tests. The static operators
 * read both operands' values and types: the arithmetic ones return a new ARITHMETICAL operand or
 * null, and the comparisons and logical ones return plain booleans. contains2, indexOf and
 * toDecimal work on list values built by parseArray, whose elements are themselves nested
 * operands.
 */
package app.expression;

import com.belrinia.spain.mobility.android.expression_engine.common.TimeManager;
import com.belrinia.spain.mobility.android.expression_engine.common.models.type.SpecialChars;
import com.belrinia.spain.mobility.android.expression_engine.common.models.type.VarType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.expression3.ExpressionNode;
import app.expression3.Operand;

public class TypedValue2 extends Operand{
   /**
    * Each instance has its own TimeManager. Field initializers run before the constructor body, so
    * this is already set when the constructors call parseObject and inferType for date detection.
    */
   private TimeManager timeManager = new TimeManager();
    /**
     * The caller's type is stored as given and is not checked against the parsed value, so new
     * TypedValue2("5", VarType.STRING) holds BigDecimal 5 typed STRING.
     */
    public TypedValue2(Object value, VarType type) {
        this.setValue(parseObject(value));
        this.setValueType(type);
    }

    /**
     * isVar must not be null, because the if statement unboxes it.
     */
    public TypedValue2(Object value, Boolean isVar) {
        this.setValue(parseObject(value));
        // Type inference reads the raw argument, not the parsed value, and repeats parseObject's
        // string tests so that both reach the same case.
        this.setValueType(inferType(value));
        if(isVar){
            this.setValueType(VarType.VARIABLE);
        }
    }


    /**
     * Converts raw input into its working Java value, and its branch order must stay in step with
     * inferType. Non-string, non-list objects such as Boolean, Number or Date are returned
     * unchanged.
     */
    private Object parseObject(Object object) {
        if (object instanceof String) {
            // The string must be non-empty, since charAt(0) throws on an empty one.
            char firstChar = ((String) object).charAt(0);
            if (SpecialChars.ESCAPE_QUOTE.getChar() == firstChar) {
                // A leading ESCAPE_QUOTE marks literal text: every occurrence of that marker is
                // removed and the remainder stays a String, even if it looks numeric.
                return ((String) object).replace(SpecialChars.ESCAPE_QUOTE.getValue(), ""); // Remover las comillas
            } else if ("true".equalsIgnoreCase((String) object) || "false".equalsIgnoreCase((String) object)) {
                // Matching ignores case, so "TRUE" becomes Boolean.TRUE.
                return Boolean.parseBoolean((String) object);
            } else {
                // Single-quoted text is unquoted before the numeric test, so a quoted number still
                // becomes a number.
                String value = SpecialChars.SINGLE_QUOTE.getChar() == firstChar
                        ? ((String) object).replace("'", "")
                        : (String) object;
                if (isNumeric(value)) {
                    // For example, "12.50" passes isNumeric and becomes BigDecimal 12.50, with its
                    // scale kept.
                    return new BigDecimal(value);
                } else if (SpecialChars.SINGLE_QUOTE.getChar() == firstChar) {
                    // parseAnyFormat returning null means the quoted text is not a date, and
                    // control falls through to the array test and then to the unchanged string.
                    Date dateValue = this.timeManager.parseAnyFormat(((String) object).replace(SpecialChars.SINGLE_QUOTE.getValue(), "")); // Convertir a fecha
                    if (dateValue != null) {
                        return dateValue;
                    }
                }
                // Text that starts with the left bracket and is not numeric or a date is split
                // into element operands.
                if(SpecialChars.SQUAREBRACKET_LEFT.getChar() == firstChar){
                    return parseArray((String) object);
                }
            }
        }else if(object instanceof List<?>){
            // Each element of an incoming List is wrapped in its own TypedValue2 with isVar false,
            // so its type is inferred element by element.
            List<TypedValue2> arrayList = new ArrayList<>();
            for(Object o : (List<Object>) object){
                arrayList.add(new TypedValue2(o, false));
            }
            return arrayList;
        }
        // Strings that match no case, such as a bare name, are kept unchanged as String.
        return object; // Dejar el objeto original
    }

        /**
         * Returns null unless both types are non-null, equal and ARITHMETICAL and both values are
         * non-null. A non-Number value under an ARITHMETICAL type throws ClassCastException at the
         * cast.
         */
        public static TypedValue2 add(TypedValue2 operand1, TypedValue2 operand2) {
        if (operand1.getValueType() != null &&
                operand2.getValueType() != null &&
                operand1.getValueType() == operand2.getValueType()) {
            if (operand1.getValueType() == VarType.ARITHMETICAL) {
                Number num1 = (Number) operand1.getValue();
                Number num2 = (Number) operand2.getValue();
                if(num1 != null && num2 != null){
                    // Going through toString lets any Number subclass become an exact BigDecimal,
                    // for example Integer 2 becomes "2" and then BigDecimal 2.
                    BigDecimal dto = new BigDecimal(num1.toString());
                    BigDecimal dto1 = new BigDecimal(num2.toString());
                    BigDecimal result = BigDecimalOps.add(dto,dto1);
                    return new TypedValue2(result, operand1.getValueType());
                }
            }
        }
        return null;
    }

    /**
     * Follows the same guards and conversion as add and returns null in the same cases. The order
     * matters: operand1 minus operand2.
     */
    public static TypedValue2 subtract(TypedValue2 operand1, TypedValue2 operand2) {

        if(operand1.getValueType() != null && operand2.getValueType() != null && operand1.getValueType() == operand2.getValueType()){
            if(operand1.getValueType() == VarType.ARITHMETICAL){
                Number num1 = (Number)operand1.getValue();
                Number num2 = (Number)operand2.getValue();
                if(num1 != null && num2 != null){
                    BigDecimal dto = new BigDecimal(num1.toString());
                    BigDecimal dto1 = new BigDecimal(num2.toString());
                    BigDecimal result = BigDecimalOps.subtract(dto,dto1);
                    return new TypedValue2(result, operand1.getValueType());
                }
            }
        }
        return null;
    }


    /**
     * Yields false, not an error, when either value is not a Boolean.
     */
    public static boolean and(TypedValue2 node1, TypedValue2 node2){
        return node1.getValue() instanceof Boolean && node2.getValue() instanceof Boolean
                && (Boolean)node1.getValue() && (Boolean)node2.getValue();
    }



    /**
     * compareTo ignores scale, so 2.0 and 2 compare as 0.
     */
    private static int compareNumbers(Number num1, Number num2) {
        BigDecimal bd1 = new BigDecimal(num1.toString());
        BigDecimal bd2 = new BigDecimal(num2.toString());
        return bd1.compareTo(bd2);
    }

    /**
     * Follows the same guards, conversion and null result as add.
     */
    public static TypedValue2 multiply(TypedValue2 operand1, TypedValue2 operand2) {

        if(operand1.getValueType() != null && operand2.getValueType() != null && operand1.getValueType() == operand2.getValueType()){
            if(operand1.getValueType() == VarType.ARITHMETICAL){
                Number num1 = (Number)operand1.getValue();
                Number num2 = (Number)operand2.getValue();
                if(num1 != null && num2 != null){
                    BigDecimal dto = new BigDecimal(num1.toString());
                    BigDecimal dto1 = new BigDecimal(num2.toString());
                    BigDecimal result = BigDecimalOps.multiply(dto, dto1);
                    return new TypedValue2(result, operand1.getValueType());
                }
            }
        }
        return null;
    }

    /**
     * Equality requires both types to be non-null and equal. Values are then compared by kind:
     * dates by instant, numbers by BigDecimalOps, booleans, strings and lists element by element.
     * Every other combination returns false.
     */
    public static boolean isEqual(TypedValue2 node1, TypedValue2 node2) {

        if (node1.getValueType() != null && node2.getValueType() != null
                && node1.getValueType() == node2.getValueType()) {
            if (node1.getValueType() == VarType.DATE
                    && node1.getValue() instanceof Date
                    && node2.getValue() instanceof Date) {
                Date date1 = (Date) node1.getValue();
                Date date2 = (Date) node2.getValue();
                return date1.compareTo(date2) == 0;
            } else if (node1.getValueType() == VarType.ARITHMETICAL
                    && node1.getValueType() == node2.getValueType()) {
                Number number1 = (Number) node1.getValue();
                Number number2 = (Number) node2.getValue();
                // A null number makes the result false rather than throwing.
                if (number1 == null || number2 == null) {
                    return false;
                } else {
                    BigDecimal decimal1 = new BigDecimal(number1.toString());
                    BigDecimal decimal2 = new BigDecimal(number2.toString());
                    return BigDecimalOps.isEqual(decimal1, decimal2);
                }
            }else if(node1.getValue() instanceof Boolean
                    && node2.getValue() instanceof Boolean){
                Boolean b1 = (Boolean)node1.getValue();
                Boolean b2 = (Boolean)node2.getValue();
                return b1 == b2;
            }else if (node1.getValue() instanceof String
                    && node2.getValue() instanceof String) {
                String cadena1 = (String) node1.getValue();
                String cadena2 = (String) node2.getValue();
                // String comparison is exact and case-sensitive, unlike the substring test in
                // contains2.
                return cadena1.equals(cadena2);
            }else if(node1.getValue() instanceof List
                    && node2.getValue() instanceof List
                    && ((List<Object>) node1.getValue()).size() == ((List<Object>) node2.getValue()).size()){
                List<TypedValue2> lista1 = (List<TypedValue2>) node1.getValue();
                List<TypedValue2> lista2 = (List<TypedValue2>) node2.getValue();
                // Elements are compared in position order, and only a mismatch that is proven
                // returns false. A pair that meets none of the three checks, for example a number
                // against a boolean, does not stop the loop.
                for(int i = 0; i < lista1.size(); i++){
                    if((lista1.get(i).toDecimal() != null && lista2.get(i).toDecimal() != null)
                            && !BigDecimalOps.isEqual(lista1.get(i).toDecimal(), lista2.get(i).toDecimal())){
                        return false;
                    }else if(lista1.get(i).getValue() instanceof Boolean
                            && lista2.get(i).getValue() instanceof Boolean
                            && ((Boolean)lista1.get(i).getValue()).booleanValue() != ((Boolean)lista2.get(i).getValue()).booleanValue()){
                        return false;
                    } else if (lista1.get(i).getValue() instanceof String
                            && lista2.get(i).getValue() instanceof String
                            && !lista1.get(i).getValue().toString().equals(lista2.get(i).getValue().toString())) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Mirrors parseObject on the raw input. A string falls back to VARIABLE when no case matches,
     * and so does any object of an unlisted class.
     */
    private VarType inferType(Object object) {

        if (object instanceof String) {
            char firstChar = ((String) object).charAt(0);
            if (SpecialChars.ESCAPE_QUOTE.getChar() == firstChar) {
                // Escaped text is STRING even when its content is numeric.
                return VarType.STRING;
            } else if ("true".equalsIgnoreCase((String) object)
                    || "false".equalsIgnoreCase((String) object)) {
                return VarType.LOGICAL;
            } else {
                String value = SpecialChars.SINGLE_QUOTE.getChar() == firstChar
                        ? ((String) object).replace("'", "")
                        : (String) object;
                if (isNumeric(value)) {
                    return VarType.ARITHMETICAL;
                } else if (SpecialChars.SINGLE_QUOTE.getChar() == firstChar) {
                    // This parses the date a second time. Only a non-null result counts as DATE.
                    Date dateValue = this.timeManager.parseAnyFormat(((String) object).replace(SpecialChars.SINGLE_QUOTE.getValue(), "")); // Convertir a fecha
                    if (dateValue != null) {
                        return VarType.DATE;
                    }
                }
                if(SpecialChars.SQUAREBRACKET_LEFT.getChar() == firstChar){
                    return VarType.ARRAY;
                }
            }
        }else if (object instanceof Boolean) {
            return VarType.LOGICAL;
        } else if (object instanceof Number) {
            return VarType.ARITHMETICAL;
        } else if (object instanceof Date) {
            return VarType.DATE;
        } else if(object instanceof List<?>){
            return VarType.ARRAY;
        }
        return VarType.VARIABLE;
    }

    /**
     * Uses the BigDecimal constructor as the parser, so "1e3" and "-0.5" count as numeric while
     * "12a" or a value with surrounding spaces does not.
     */
    private boolean isNumeric(String value) {
        try {
            new BigDecimal(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Strict less-than. The LOGICAL and STRING guard looks only at node1's type. Each branch below
     * checks node2 on its own, and unmatched combinations return false.
     */
    public static boolean isLessThan(TypedValue2 node1, TypedValue2 node2) {
        if (node1.getValueType() != null && node2.getValueType() != null
                && node1.getValueType() != VarType.LOGICAL && node1.getValueType() != VarType.STRING) {
            if(node1.getValueType() == VarType.ARITHMETICAL
                    && node1.getValueType() == node2.getValueType()){
                Number number1 = (Number) node1.getValue();
                Number number2 = (Number) node2.getValue();
                if(number1 != null && number2 != null){
                    BigDecimal decimal1 = new BigDecimal(number1.toString());
                    BigDecimal decimal2 = new BigDecimal(number2.toString());
                    // The result is false when either number is null, because control then skips
                    // to the final return.
                    return BigDecimalOps.isLess(decimal1, decimal2);
                }
            } else if(node1.getValueType() == VarType.DATE
                    && node1.getValue() instanceof Date
                    && node2.getValue() instanceof Date){
                Date date1 = (Date) node1.getValue();
                Date date2 = (Date) node2.getValue();
                return date1.compareTo(date2) < 0;
            }else if((node1.getValueType() == VarType.ARRAY && node2.getValueType() == VarType.ARITHMETICAL)
                    || (node1.getValueType() == VarType.ARITHMETICAL && node2.getValueType() == VarType.ARRAY)){
                if(node1.getValue() instanceof List && node2.toDecimal() != null){
                    List<BigDecimal> aux = new ArrayList<>();
                    for(TypedValue2 tvaux : (List<TypedValue2>)node1.getValue()){
                        if(BigDecimalOps.isLess(tvaux.toDecimal(), node2.toDecimal())){
                            aux.add(tvaux.toDecimal());
                        }
                    }
                    // Every element must have passed. For example, [1,2,3] against 5 collects 3 of
                    // 3 and returns true, and [1,7] against 5 collects 1 of 2 and returns false.
                    // An empty list collects 0 of 0 and returns true.
                    return ((List<TypedValue2>)node1.getValue()).size() == aux.size();
                }
                else if(node2.getValue() instanceof List && node1.toDecimal() != null){
                    List<BigDecimal> aux = new ArrayList<>();
                    for(TypedValue2 tvaux : (List<TypedValue2>)node2.getValue()){
                        if(BigDecimalOps.isLess(node1.toDecimal(), tvaux.toDecimal())){
                            aux.add(tvaux.toDecimal());
                        }
                    }
                    // Here the number comes first, so each element must be greater than it, and
                    // the same count rule applies.
                    return ((List<TypedValue2>)node2.getValue()).size() == aux.size();
                }
            }
        }
        return false;
    }


    /**
     * Follows the same guards and conversion as add. operand1 is divided by operand2 through
     * BigDecimalOps.divideCeiling, whose rounding and zero handling are decided there.
     */
    public static TypedValue2 divide(TypedValue2 operand1, TypedValue2 operand2) {

        if(operand1.getValueType() != null && operand2.getValueType() != null && operand1.getValueType() == operand2.getValueType()){
            if(operand1.getValueType() == VarType.ARITHMETICAL){
                Number num1 = (Number)operand1.getValue();
                Number num2 = (Number)operand2.getValue();
                if(num1 != null && num2 != null){
                    BigDecimal dto = new BigDecimal(num1.toString());
                    BigDecimal dto1 = new BigDecimal(num2.toString());
                    BigDecimal result = BigDecimalOps.divideCeiling(dto,dto1);
                    return new TypedValue2(result, operand1.getValueType());
                }
            }
        }
        return null;
    }

    /**
     * Like and, this returns false when either value is not a Boolean, even if the other one is
     * true.
     */
    public static boolean or(TypedValue2 node1, TypedValue2 node2){
        return node1.getValue() instanceof Boolean && node2.getValue() instanceof Boolean
                && ((Boolean)node1.getValue() || (Boolean)node2.getValue());
    }

    /**
     * Removes every left and right bracket from the text, not only the outer pair, and then splits
     * on COMMA. Elements are not trimmed, and each is re-parsed through the isVar false
     * constructor, so a bracket that reappears does not create a nested list.
     */
    private List<TypedValue2> parseArray(String list) {
        list = list.replace(SpecialChars.SQUAREBRACKET_LEFT.getValue(), "");
        list = list.replace(SpecialChars.SQUAREBRACKET_RIGHT.getValue(), "");
        String[] elementos = list.split(SpecialChars.COMMA.getValue());
        List<TypedValue2> parse = new ArrayList<>();
        for(String elemento : elementos){
            parse.add(new TypedValue2(elemento, false));
        }
        return parse;
    }

    @Override
    public List<Operand> getChildren() {
        // An operand is its own only child once it holds both a value and a type. Otherwise it
        // reports no children. The list from Arrays.asList has a fixed size.
        List<Operand> children = new ArrayList<>();
        if(getValue() != null && getValueType() != null){
            return Arrays.asList(this);
        }
        return children;
    }

    @Override
    public ExpressionNode getFirstChild() {
        // Returns the parent when one is set, and otherwise this operand stands for itself.
        if(this.getParent() != null){
            return this.getParent();
        }
        return this;
    }

    /***
     * Para saber si un objeto contiene a otro
     * @param elementoABuscar
     * @return
     */
    public TypedValue2 contains2(TypedValue2 elementoABuscar){
        // Returns a LOGICAL operand or null. Null means either type is missing, or the combination
        // is not handled, or an array search found no match.
        if(this.getValueType() == null || elementoABuscar.getValueType() == null){
            return null;
        }if(this.getValueType() == elementoABuscar.getValueType() && this.getValueType() == VarType.STRING
                &&  this.getValue() instanceof String
                && elementoABuscar.getValue() instanceof String){
            String elemento = (String)this.getValue();
            elemento = elemento.toLowerCase();
            String elementoABuscarAux = (String)elementoABuscar.getValue();
            elementoABuscarAux = elementoABuscarAux.toLowerCase();
            // Both texts are lowercased first, so "Hello World" contains "WORLD" gives true.
            return new TypedValue2(elemento.contains(elementoABuscarAux),VarType.LOGICAL);
        }
        else if((this.getValueType() == VarType.ARRAY && elementoABuscar.getValueType() != VarType.ARRAY)
                || (this.getValueType() != VarType.ARRAY && elementoABuscar.getValueType() == VarType.ARRAY)){

            // The element type is taken from the first element only, and it must equal the
            // searched value's type. The list should be non-empty, since get(0) runs before any
            // size check.
            if(this.getValue() instanceof List
                    && ((List<TypedValue2>)this.getValue()).get(0) != null
                    && ((List<TypedValue2>)this.getValue()).get(0).getValueType() != null
                    && elementoABuscar.getValueType() != null
                    && ((List<TypedValue2>)this.getValue()).get(0).getValueType() == elementoABuscar.getValueType()){
                List<TypedValue2> lista = (List<TypedValue2>)this.getValue();

                if(lista.get(0).getValueType() == VarType.ARITHMETICAL){
                    for(TypedValue2 elem : lista){
                        // The first numeric match by BigDecimalOps.isEqual returns true at once. A
                        // full loop with no match leads to the final null.
                        if(BigDecimalOps.isEqual(elem.toDecimal(), elementoABuscar.toDecimal())){
                            return new TypedValue2(true, VarType.LOGICAL);
                        }
                    }
                }else if(lista.get(0).getValueType() == VarType.STRING
                        && elementoABuscar.getValue() instanceof String){
                    for(TypedValue2 elem : lista){
                        // The string match here is exact and case-sensitive, unlike the plain
                        // string case above.
                        if(((String)elem.getValue()).equals((String)elementoABuscar.getValue())){
                            return new TypedValue2(true, VarType.LOGICAL);
                        }
                    }
                }else if(lista.get(0).getValueType() == VarType.LOGICAL
                        && elementoABuscar.getValue() instanceof Boolean){
                    for(TypedValue2 elem : lista){
                        if((Boolean)elem.getValue() == (Boolean)elementoABuscar.getValue()){
                            return new TypedValue2(true, VarType.LOGICAL);
                        }
                    }
                }
            }else if(elementoABuscar.getValue() instanceof List
                    && ((List<TypedValue2>)elementoABuscar.getValue()).get(0) != null
                    && ((List<TypedValue2>)elementoABuscar.getValue()).get(0).getValueType() != null
                    && this.getValueType() != null
                    && ((List<TypedValue2>)elementoABuscar.getValue()).get(0).getValueType() == this.getValueType()){
                // A scalar string against a list of strings gives true only when the scalar
                // contains every string element as a substring. For example, "abcdef" with
                // ["ab","ef"] gives true, and with ["ab","x"] gives false. Non-string elements are
                // skipped.
                List<TypedValue2> lista = (List<TypedValue2>)elementoABuscar.getValue();
                if(lista.get(0).getValueType() == VarType.STRING && this.getValueType() == VarType.STRING){
                    for(TypedValue2 elem : lista){
                        if(elem.getValue() instanceof String){
                            if(!((String)this.getValue()).contains((String)elem.getValue())){
                                return new TypedValue2(false, VarType.LOGICAL);
                            }
                        }
                    }
                    return new TypedValue2(true, VarType.LOGICAL);
                }
            }


        }else if(this.getValue() instanceof List && elementoABuscar.getValue() instanceof List){
            // Subset test: every element of the searched list must occur in this list, and order
            // and repeats are ignored. An empty searched list gives true.
            List<TypedValue2> lista1 = (List<TypedValue2>)this.getValue();
            List<TypedValue2> lista2 = (List<TypedValue2>)elementoABuscar.getValue();
            for(TypedValue2 elementoABuscarAux : lista2){
                if(elementoABuscarAux.getValue() instanceof String){
                    String elemA = (String)elementoABuscarAux.getValue();
                    boolean existe = false;
                    for(TypedValue2 elemL1 : lista1){
                        // The cast applies to each element of this list, so it needs String values
                        // there whenever a string is searched.
                        if(elemA.equals((String)elemL1.getValue())){
                            existe = true;
                            break;
                        }
                    }
                    if(!existe){
                        return new TypedValue2(false,VarType.LOGICAL);
                    }
                }else if(elementoABuscarAux.getValue() instanceof Boolean){
                    Boolean elemA = (Boolean)elementoABuscarAux.getValue();
                    boolean existe = false;
                    for(TypedValue2 elemL1 : lista1){
                        // Booleans are compared with ==.
                        if(elemA == (Boolean)elemL1.getValue()){
                            existe = true;
                            break;
                        }
                    }
                    if(!existe){
                        return new TypedValue2(false,VarType.LOGICAL);
                    }
                }else if(elementoABuscarAux.getValue() instanceof Double){
                    Double elemA = (Double)elementoABuscarAux.getValue();
                    boolean existe = false;
                    for(TypedValue2 elemL1 : lista1){
                        // Each element of this list is cast to Double when a Double is searched.
                        // Any other value type, BigDecimal included, goes to the last branch and
                        // gives false.
                        Double elemL2 = (Double) (elemL1.getValue());
                        if(elemA.doubleValue() == elemL2.doubleValue()){
                            existe = true;
                            break;
                        }
                    }
                    if(!existe){
                        return new TypedValue2(false,VarType.LOGICAL);
                    }
                }else{
                    // Los elementos de otro tipo no se pueden buscar
                    return new TypedValue2(false,VarType.LOGICAL);
                }

            }
            return new TypedValue2(true, VarType.LOGICAL);
        }
        return null;
    }

    /***
     * Devuelve el valor como BigDecimal, o null si no es número ni cadena.
     * @return
     */

    public BigDecimal toDecimal(){
        // Unwraps at most one nested TypedValue2 level before converting.
        Object data = this.getValue();
        if(this.getValue() instanceof TypedValue2){
            data = ((TypedValue2)this.getValue()).getValue();
        }
        if(data == null){
            return null;
        }else if(data instanceof Number){
            Number numero = (Number)data;
            // Numbers go through toString, which keeps their digits exactly, for example Integer 7
            // becomes BigDecimal 7.
            return new BigDecimal(numero.toString());
        } else if (data instanceof String) {
            // Text is parsed directly, so a non-numeric String throws NumberFormatException
            // instead of returning null.
            return new BigDecimal((String) data);
        }
        return null;
    }

    /**
     * Devuelve la posición del elemento dentro del array, o null si no está
     * @param elementoABuscar
     * @return
     */
    public TypedValue2 indexOf(TypedValue2 elementoABuscar){
        // Searches an ARRAY for a non-array value and returns the zero-based position of the first
        // match as an ARITHMETICAL operand. It returns null for any other types, an empty list, a
        // first-element type that differs from the searched type, or no match.
        if(this.getValueType() != null && elementoABuscar.getValueType() != null
                && this.getValueType() == VarType.ARRAY && elementoABuscar.getValueType() != VarType.ARRAY){
            List<TypedValue2> lista = (List<TypedValue2>)this.getValue();
            if(lista != null && lista.size() > 0
                    && lista.get(0).getValueType() != null
                    && lista.get(0).getValueType() == elementoABuscar.getValueType()){
                if(lista.get(0).getValueType() == VarType.ARITHMETICAL){
                    if(elementoABuscar.toDecimal() != null){
                        BigDecimal numAux = elementoABuscar.toDecimal();
                        for(int i = 0; i < lista.size(); i++){
                            TypedValue2 elem = lista.get(i);
                            // Uses scale-blind comparison, so 5.0 matches 5. For example, [3,5,5]
                            // searched for 5 returns index 1.
                            if(elem.toDecimal() != null && compareNumbers(elem.toDecimal(),numAux) == 0){
                                // The index is an Integer, which parseObject passes through
                                // unchanged, so toDecimal on the result gives the same number.
                                return new TypedValue2(i, VarType.ARITHMETICAL);
                            }
                        }
                    }
                }else if(lista.get(0).getValueType() == VarType.STRING){
                    if(elementoABuscar.getValue() != null && elementoABuscar.getValue() instanceof String){
                        String strAux = (String)elementoABuscar.getValue();
                        for(int i = 0; i < lista.size(); i++){
                            TypedValue2 elem = lista.get(i);
                            // Exact case-sensitive match. Each element is cast to String here, so
                            // the list should hold only strings once its first element is STRING.
                            if(elem.getValue() != null && ((String)elem.getValue()).equals(strAux)){
                                return new TypedValue2(i, VarType.ARITHMETICAL);
                            }
                        }
                    }
                }else if(lista.get(0).getValueType() == VarType.LOGICAL){
                    if(elementoABuscar.getValue() != null && elementoABuscar.getValue() instanceof Boolean){
                        Boolean boolAux = (Boolean)elementoABuscar.getValue();
                        for(int i = 0; i < lista.size(); i++){
                            TypedValue2 elem = lista.get(i);
                            // Booleans are compared with ==, and the first matching position is
                            // returned.
                            if(elem.getValue() != null && (Boolean)elem.getValue() == boolAux){
                                return new TypedValue2(i, VarType.ARITHMETICAL);
                            }
                        }
                    }
                }
            }
        }
        return null;
    }
}
