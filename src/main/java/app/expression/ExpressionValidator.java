/*
 * Validates the expression text held by the base node in three ways: operator tokens must be known
 * Operator values, ignoring case; brackets must nest and close; and adjacent tokens must follow
 * allowed orders. Null text fails every check, and tokenizer exceptions are caught and reported as
 * invalid. hasValidTokenSequence runs the operator check first, so the text is tokenized twice.
 */
package app.expression;

import com.belrinia.spain.mobility.android.expression_engine.common.exceptions.InvalidExpressionException;
import com.belrinia.spain.mobility.android.expression_engine.common.models.type.Bracket;
import com.belrinia.spain.mobility.android.expression_engine.common.models.type.Operator;
import com.belrinia.spain.mobility.android.expression_engine.common.models.type.TokenType;

import app.expression3.ExpressionNode;
import app.expression3.Operand;
import app.expression3.Token;

import expression.parser.ExpressionTokenizer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ExpressionValidator extends ExpressionNode {

	public ExpressionValidator(String expressionText) {
		super(expressionText);
	}

	@Override
	public List<Operand> getChildren() {
		return super.getChildren();
	}

	@Override
	public ExpressionNode getFirstChild() {
		return super.getFirstChild();
	}

	public boolean hasValidOperators(String specialChars, String arithmeticCharacters, String logicalCharacters) {
		if (getText() == null) {
			return false;
		}
		// Lower-cased operator values from Operator.allOperators; an empty token list counts as
		// valid.
		List<String> operatorValues = new ArrayList<>();
		for (Operator operator : Operator.allOperators()) {
			operatorValues.add(operator.getValue().toLowerCase());
		}
		ExpressionTokenizer tokenizer = new ExpressionTokenizer(getText(), specialChars, arithmeticCharacters, logicalCharacters);
		boolean valid = true;
		try {
			List<Token> tokens;
			if ((tokens = tokenizer.tokenize()).size() > 0) {
				for (Token token : tokens) {
					if (token.getType() == TokenType.OPER) {
						if (!operatorValues.contains(token.getText().toLowerCase())) {
							valid = false;
							break;
						}
					}
				}
			}
		} catch (InvalidExpressionException ex) {
			// On a tokenizer failure the stack trace is printed and the method returns false.
			valid = false;
			ex.printStackTrace();
		}
		return valid;
	}

	public boolean hasBalancedBrackets() {
		if (getText() == null) {
			return false;
		}
		char[] expressionChars = getText().toCharArray();
		// A bracket with a non-null matchingOpen closes the last open entry only if it matches
		// that entry; otherwise the method returns false. A closer met on an empty stack is pushed
		// instead, so "(a))" ends non-empty and returns false. Text without brackets returns true.
		List<Bracket> stackList = new ArrayList<Bracket>();
		for (char c : expressionChars) {
			Bracket bracket = findBracket(c);
			if (bracket != null) {
				if (bracket.matchingOpen() != null && stackList.size() > 0) {
					if (stackList.get(stackList.size() - 1) == bracket.matchingOpen()) {
						stackList.remove(stackList.size() - 1);
					} else {
						return false;
					}
				} else {
					stackList.add(bracket);
				}
			}
		}
		return stackList.isEmpty();
	}

	public boolean hasValidTokenSequence(String specialChars, String arithmeticCharacters, String logicalCharacters) {
		// The sequence rules are: no leading operator or right bracket, operators only after a
		// variable, constant or right bracket, no two variables or constants in a row, and a left
		// square bracket only after an operator or left parenthesis. For example, "a b" fails and
		// so does "+a". The loop stops at the first violation.
		if (getText() == null || !hasValidOperators(specialChars, arithmeticCharacters, logicalCharacters)) {
			return false;
		}
		ExpressionTokenizer tokenizer = new ExpressionTokenizer(getText(), specialChars, arithmeticCharacters, logicalCharacters);
		boolean valid = true;
		Token previous = null;
		try {
			Iterator<Token> expressionTokens = tokenizer.tokenize().iterator();
			while (expressionTokens.hasNext() && valid) {
				Token actual = expressionTokens.next();
				if (previous != null) {
					if (actual.getType() == TokenType.OPER) {
						if (previous.getType() != TokenType.VARIABLE && previous.getType() != TokenType.CONSTANT
								&& previous.getType() != TokenType.PARENTHESISRIGHT && previous.getType() != TokenType.SQUAREBRACKETRIGHT) {
							valid = false;
						}
					}
					if (actual.getType() == TokenType.VARIABLE || actual.getType() == TokenType.CONSTANT) {
						if (previous.getType() == TokenType.VARIABLE || previous.getType() == TokenType.CONSTANT) {
							valid = false;
						}
					} else if (actual.getType() == TokenType.SQUAREBRACKETLEFT
							&& (previous.getType() != TokenType.OPER && previous.getType() != TokenType.PARENTHESISLEFT)) {
						valid = false;
					}
				} else {
					if (actual.getType() == TokenType.OPER || actual.getType() == TokenType.PARENTHESISRIGHT || actual.getType() == TokenType.SQUAREBRACKETRIGHT) {
						valid = false;
					}
				}
				previous = actual;
			}
		} catch (InvalidExpressionException e) {
			valid = false;
		}
		return valid;
	}
}
