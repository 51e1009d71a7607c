package anim;

/** Marks the listeners that drive a query's progress on screen. */
public interface QueryAnimator {
}
