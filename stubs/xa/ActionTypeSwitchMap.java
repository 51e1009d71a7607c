/* Replacement for the push SDK's case table of action kinds (the push SDK is not served). */
package xa;

import com.xiaomi.push.t5_2;

public final class ActionTypeSwitchMap {
    /** Case number of each action kind, by ordinal: 1 for the first kind, and so on. */
    public static final int[] $SwitchMap$com$xiaomi$push$t5_2 = new int[t5_2.values().length];

    static {
        for (t5_2 kind : t5_2.values()) {
            $SwitchMap$com$xiaomi$push$t5_2[kind.ordinal()] = kind.ordinal() + 1;
        }
    }

    private ActionTypeSwitchMap() {
    }
}
