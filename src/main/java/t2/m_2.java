package t2;

import app.coroutines.core.y_2;

final class m_2 extends y_2 {

    public static final m_2 g;

    private m_2() {
    }

    @Override
    public void Y(Z1.g_2 context, Runnable block) {
        t2.c_2.m.c0(block, l_2.h, false);
    }

    @Override
    public y_2 a0(int parallelism) {
        r2.l_2.a(parallelism);
        // At or above l_2.d a limit changes nothing, so this instance is returned.
        if (parallelism >= l_2.d) return this;
        return super.a0(parallelism);
    }

    static {
        g = new m_2();
    }
}
