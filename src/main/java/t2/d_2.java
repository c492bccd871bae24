package t2;

import app.coroutines.context.p_2;

/**
 * Passes false to the p_2 constructor and adds no members.
 */
public final class d_2 extends p_2 {
    public d_2() {
        super(false);
    }
}
