/*
 * Grades a savings situation, each grade paired with an integer code.
 */
package com.calnono.one.torladex.domain.model.savings

enum class TorlaDexSavingsSituationModel(val value: Int) {
    GOOD(0),
    STANDARD(1),
    IMPROVE(2),
    /**
     * The only grade with a negative code, which sets it apart from the three graded outcomes.
     */
    INSUFFICIENT_ANALYSIS(-1);

    companion object
}
