/*
 * Closed set of user actions, each fixed to a name and two response codes that are passed as
 * strings. In the shown objects, mainResponse is either "1" or "2" ("2" only for CloseAction and
 * LaterAction), and every detailedResponse is different. A new action needs a new object here, and
 * since the class is sealed, exhaustive when expressions must then handle it.
 */
package lorvazo

sealed class UseCaseAction(
    val name: String,
    val mainResponse: String,
    val detailedResponse: String
) {
    object ClickAction: UseCaseAction(
        name = "UseCase_click",
        mainResponse = "1",
        detailedResponse = "85"
    )

    object CloseAction : UseCaseAction(
        name = "UseCase_close",
        mainResponse = "2",
        detailedResponse = "87"
    )

    object DisclaimerAction : UseCaseAction(
        name = "UseCase_disclaimer",
        mainResponse = "1",
        detailedResponse = "111"
    )

    object SecondClickAction : UseCaseAction(
        name = "UseCase_click2",
        mainResponse = "1",
        detailedResponse = "112"
    )

    object ThirdClickAction : UseCaseAction(
        name = "UseCase_click3",
        mainResponse = "1",
        detailedResponse = "113"
    )

    object ButtonClickAction : UseCaseAction(
        name = "UseCase_buttonclick",
        mainResponse = "1",
        detailedResponse = "119"
    )

    object LaterAction : UseCaseAction(
        name = "UseCase_later",
        mainResponse = "2",
        detailedResponse = "118"
    )
}
