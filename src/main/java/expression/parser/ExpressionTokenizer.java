/*
 * Splits an expression string into tokens one character at a time, using the constructor's strings
 * of allowed variable, constant and operator characters. Characters that SpecialChars recognises
 * become one-character tokens. Other characters either extend the last token when they belong to
 * its class or start a new one through classify, and a character that fits no class raises
 * ALLOWED_CHAR. A letter that follows a space and begins a textual operator starts a scan handled
 * by matchTextualOperator, while the quote counts on the current token decide whether spaces and
 * commas act as separators. test runs tokenize and keeps the list for getTokens.
 */
package expression.parser;

import com.belrinia.spain.mobility.android.expression_engine.common.exceptions.InvalidExpressionException;
import com.belrinia.spain.mobility.android.expression_engine.common.models.type.Operator;
import com.belrinia.spain.mobility.android.expression_engine.common.models.type.SpecialChars;
import com.belrinia.spain.mobility.android.expression_engine.common.models.type.TokenType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.expression3.NegatableToken;
import app.expression3.Predicate;
import app.expression3.Token;

/**
 * Clase propia/especializada para formar de la forma Token la secuencia del caractere integra;
 * separa tokens por parentesis, operadores, constantes, variables y comas
 */
public class ExpressionTokenizer implements Predicate {
    private List<Token> tokens;
    private String expression;
    private String variables;
    private String constants;
    private String operators;

    /**
     * Compares the characters from startPosition up to but not including currentPosition with the
     * operator text. The span length is fixed for a call, so when it is one shorter than the
     * operator text the OPER token is returned on the first step, after only the first character
     * has been compared. Otherwise any mismatch makes the span a VARIABLE token. A span that
     * matches so far, an empty span, or one whose first character differs gives null.
     */
    private NegatableToken matchTextualOperator(String operator, char[] chars, int currentPosition, int startPosition) {
        if (chars[startPosition] == operator.toCharArray()[0]) {
            boolean force = false;
            for (int c = startPosition; c < currentPosition; c++) {
                if (chars[c] != operator.toCharArray()[c - startPosition] || force) {
                    force = true;
                } else {
                    if (currentPosition - startPosition != (operator.toCharArray().length - 1)) {
                        continue;
                    }
                    Token token = this.createToken(TokenType.OPER, operator);
                    return new NegatableToken(false, token);
                }
            }
            if (force) {
                char[] chars1 = Arrays.copyOfRange(chars, startPosition, currentPosition);
                Token token = this.createToken(TokenType.VARIABLE, String.valueOf(chars1));
                return new NegatableToken(false, token);
            }
        }
        return null;
    }

    private Token createToken(TokenType type, String text) {
        return new Token(type, text);
    }

    /**
     * Classifies a single character. The quote characters and the two letters listed, and numbers
     * present in the constants string, are CONSTANT. Operators are tried before variables, so a
     * character found in both strings becomes OPER; null means the character is not allowed.
     */
    private Token classify(CharSequence text) {
        if (text.equals("\"")
                || text.equals("t")
                || text.equals("f")
                || text.equals("'")
                || (this.isNumber(text.toString()) && this.constants.contains(text))) {
            return this.createToken(TokenType.CONSTANT, text.toString());
        } else if (this.operators.contains(text.toString())) {
            return this.createToken(TokenType.OPER, text.toString());
        } else if (this.variables.contains(text.toString())) {
            return this.createToken(TokenType.VARIABLE, text.toString());
        } else return null;
    }

    /**
     * Any text that Double.parseDouble accepts counts as a number, and null gives false instead of
     * an exception.
     */
    private boolean isNumber(String value) {
        try {
            Double.parseDouble(value);
            return true;
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    /**
     * True only for exactly one escape quote in the token text, meaning a quoted section is still
     * open; zero, two or more give false, and so does a null token.
     */
    private boolean hasSingleEscapeQuote(Token currentToken) {
        boolean result = false;
        if (currentToken != null && currentToken.getText() != null && currentToken.getText() != null) {
            char[] currentTokenChars = currentToken.getText().toCharArray();
            int count = 0;

            for (char token : currentTokenChars) {
                if (token == SpecialChars.ESCAPE_QUOTE.getChar()) {
                    ++count;
                }
            }

            if (count == 1) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Compares the letter with the lowercased first character of each textual operator, so an
     * uppercase letter in the expression never starts a scan.
     */
    private boolean startsTextualOperator(char letter, char[] chars) {
        List<Operator> availableTextualOperators = Operator.allOperators();

        for (int a = 0; a < availableTextualOperators.size(); ++a) {
            Operator auxOperator = availableTextualOperators.get(a);
            if (auxOperator.isTextualOperator() && auxOperator.getValue().toLowerCase().toCharArray()[0] == letter) {
                return true;
            }
        }

        return false;
    }

    /**
     * True only for exactly two escape quotes, meaning the quoted section is closed; three give
     * false both here and in the single-quote check.
     */
    private boolean hasPairedEscapeQuotes(Token currentToken) {
        boolean result = false;
        if (currentToken != null && currentToken.getText() != null && currentToken.getText() != null) {
            char[] currentTokenChars = currentToken.getText().toCharArray();
            int count = 0;

            for (char token : currentTokenChars) {
                if (token == SpecialChars.ESCAPE_QUOTE.getChar()) {
                    ++count;
                }
            }

            if (count == 2) {
                result = true;
            }
        }

        return result;
    }

    /**
     * The three strings list allowed characters and are searched with contains, so their order
     * does not matter.
     */
    public ExpressionTokenizer(String expression, String variables, String constants, String operators) {
        this.expression = expression;
        this.variables = variables;
        this.constants = constants;
        this.operators = operators;
    }

    /**
     * Only a non-empty String passes, but the argument serves just as that gate, since tokenize
     * reads the constructor's expression. The list is stored for getTokens; a tokenizing failure
     * prints its trace and gives false.
     */
    @Override
    public boolean test(Object value) {
        try {
            if (value instanceof String) {
                return !((String) value).isEmpty() ? (this.tokens = this.tokenize()).size() > 0 : false;
            } else {
                return false;
            }
        } catch (InvalidExpressionException e) {
            e.printStackTrace();
            return false;
        }
    }

    public List<Token> getTokens() {
        return this.tokens;
    }

    public List<Token> tokenize() throws InvalidExpressionException {
        List<Token> resultTokens = new ArrayList();
        Token currentToken = null;
        boolean texToperatorTokenCopy = false;
        int operatorEscapePoint = 0;
        char[] chars = this.expression.toCharArray();

        for (int a = 0; a < chars.length; ++a) {
            char letra = chars[a];
            // Both quote states come from the token built before this character, so the quote that
            // opens a section only affects the characters after it.
            boolean hasSingleQuote = this.hasSingleEscapeQuote(currentToken);
            boolean hasEscapeQuotes = this.hasPairedEscapeQuotes(currentToken);
            SpecialChars tempSpecialToken = SpecialChars.parse(letra);
            // A comma is a separator unless an escape quote is open; inside one it falls through
            // and is appended like text. Other special characters always become their own
            // one-character token.
            if (tempSpecialToken != null && tempSpecialToken.getTokenType() != null
                    && (tempSpecialToken.getTokenType() != TokenType.COMMA || hasEscapeQuotes || !hasSingleQuote)
            ) {
                currentToken = this.createToken(tempSpecialToken.getTokenType(), "" + letra);
                if (currentToken != null) {
                    resultTokens.add(currentToken);
                }
            } else if (letra != SpecialChars.SPACE.getChar() || hasSingleQuote) {
                // A letter that starts a textual operator right after a space is not tokenized
                // yet; its position is remembered, and the scan begins with the next character.
                if (this.startsTextualOperator(letra, chars) && (a - 1) >= 0 && chars[a - 1] == SpecialChars.SPACE.getChar()) {
                    texToperatorTokenCopy = true;
                    operatorEscapePoint = a;
                    continue;
                }
                // During a scan each character is checked against every textual operator, and the
                // first non-null result is added and ends the scan, because the NegatableToken is
                // built as not negated. The continue skips both the ordinary handling of this
                // character and the reset below, so the scan goes on when nothing matches.
                if (texToperatorTokenCopy) {
                    List<Operator> allOperators = Operator.allOperators();
                    for (int b = 0; b < allOperators.size(); ++b) {
                        Operator ope = allOperators.get(b);
                        if (ope.isTextualOperator()) {
                            NegatableToken tempToken = this.matchTextualOperator(ope.getValue(), chars, a, operatorEscapePoint);
                            if (tempToken != null) {
                                currentToken = tempToken.getToken();
                                texToperatorTokenCopy = tempToken.isNegated();
                                if (currentToken != null) {
                                    resultTokens.add(currentToken);
                                }
                                break;
                            }
                        }
                    }
                    continue;
                }
                // True when the previous character is a space; the character then starts a new
                // token unless an escape quote is open.
                boolean vectorLiteral = (a - 1) >= 0 && chars[a - 1] == SpecialChars.SPACE.getChar();
                boolean withinQuotes = currentToken != null && currentToken.getText() != null && currentToken.getText().contains("" + SpecialChars.SINGLE_QUOTE.getChar());
                if (currentToken != null && (!vectorLiteral || vectorLiteral && hasSingleQuote)
                        && currentToken.getType() != TokenType.PARENTHESISLEFT
                        && currentToken.getType() != TokenType.PARENTHESISRIGHT) {
                    char[] tokenTextChars = currentToken.getText().toCharArray();
                    int count = 0;
                    char ca = 0;

                    for (int d = 0; d < tokenTextChars.length; ++d) {
                        ca = tokenTextChars[d];
                        if (ca == SpecialChars.SINGLE_QUOTE.getChar()) {
                            ++count;
                        }
                    }

                    // Two or more single quotes mean the quoted constant is complete, so nothing
                    // more is appended to it.
                    boolean notSurrounded = count > 1;
                    String currentTokenText = currentToken.getText();
                    if (currentTokenText != null) {
                        // Extends the last token when the character belongs to the same class:
                        // with variables holding a and b, operators holding > and constants
                        // holding 1, the input ab>1 yields ab, > and 1. Constants also take an
                        // operator character while inside single quotes.
                        if (currentToken.getType() == TokenType.VARIABLE && this.variables.contains(String.valueOf(letra)) && !notSurrounded) {
                            resultTokens.get(resultTokens.size() - 1).setText(currentTokenText + letra);
                        } else if (currentToken.getType() == TokenType.CONSTANT && this.constants.contains(String.valueOf(letra)) && (withinQuotes || !this.operators.contains(String.valueOf(letra))) && !notSurrounded) {
                            resultTokens.get(resultTokens.size() - 1).setText(currentTokenText + letra);
                        } else if (currentToken.getType() == TokenType.OPER && this.operators.contains(String.valueOf(letra)) && !notSurrounded) {
                            resultTokens.get(resultTokens.size() - 1).setText(currentTokenText + letra);
                        } else {
                            currentToken = this.classify(String.valueOf(letra));
                            if (currentToken != null) {
                                resultTokens.add(currentToken);
                            } else {
                                throw new InvalidExpressionException(
                                        InvalidExpressionException.InvalidExpressions.ALLOWED_CHAR,
                                        this.expression,
                                        String.valueOf(letra)
                                );
                            }
                        }
                    }
                } else {
                    // Reached with no token yet, after a space outside quotes, or after a
                    // parenthesis; the character starts a new token or fails as not allowed.
                    currentToken = this.classify(String.valueOf(letra));
                    if (currentToken != null) {
                        resultTokens.add(currentToken);
                    } else {
                        throw new InvalidExpressionException(InvalidExpressionException.InvalidExpressions.ALLOWED_CHAR, this.expression, String.valueOf(letra));
                    }
                }
            }
            // any character that does not continue a textual operator ends its scan
            texToperatorTokenCopy = false;
        }
        return resultTokens;
    }
}
