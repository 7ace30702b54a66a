/*
 * Names the one HelloWorld v2 destination, using its enum name and marking it public.
 */
package com.calnono.one.helloworld.domain

import com.calnono.one.domain.common.navigation.InternalNavigation

enum class HelloWorld2Navigation : InternalNavigation {
    HELLO_WORLD_V2_HOME;

    override val navigationName = name
    /**
     * The when must cover every constant, so any new destination must declare its visibility here.
     */
    override val publicNavigation: Boolean get() = when(this){
        HELLO_WORLD_V2_HOME -> true
    }
}
