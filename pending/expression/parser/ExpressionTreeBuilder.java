/*
 * Builds a binary tree of operator and operand nodes from the token list given at construction.
 * buildTree first checks bracket balance on the raw expression, then merges each square-bracketed
 * run of tokens into one constant token, validates the operators and token order, and walks the
 * tokens once. During that walk, parentheses open and close nested operator nodes, operands fill
 * the current node's empty sides, and operators either rise above the current node or sink into
 * its right side, depending on Operator.less. test runs buildTree and stores the result for
 * getRoot. The merge step edits the token list in place, so the caller's list holds merged tokens
 * afterwards.
 */
package expression.parser;

import com.belrinia.spain.mobility.android.expression_engine.common.exceptions.InvalidExpressionException;
import com.belrinia.spain.mobility.android.expression_engine.common.models.type.Operator;
import com.belrinia.spain.mobility.android.expression_engine.common.models.type.SpecialChars;
import com.belrinia.spain.mobility.android.expression_engine.common.models.type.TokenType;

import java.util.ArrayList;
import java.util.List;

import app.expression3.BinaryExpression;
import app.expression3.ExpressionNode;
import app.expression3.Operand;
import app.expression3.Predicate;
import app.expression3.Token;
import app.expression.ExpressionValidator;
import nodes.OperandNode;
import app.expression.OperatorNode;

public class ExpressionTreeBuilder implements Predicate {
    private ExpressionNode root;
    private final String tag = this.getClass().getSimpleName();
    private String expression;
    private List<Token> tokens;
    private String operatorChars;
    private String variableChars;
    private String constantChars;

    /**
     * Fills the left side first, then the right; false means both sides are taken and the caller
     * must open a new node.
     */
    private boolean attachOperand(BinaryExpression binaryParent, Operand operand) {
        if (binaryParent.getLeft() == null) {
            binaryParent.setLeft(operand);
            return true;
        } else if (binaryParent.getRight() == null) {
            binaryParent.setRight(operand);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Rewrites this.tokens in place. The first left-bracket token found triggers one scan of the
     * whole list, which records each literal with its start and end indices, followed by a
     * replacement pass. The outer loop then breaks, so the list is never iterated again after it
     * has been changed.
     */
    private void mergeArrayLiterals() {
        if (this.tokens.size() != 0) {
            for (Token token : this.tokens) {
                if (token.getType() != TokenType.SQUAREBRACKETLEFT) {
                    continue;
                }

                int squareBracketLeftIndex = -1;
                int squareBracketRightIndex = -1;
                boolean stopCondition = false;
                Token currentArrayToken = null;
                List<Token> listOfArrays = new ArrayList();
                // One row per literal, holding its left-bracket index and the index of the last
                // token folded into it; the array is sized to the token count because there can be
                // no more literals than tokens.
                Integer[][] equivalences = new Integer[this.tokens.size()][2];
                int currentIndex = 0;

                while (!stopCondition) {
                    Token currentToken = this.tokens.get(currentIndex);
                    // Each left bracket starts a fresh constant token whose text begins with the
                    // left-bracket text; a second left bracket before a close abandons the text
                    // built so far.
                    if (TokenType.SQUAREBRACKETLEFT == currentToken.getType()) {
                        currentArrayToken = new Token(TokenType.CONSTANT, SpecialChars.SQUAREBRACKET_LEFT.getValue());
                        squareBracketRightIndex = -1;
                        squareBracketLeftIndex = currentIndex;
                    } else if (currentArrayToken != null && (currentToken.getType() == TokenType.VARIABLE || currentToken.getType() == TokenType.CONSTANT || currentToken.getType() == TokenType.COMMA || currentToken.getType() == TokenType.SQUAREBRACKETRIGHT) && currentArrayToken.getText() != null && currentToken.getText() != null) {
                        currentArrayToken.setText(currentArrayToken.getText() + currentToken.getText());
                        squareBracketRightIndex = currentIndex;
                    }

                    // A literal is closed at its right bracket, or at the end of the list if no
                    // right bracket came.
                    if (currentToken.getType() == TokenType.SQUAREBRACKETRIGHT || currentIndex == this.tokens.size() - 1) {
                        if (squareBracketLeftIndex != -1 && currentArrayToken != null) {
                            listOfArrays.add(currentArrayToken);
                            equivalences[listOfArrays.size() - 1][0] = squareBracketLeftIndex;
                            equivalences[listOfArrays.size() - 1][1] = squareBracketRightIndex;
                            currentArrayToken = null;
                        }
                    }

                    if (currentIndex == this.tokens.size() - 1) {
                        stopCondition = true;
                    }

                    ++currentIndex;
                }

                currentIndex = 0;

                // Replaces each recorded range with its merged token. Each replacement removes end
                // minus start tokens net, so later recorded indices are shifted down by the
                // running total kept in currentIndex. Example: for x, op, [, 1, comma, 2, ], op,
                // [, 3, ] the first literal spans 2..6 and becomes one token at 2, currentIndex
                // becomes 4, and the second span 8..10 is cleared as 4..6.
                for (int a = 0; a < listOfArrays.size(); ++a) {
                    int squareBracketedgeStart = equivalences[a][0] - currentIndex;
                    int squareBracketEdgeEnd = equivalences[a][1] - currentIndex + 1;
                    this.tokens.subList(squareBracketedgeStart, squareBracketEdgeEnd).clear();
                    this.tokens.add(squareBracketedgeStart, listOfArrays.get(a));
                    currentIndex += equivalences[a][1] - equivalences[a][0];
                }

                // a single pass over the whole list merges every bracketed literal
                break;
            }
        }
    }

    /**
     * Keeps a reference to the caller's token list, which buildTree later rewrites.
     */
    public ExpressionTreeBuilder(String expression, List<Token> tokens, String operatorChars, String variableChars, String constantChars) {
        this.expression = expression;
        this.tokens = tokens;
        this.operatorChars = operatorChars;
        this.variableChars = variableChars;
        this.constantChars = constantChars;
    }

    /**
     * The argument must be an ArrayList whose first element is a Token, but only that type is
     * checked; the tree is built from the constructor's tokens. A successful build is stored as
     * the root returned by getRoot, and a validation failure prints its trace and returns false.
     */
    @Override
    public boolean test(Object input) {
        try {
            if (input instanceof ArrayList) {
                if (((ArrayList) input).get(0) instanceof Token) {
                    return (this.root = this.buildTree()) != null;
                } else return false;
            } else return false;
        } catch (InvalidExpressionException e) {
            e.printStackTrace();
            return false;
        }
    }

    public ExpressionNode getRoot() {
        return this.root;
    }

    public ExpressionNode buildTree() throws InvalidExpressionException {
        // An empty token list yields null without any validation.
        if (this.tokens.size() == 0) {
            return null;
        } else {
            ExpressionValidator validator = new ExpressionValidator(this.expression);
            // Bracket balance is checked on the raw expression before the merge; the operator and
            // sequence checks run after it.
            if (!validator.hasBalancedBrackets()) {
                throw new InvalidExpressionException(InvalidExpressionException.InvalidExpressions.BALANCED, this.expression);
            } else {
                this.mergeArrayLiterals();
                if (!validator.hasValidOperators(this.operatorChars, this.variableChars, this.constantChars)) {
                    throw new InvalidExpressionException(InvalidExpressionException.InvalidExpressions.VALID_OPERATOR, this.expression);
                } else if (!validator.hasValidTokenSequence(this.operatorChars, this.variableChars, this.constantChars)) {
                    throw new InvalidExpressionException(InvalidExpressionException.InvalidExpressions.VALID_EXPRESSION, this.expression);
                } else {
                    // Tracks the node that new tokens attach to; it moves down into groups and
                    // operator nodes and back up when a group closes.
                    OperatorNode currentNode = null;

                    for (Token token : this.tokens) {
                        OperatorNode operatorNodeLeft;
                        OperatorNode newNodeBinaryParent;
                        // An opening parenthesis starts a new node under the current one, in its
                        // left side if that is empty and otherwise its right, and then descends
                        // into it.
                        if (token.getType() == TokenType.PARENTHESISLEFT) {
                            newNodeBinaryParent = new OperatorNode();
                            if (currentNode != null) {
                                newNodeBinaryParent.setParent(currentNode);
                                if (currentNode.getLeft() == null) {
                                    currentNode.setLeft(newNodeBinaryParent);
                                } else {
                                    currentNode.setRight(newNodeBinaryParent);
                                }
                            }

                            currentNode = newNodeBinaryParent;
                        } else if (token.getType() == TokenType.PARENTHESISRIGHT) {
                            if (currentNode != null) {
                                if (currentNode.getParent() != null && currentNode.getParent() instanceof OperatorNode) {
                                    newNodeBinaryParent = (OperatorNode) currentNode.getParent();
                                    if (newNodeBinaryParent.getLeft() == null) {
                                        newNodeBinaryParent.setLeft(currentNode);
                                    } else {
                                        newNodeBinaryParent.setRight(currentNode);
                                    }
                                } else {
                                    newNodeBinaryParent = new OperatorNode();
                                    currentNode.setParent(newNodeBinaryParent);
                                    newNodeBinaryParent.setLeft(currentNode);
                                }

                                currentNode = newNodeBinaryParent;
                            }
                        } else if (token.getType() != TokenType.VARIABLE && token.getType() != TokenType.CONSTANT) {
                            // Only OPER tokens change the tree here; commas and any other
                            // remaining token types are skipped.
                            if (token.getType() == TokenType.OPER) {
                                Operator nuevo = token.toOperator();
                                if (currentNode != null && nuevo != null) {
                                    Operator viejo = currentNode.getOperator();
                                    // The first operator seen by a node is simply stored on it; a
                                    // second one reshapes the tree.
                                    if (viejo != null) {
                                        // When less(nuevo, viejo) holds, the new node takes the
                                        // current node's place in its parent and adopts it as its
                                        // left child, so a OP1 b followed by OP2 gives (a OP1 b)
                                        // OP2 _. Otherwise the new node becomes the current node's
                                        // right child and takes the old right operand as its left:
                                        // a OP1 (b OP2 _). Either way the new node becomes
                                        // current.
                                        if (Operator.less(nuevo, viejo)) {
                                            newNodeBinaryParent = new OperatorNode();
                                            if (currentNode.getParent() != null) {
                                                newNodeBinaryParent.setParent(currentNode.getParent());
                                                // The parent slot that pointed to the current node
                                                // is redirected to the new node; the left slot is
                                                // compared first.
                                                if (currentNode.getParent() instanceof OperatorNode && ((OperatorNode) currentNode.getParent()).getLeft() != null) {
                                                    if (((OperatorNode) currentNode.getParent()).getLeft() == currentNode) {
                                                        ((OperatorNode) currentNode.getParent()).setLeft(newNodeBinaryParent);
                                                    } else {
                                                        ((OperatorNode) currentNode.getParent()).setRight(newNodeBinaryParent);
                                                    }
                                                } else if (currentNode.getParent() instanceof OperatorNode && ((OperatorNode) currentNode.getParent()).getRight() != null) {
                                                    if (((OperatorNode) currentNode.getParent()).getRight() == currentNode) {
                                                        ((OperatorNode) currentNode.getParent()).setRight(newNodeBinaryParent);
                                                    } else {
                                                        ((OperatorNode) currentNode.getParent()).setLeft(newNodeBinaryParent);
                                                    }
                                                }
                                            }

                                            currentNode.setParent(newNodeBinaryParent);
                                            newNodeBinaryParent.setOperator(nuevo);
                                            newNodeBinaryParent.setLeft(currentNode);
                                        } else {
                                            newNodeBinaryParent = new OperatorNode();
                                            newNodeBinaryParent.setParent(currentNode);
                                            newNodeBinaryParent.setOperator(nuevo);
                                            if (currentNode.getRight() != null) {
                                                newNodeBinaryParent.setLeft(currentNode.getRight());
                                            }

                                            currentNode.setRight(newNodeBinaryParent);
                                        }

                                        currentNode = newNodeBinaryParent;
                                    } else {
                                        currentNode.setOperator(nuevo);
                                    }
                                } else {
                                    // An operator with no current node, or whose token yields no
                                    // Operator, only prints a message and is dropped.
                                    System.out.println("NO DEBERÍA DE PASAR");
                                }
                            }
                        } else {
                            // Operands become OperandNodes flagged false; an operand that comes
                            // first creates the first node.
                            OperandNode operandNode = new OperandNode(token.getText(), Boolean.FALSE);
                            if (currentNode == null) {
                                currentNode = new OperatorNode();
                            }

                            operandNode.setParent(currentNode);
                            // If both sides are already filled, a new node whose parent is the
                            // current node takes the operand on its left and becomes current.
                            if (!this.attachOperand(currentNode, operandNode)) {
                                operatorNodeLeft = new OperatorNode();
                                operatorNodeLeft.setParent(currentNode);
                                this.attachOperand(operatorNodeLeft, operandNode);
                                currentNode = operatorNodeLeft;
                            }
                        }
                    }

                    // Prints the tree and returns what getFirstChild gives for the last current
                    // node; null is returned when no token ever set a current node.
                    if (currentNode != null) {
                        currentNode.printFromRoot();
                        return currentNode.getFirstChild();
                    }
                    return null;
                }
            }
        }
    }
}
