package m3;

/**
 * A parameter kept in a ParamStore.
 */
public class Param {
}
