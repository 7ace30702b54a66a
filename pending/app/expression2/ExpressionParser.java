/*
 * Evaluates text conditions against named parameters. Parameters live in two parallel lists, names
 * and values, where the same index pairs a name with its value; they persist across calls and are
 * never removed. test runs a fixed pipeline: it tokenizes the string, then validates and builds a
 * tree using the same three character sets, and finally evaluates the root against the stored
 * parameters.
 */
package app.expression2;

import app.expression3.ExpressionNode;
import app.expression3.Token;

import expression.parser.ConditionEvaluator;
import expression.parser.ExpressionTokenizer;
import expression.parser.ExpressionTreeBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExpressionParser implements ParameterSetter {

    String letters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ_1234567890";
    String extendedLetters = "abcdefghijklmnñopqrstuvwxyzABCDEFGHIJKLMNÑOPQRSTUVWXYZ_1234567890\"'/- ,";
    String operators = "<>=*/+-!&|";

    private List<Object> values = new ArrayList<Object>();
    /**
     * Duplicate names reuse their slot: setting a=1, then b=2, then a=3 leaves names [a, b] and
     * values [3, 2].
     */
    private List<String> names = new ArrayList<String>();

    public void setParameters(Map<String, Object> params) {

        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getKey() != null)
                setParameter(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Returns false for a non-String or empty condition, and whenever tokenizing or validation
     * fails, before any evaluation runs.
     */
    public boolean test(Object condition) {
        boolean result = false;
        if (!(condition instanceof String) || ((String) condition).isEmpty())
            return false;

        ExpressionTokenizer tokenizer = new ExpressionTokenizer((String) condition, letters, extendedLetters, operators);
        if (!tokenizer.canTokenize(condition))
            return false;

        List<Token> tokens = tokenizer.getTokens();
        ExpressionTreeBuilder builder = new ExpressionTreeBuilder((String) condition, tokens, letters, extendedLetters, operators);
        if (!builder.validate(tokens))
            return false;

        ExpressionNode rules = builder.getRoot();
        ConditionEvaluator evaluator = new ConditionEvaluator(names, values);

        result = evaluator.test(rules);


        return result;
    }

    public void setParameter(String name, Object value) {
        if (name == null || name.isEmpty() || value == null)
            return;

        int index = names.indexOf(name);
        if (index != -1) {
            // El parámetro ya existe
            values.set(index, value);
        } else {
            // El parámetro no existe en la lista
            names.add(name);
            values.add(value);
        }
    }

}
