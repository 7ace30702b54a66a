/*
 * A single-method callback that receives a Boolean saying whether selection should be shown.
 */
package fileselection

interface FileSelectionListener {
    fun setShowSelect(showSelect: Boolean)
}
