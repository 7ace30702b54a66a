/*
 * Reports changed text; the argument is nullable, so implementers must handle null.
 */
package chatlisteners

interface TextListener {
  fun onTextChanged(text: String?)
}
