package eu.pelravex.vas.action;

import a80.o_2;

import n10.a_2;

public interface ActionService {

    /**
     * Fetches one action using the given ActionInfo request.
     */
    @o_2("./")
    a_2<ActionResult> fetchAction(@a80.a_2 ActionInfo request);
}
