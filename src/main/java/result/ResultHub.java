package result;

/** Hands a result on to whoever observes it. */
public final class ResultHub {
    private ResultHub() {
    }

    public interface ResultObserver {
        void onResult(ResultPayload payload);
    }
}
