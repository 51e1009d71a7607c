package app.data2;

/**
 * 算法密钥持有者 — 维护当前编码算法的密钥。
 */
public final class AlgorithmState {

    /**
     * Shared holder written by AlgorithmKeyCallback. After a failed request the key is empty and
     * ready is false; a received key makes it true.
     */
    public static final AlgorithmState instance = new AlgorithmState();
    public boolean ready;
    public String key;
}
