package app.callback;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.functions.Consumer;

/** Hands each value it receives on to the emitter. */
public final class EmitterConsumer implements Consumer<Object> {
    private final ObservableEmitter<Object> emitter;

    public EmitterConsumer(ObservableEmitter<Object> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void accept(Object value) {
        emitter.onNext(value);
    }
}
