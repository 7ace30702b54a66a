package app.expression2;

import app.expression3.DecisionRule;
import app.expression3.Operand;

import com.belrinia.spain.mobility.android.expression_engine.common.exceptions.InvalidExpressionException;

import java.util.List;

/**
 * Turns token lists into decision rules. validate gives a boolean check without compiling.
 */
public interface ExpressionCompiler {

    /**
     * Transforma una serie de tokens en una expresión u operación.
     *
     * @param tokens Lista de tokens reconocidos en el texto de la expresión.
     * @return Expresión obtenida a partir de los tokens.
     * @throws InvalidExpressionException Si la lista de tokens tiene construcción incorrecta.
     */
    DecisionRule compile(List<Operand> tokens) throws InvalidExpressionException;

    /**
     * Valida una lista de tokens.
     */
    boolean validate(List<Operand> tokens);

    /**
     * Traduce una id de token en texto.
     */
    String tokenName(Integer token);
}
