/*
 * Evaluates a binary expression node by first reducing each side to an operand. Leaf operands are
 * used directly; nested OperatorNode children are evaluated recursively and count only when they
 * return a VALID result whose target is a TypedValue2. With no operator and exactly one resolved
 * side, the value is passed through. With both sides resolved, the operator is applied through
 * TypedValue2 helpers: type mismatches or failed helpers give ERROR results, while mismatched
 * operands, a missing operator or an unresolved side throw InvalidExpressionException. The class
 * also checks required variables, collects leaves and prints the tree to standard output.
 */
package app.expression;

import com.belrinia.spain.mobility.android.expression_engine.common.Utils;
import com.belrinia.spain.mobility.android.expression_engine.common.exceptions.InvalidExpressionException;
import com.belrinia.spain.mobility.android.expression_engine.common.exceptions.InvalidExpressionException.InvalidExpressions;
import com.belrinia.spain.mobility.android.expression_engine.common.models.type.Decission;
import com.belrinia.spain.mobility.android.expression_engine.common.models.type.Operator;
import com.belrinia.spain.mobility.android.expression_engine.common.models.type.VarType;

import static com.belrinia.spain.mobility.android.expression_engine.common.models.type.VarType.ARITHMETICAL;
import static com.belrinia.spain.mobility.android.expression_engine.common.models.type.VarType.LOGICAL;

import app.expression3.BinaryExpression;
import app.expression3.DecisionRule;
import app.expression3.ExpressionNode;
import app.expression3.Operand;

import java.util.ArrayList;
import java.util.List;

public class OperatorNode extends BinaryExpression {

	private final String name = "GartaZaOperation";

	public OperatorNode() {
	}

	/**
	 * The variables list is not read here directly; it is only forwarded to nested evaluations.
	 */
	@Override
	public DecisionRule evaluate(List<Operand> variables) throws InvalidExpressionException {
		Operand leftOperand = null;
		Operand rightOperand = null;

		// A side equal to LEFT reads getLeft; any other side value reads getRight.
		for (Utils.Side side : Utils.Side.values()) {
			ExpressionNode son = side == Utils.Side.LEFT ? getLeft() : getRight();
			if (son instanceof Operand) {
				if (side == Utils.Side.LEFT) {
					leftOperand = (Operand) son;
				} else {
					rightOperand = (Operand) son;
				}
			} else if (son instanceof OperatorNode) {
				// A nested result that is not VALID, or whose target is not a TypedValue2, leaves
				// this side null. Children that are neither Operand nor OperatorNode leave it null
				// too, which later leads to the VARIABLE_NOT_FOUND exception unless the
				// pass-through case applies.
				DecisionRule tempResponse = ((OperatorNode) son).evaluate(variables);
				if (tempResponse.getOutcome() == Decission.VALID) {
					if (tempResponse.getTarget() instanceof TypedValue2) {
						if (side == Utils.Side.LEFT) {
							leftOperand = tempResponse.getTarget();
						} else {
							rightOperand = tempResponse.getTarget();
						}
					}
				}
			}
		}

		// Pass-through applies only when there is no operator and exactly one side resolved. For
		// example, a lone left operand 5 returns VALID with a new TypedValue2 holding 5 and its
		// original type.
		if (getOperator() == null && ((leftOperand != null && rightOperand == null) || (leftOperand == null && rightOperand != null))) {
			if (leftOperand != null && rightOperand == null) {
				return new DecisionRule("", Decission.VALID, null, new TypedValue2(leftOperand.getValue(), leftOperand.getValueType()));
			} else {
				return new DecisionRule("", Decission.VALID, null, new TypedValue2(rightOperand.getValue(), rightOperand.getValueType()));
			}
		}

		if (leftOperand != null && rightOperand != null) {
			if (getOperator() != null) {
				// When matchesWithVariables rejects the pair, the else branch throws
				// VARIABLE_NOT_MATCHING, carrying the operator type name and both operand values.
				if (getOperator().matchesWithVariables(leftOperand, rightOperand)) {
					switch (getOperator()) {
						// Every case below needs both operands to be TypedValue2; otherwise it
						// returns an ERROR result with a null target.
						case AND:
							if (leftOperand instanceof TypedValue2 && rightOperand instanceof TypedValue2) {
								return new DecisionRule("", Decission.VALID, null, new TypedValue2(TypedValue2.and((TypedValue2) leftOperand, (TypedValue2) rightOperand), LOGICAL));
							} else return new DecisionRule("", Decission.ERROR, null, null);
						case OR:
							if (leftOperand instanceof TypedValue2 && rightOperand instanceof TypedValue2) {
								return new DecisionRule("", Decission.VALID, null, new TypedValue2(TypedValue2.or((TypedValue2) leftOperand, (TypedValue2) rightOperand), LOGICAL));
							} else return new DecisionRule("", Decission.ERROR, null, null);
						case EQUAL:
							if (leftOperand instanceof TypedValue2 && rightOperand instanceof TypedValue2) {
								return new DecisionRule("", Decission.VALID, null, new TypedValue2(TypedValue2.isEqual((TypedValue2) leftOperand, (TypedValue2) rightOperand), LOGICAL));
							} else return new DecisionRule("", Decission.ERROR, null, null);
						case NOT_EQUAL:
							if (leftOperand instanceof TypedValue2 && rightOperand instanceof TypedValue2) {
								return new DecisionRule("", Decission.VALID, null, new TypedValue2(
										!TypedValue2.isEqual((TypedValue2) leftOperand, (TypedValue2) rightOperand), LOGICAL));
							} else return new DecisionRule("", Decission.ERROR, null, null);
						// Greater-than is computed as right less than left. For left 7 and right
						// 3, isLessThan(3, 7) is true.
						case GREATER_THAN:
							if (leftOperand instanceof TypedValue2 && rightOperand instanceof TypedValue2) {
								return new DecisionRule("", Decission.VALID, null, new TypedValue2(
										TypedValue2.isLessThan((TypedValue2) rightOperand, (TypedValue2) leftOperand), LOGICAL));
							} else
								return new DecisionRule("", Decission.ERROR, null, null);
						// For left 3 and right 3, isLessThan(3, 3) is false but isEqual is true,
						// so the result is true.
						case GREATER_OR_EQUAL_THAN:
							if (leftOperand instanceof TypedValue2 && rightOperand instanceof TypedValue2) {
								return new DecisionRule("", Decission.VALID, null, new TypedValue2((TypedValue2.isLessThan((TypedValue2) rightOperand, (TypedValue2) leftOperand)
										|| TypedValue2.isEqual((TypedValue2) leftOperand, (TypedValue2) rightOperand)), LOGICAL));
							} else return new DecisionRule("", Decission.ERROR, null, null);
						case LESS_THAN:
							if (leftOperand instanceof TypedValue2 && rightOperand instanceof TypedValue2) {
								return new DecisionRule("", Decission.VALID, null, new TypedValue2(TypedValue2.isLessThan((TypedValue2) leftOperand, (TypedValue2) rightOperand), LOGICAL));
							} else return new DecisionRule("", Decission.ERROR, null, null);
						case LESS_OR_EQUAL_THAN:
							if (leftOperand instanceof TypedValue2 && rightOperand instanceof TypedValue2) {
								return new DecisionRule("", Decission.VALID, null, new TypedValue2((TypedValue2.isLessThan((TypedValue2) leftOperand, (TypedValue2) rightOperand)
										|| TypedValue2.isEqual((TypedValue2) leftOperand, (TypedValue2) rightOperand)), LOGICAL));
							} else return new DecisionRule("", Decission.ERROR, null, null);
						// The operand returned by contains2 becomes the target as is, without
						// re-wrapping; a null from contains2 gives ERROR.
						case CONTAINS:
							if (leftOperand instanceof TypedValue2 && rightOperand instanceof TypedValue2) {
								Operand op = ((TypedValue2) leftOperand).contains2((TypedValue2) rightOperand);
								if (op != null) {
									return new DecisionRule("", Decission.VALID, null, op);
								}
							}
							return new DecisionRule("", Decission.ERROR, null, null);
						case NO_CONTAINS:
							if (leftOperand instanceof TypedValue2 && rightOperand instanceof TypedValue2) {
								Operand op = ((TypedValue2) leftOperand).contains2((TypedValue2) rightOperand);
								if (op != null) {
									// The value from contains2 must be a Boolean for this cast;
									// the negated result is wrapped as LOGICAL.
									boolean result = (boolean) op.getValue();
									return new DecisionRule("", Decission.VALID, null, new TypedValue2(!result, LOGICAL));
								}
							}
							return new DecisionRule("", Decission.ERROR, null, null);
						case LENGTH:
							// LENGTH always produces an ERROR result here, whatever the operands.
							return new DecisionRule("", Decission.ERROR, null, null);
						case INDEX_OF:
							if (leftOperand instanceof TypedValue2 && rightOperand instanceof TypedValue2) {
								Operand op = ((TypedValue2) leftOperand).indexOf((TypedValue2) rightOperand);
								if (op != null) {
									// The value from indexOf must be an Integer for this cast; it
									// is returned as an ARITHMETICAL value.
									int result = (int) op.getValue();
									return new DecisionRule("", Decission.VALID, null, new TypedValue2(result, ARITHMETICAL));
								}
							}
							return new DecisionRule("", Decission.ERROR, null, null);
						case PLUS:
							if (leftOperand instanceof TypedValue2 && rightOperand instanceof TypedValue2) {
								TypedValue2 tvLeft = (TypedValue2) leftOperand;
								TypedValue2 tvRight = (TypedValue2) rightOperand;
								// The helper runs twice: once to check for null, which gives
								// ERROR, and once to take the value that is re-wrapped as
								// ARITHMETICAL. The same pattern holds for the cases below.
								if (TypedValue2.add(tvLeft, tvRight) != null) {
									return new DecisionRule("", Decission.VALID, null, new TypedValue2(
											TypedValue2.add(tvLeft, tvRight).getValue(), ARITHMETICAL));
								}
							}
							return new DecisionRule("", Decission.ERROR, null, null);
						case MINUS:
							if (leftOperand instanceof TypedValue2 && rightOperand instanceof TypedValue2) {
								TypedValue2 tvLeft = (TypedValue2) leftOperand;
								TypedValue2 tvRight = (TypedValue2) rightOperand;
								if (TypedValue2.subtract(tvLeft, tvRight) != null) {
									return new DecisionRule("", Decission.VALID, null, new TypedValue2(
											TypedValue2.subtract(tvLeft, tvRight).getValue(), ARITHMETICAL));
								}
							}
							return new DecisionRule("", Decission.ERROR, null, null);
						case MULTIPLY:
							if (leftOperand instanceof TypedValue2 && rightOperand instanceof TypedValue2) {
								TypedValue2 tvLeft = (TypedValue2) leftOperand;
								TypedValue2 tvRight = (TypedValue2) rightOperand;
								if (TypedValue2.multiply(tvLeft, tvRight) != null) {
									return new DecisionRule("", Decission.VALID, null, new TypedValue2(
											TypedValue2.multiply(tvLeft, tvRight).getValue(), ARITHMETICAL));
								}
							}
							return new DecisionRule("", Decission.ERROR, null, null);
						case DIVIDE:
							if (leftOperand instanceof TypedValue2 && rightOperand instanceof TypedValue2) {
								TypedValue2 tvLeft = (TypedValue2) leftOperand;
								TypedValue2 tvRight = (TypedValue2) rightOperand;
								// A null from divide is turned into an ERROR result rather than an
								// exception.
								if (TypedValue2.divide(tvLeft, tvRight) != null) {
									return new DecisionRule("", Decission.VALID, null, new TypedValue2(
											TypedValue2.divide(tvLeft, tvRight).getValue(), ARITHMETICAL));
								}
							}
							return new DecisionRule("", Decission.ERROR, null, null);
					}
				} else {
					throw new InvalidExpressionException(InvalidExpressions.VARIABLE_NOT_MATCHING, getOperator().getOperatorType().name(),
							leftOperand.getValue().toString(), rightOperand.getValue().toString());
				}
			} else {
				throw new InvalidExpressionException(InvalidExpressions.OPERATOR_NOT_FOUND);
			}

		} else {
			throw new InvalidExpressionException(InvalidExpressions.VARIABLE_NOT_FOUND, String.valueOf(leftOperand), String.valueOf(rightOperand));
		}
		// Reached only when the operator matches its operands but has no case in the switch above.
		return null;
	}

	@Override
	public boolean hasRequiredVariables(List<Operand> variables) {
		List<Operand> nodeVariables = getChildren();
		List<String> myVariablesNamesList = new ArrayList<>();
		for (Operand child : nodeVariables) {
			if (child.getValueType() == VarType.VARIABLE) {
				myVariablesNamesList.add(child.getValue().toString());
			}
		}
		List<String> theirVariablesNamesList = new ArrayList<>();
		for (Operand child : variables) {
			theirVariablesNamesList.add(child.getValue().toString());
		}

		for (String myName : myVariablesNamesList) {
			if (!theirVariablesNamesList.contains(myName))
				return false;
		}
		return true;
	}

	@Override
	public String printTree(Integer level) {
		String text = "";
		String lText = "";
		String cText = "";
		String rText = "";
		// A header line with the operator is printed before recursing whenever either child is a
		// BinaryExpression.
		if ((getLeft() != null && getLeft() instanceof BinaryExpression) || (getRight() != null && getRight() instanceof BinaryExpression)) {
			if (getOperator() != null) {
				System.out.println("\n LEVEL: " + (level != null ? level : 0) + " : " + getOperator().getValue());
			}
		}
		if (getLeft() != null) {
			if (getLeft() instanceof BinaryExpression) {
				((BinaryExpression) getLeft()).printTree((level != null ? level + 1 : null));
			} else if (getLeft() instanceof Operand) {
				if (((Operand) getLeft()).getValue() != null) {
					lText += String.valueOf(((Operand) getLeft()).getValue());
				} else lText += "NULL LEFT SON";
			}
		}
		// The operator value goes into the text only when both children are operands, so two
		// leaves a and b are joined with the operator and no spaces.
		if (getLeft() != null && (getLeft()) instanceof Operand && getRight() != null && getRight() instanceof Operand && getOperator() != null) {
			cText = String.valueOf(getOperator().getValue());
		}
		if (getRight() != null) {
			if (getRight() instanceof BinaryExpression) {
				((BinaryExpression) getRight()).printTree((level != null ? level + 1 : null));
			} else if (getRight() instanceof Operand) {
				if (((Operand) (getRight())).getValue() != null) {
					rText += String.valueOf(((Operand) getRight()).getValue());
				} else
					rText += "NULL RIGHT SON";
			}
		}
		if (!(lText + cText + rText).equals("")) {
			if (!lText.isEmpty()) {
				text += lText;
			}
			if (!cText.isEmpty()) {
				text += cText;
			}
			if (!rText.isEmpty()) {
				text += rText;
			}
		}
		// When exactly one side produced text, the printed level goes up by one, or becomes 0 if
		// it was null. For left leaf 4 and a nested right side at level 0, the line prints at
		// level 1.
		if ((!"".equalsIgnoreCase(lText) && "".equalsIgnoreCase(rText)
				|| ("".equalsIgnoreCase(lText) && !"".equalsIgnoreCase(rText)))) {
			level = level != null ? level + 1 : 0;
		}

		System.out.println("\n LEVEL: " + (level != null ? level : 0) + " : " + text);
		return text;
	}

	@Override
	public List<Operand> getChildren() {
		List<Operand> children = new ArrayList<>();
		if (getLeft() != null) {
			children.addAll(getLeft().getChildren());
		}
		if (getRight() != null) {
			children.addAll(getRight().getChildren());
		}
		return children;
	}

	@Override
	public ExpressionNode getFirstChild() {
		if (getParent() == null) {
			return this;
		} else if (getParent() instanceof OperatorNode) {
			return ((OperatorNode) getParent()).getFirstChild();
		} else {
			return getParent().getFirstChild();
		}
	}

	public void printFromRoot() {
		// Printing starts at level 0, and only when that node is a BinaryExpression.
		if (getFirstChild() instanceof BinaryExpression) {
			((BinaryExpression) getFirstChild()).printTree(0);
		}
	}

	public void setOperator2(Operator operator) {
		this.setOperator(operator);
	}

}
