/*
 * Maps each history category to its numeric id and its subcategory ids, and turns a raw category
 * id back into a constant, falling back to UNKNOWN.
 */
package com.calnono.one.pl.globalhistory.domain.model

/**
 * Category ids are all distinct, so at most one constant matches any id. Subcategory ids usually
 * follow their parent's id, but SALARY through OMITTED_INCOMES use 594 to 599 with subcategories
 * from 600 upward.
 */
enum class GlobalHistoryCategory(val categoryId: Int, val subcategoriesId: List<Int>) {
    HOME_AND_EXPENSES(516, listOf(517, 518, 519, 520, 521, 522, 523, 524, 525, 526, 527, 529, 530, 531)),
    CAR_AND_TRANSPORTATION(532, listOf(533, 534, 535, 536, 537, 538, 539, 540, 541)),
    DAILY_EXPENSES(548, listOf(549, 550, 551, 552)),
    EDUCATION(510, listOf(511, 512, 513, 514, 515)),
    FINANCES(492, listOf(493, 494, 495, 496)),
    CHILDREN(485, listOf(486, 487, 488, 489, 490, 491)),
    BUSINESS(572, listOf(573, 574, 575)),
    INVESTMENTS(558, listOf(559, 560, 561, 562, 563)),
    OCCASIONAL_EXPENSES(553, listOf(554, 555, 556, 557)),
    HOLIDAY_AND_TRAVEL(505, listOf(506, 507, 508, 509)),
    CASH_WITHDRAWAL(501, listOf(502, 503, 504)),
    HEALTH(542, listOf(543, 544, 545, 546, 547)),
    OTHER_EXPENSES(497, listOf(498, 499)),
    INCOMES(564, listOf(565, 566, 567, 568, 569, 570, 571)),
    OMITTED_TRANSACTIONS(576, listOf(577, 578, 579, 580, 581, 582, 583, 584, 585, 586, 587, 588, 589, 590, 591, 592, 593)),
    SALARY(594, listOf(600, 601, 602, 603, 604, 605)),
    INVESTMENTS_AND_RENTAL(595, listOf(606, 607, 608, 609, 610)),
    LOANS(596, listOf(611, 612)),
    SELF_DEPOSIT(597, listOf(613, 614, 615, 616)),
    OTHER_INCOMES(598, listOf(617, 618, 619, 620, 621, 622, 623, 624)),
    OMITTED_INCOMES(599, listOf(625, 626, 627, 628, 629)),
    /**
     * Zero serves as both the category id and the only subcategory id, so fromId(0) also returns
     * UNKNOWN.
     */
    UNKNOWN(0, listOf(0));

    companion object {
        /**
         * Matches only categoryId, never subcategory ids: fromId(516) returns HOME_AND_EXPENSES,
         * while fromId(517) falls through to UNKNOWN. values() builds a new array on each call.
         */
        fun fromId(id: Int) = values().firstOrNull { it.categoryId == id } ?: UNKNOWN
    }
}
