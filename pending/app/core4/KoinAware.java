package app.core4;

import O20.i_2;

import S60.b_2;

import kotlin.c_2;

public final class KoinAware implements b_2 {
    private final i_2 koinLazy = c_2.a(RegistrationCallback.initializer);

    @Override
    public final ItemStore getKoin() {
        return S60.a_2.a(this);
    }
}
