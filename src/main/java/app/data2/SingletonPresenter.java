/*
 * Holds one lazily created instance of a listener registry with no members of its own.
 */
package app.data2;

public final class SingletonPresenter extends ListenerRegistry {

    public static final class Holder {
        /**
         * Created when Holder is first touched, which is Java's class-initialisation lazy holder
         * pattern.
         */
        public static final SingletonPresenter INSTANCE = new SingletonPresenter();
    }
}
