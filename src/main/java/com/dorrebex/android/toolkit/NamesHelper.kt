/*
 * Hands out unique string names per category by keeping one counter per type and building each
 * name as prefix, "NamesHelper.", the type and the counter. Each request bumps that type's counter
 * before building the name, so numbering starts at 1 and one instance never repeats a name for a
 * type. Because names are derived from the counter rather than stored, getAllNames can rebuild
 * every name issued so far for a type from the count alone.
 */
package com.dorrebex.android.toolkit

import com.dorrebex.android.toolkit.operations.NextOperationNameProvider

open class NamesHelper(private val prefix: String) :
    NextRequestCodeProvider,
    NextOperationNameProvider,
    NextStateSaverNameProvider {

    /**
     * Last counter issued per type; a missing key means no name of that type has been handed out
     * yet.
     */
    private val typeToCounter: HashMap<String, Int> = HashMap()

    /**
     * Example: prefix "a", type "dialog", counter 2 gives "aNamesHelper.dialog2".
     */
    private fun getName(type: String, counter: Int): String = "$prefix$NAMES_HELPER$type$counter"

    private fun getAllNames(type: String): Set<String> {
        // A type that was never requested yields an empty set, not names.
        val count = typeToCounter[type] ?: return emptySet()
        return HashSet<String>().apply {
            for (counter in 1..count) {
                add(getName(type, counter))
            }
        }
    }

    override val nextRequestCode: String get() = getNextNameFor(REQUEST_CODE)

    override val nextOperationName: String get() = getNextNameFor(OPERATION_EXECUTOR)

    override val nextStateSaverName: String get() = getNextNameFor(STATE_SAVER)

    fun getNextFragmentTag(): String = getNextNameFor(FRAGMENT_TAG)

    fun getNextActionTag(): String = getNextNameFor(ACTION_TAG)

    fun getNextDialogName(): String = getNextNameFor(DIALOG)

    /**
     * The counter is stored before the name is built, so the first call for a type returns counter
     * 1 and the next returns 2.
     */
    fun getNextNameFor(type: String): String {
        val count = (typeToCounter[type] ?: 0) + 1
        typeToCounter[type] = count

        return getName(type, count)
    }

    /**
     * Rebuilds an operation name for a given count without changing the counter.
     */
    internal fun getOperationName(count: Int): String = getName(OPERATION_EXECUTOR, count)

    fun getAllOperationsNames(): Set<String> = getAllNames(OPERATION_EXECUTOR)

    companion object {
        private const val NAMES_HELPER = "NamesHelper."
        private const val REQUEST_CODE = "request_code"
        private const val OPERATION_EXECUTOR = "operation_executor"
        private const val STATE_SAVER = "state_saver"
        private const val FRAGMENT_TAG = "child_fragment"
        private const val ACTION_TAG = "action_tag"
        private const val DIALOG = "dialog"
    }
}
