package app.data2;

import android.speech.tts.TextToSpeech;

import com.blankj.utilcode.util.Utils;
import app.data2.NetRequest;

import java.util.ArrayDeque;

import listener.Listener;

/**
 * TTS 文本播放器 — 封装 Android TextToSpeech 的初始化和播放。
 */
public final class SpeechPlayer extends ListenerRegistry<Listener> implements TextToSpeech.OnInitListener {

    public TextToSpeech tts;
    /**
     * Starts at 1, which is not TextToSpeech.SUCCESS (0). Speech is only played after onInit
     * reports SUCCESS, and status goes back to 1 after shutdown.
     */
    public int status = 1;
    public final ArrayDeque<String> pending = new ArrayDeque<>();

    public SpeechPlayer() {
        synchronized (this) {
            if (tts == null || status != TextToSpeech.SUCCESS) {
                tts = new TextToSpeech(Utils.getApp(), this);
            }
        }
    }

    @Override
    public void pruneListeners() {
        super.pruneListeners();
        // This runs on every snapshot. Once no listener remains after pruning, the engine is shut
        // down.
        if (NetRequest.isEmpty(listeners)) {
            if (tts != null) {
                tts.shutdown();
                status = 1;
            }
        }
    }

    @Override
    public void onInit(int status) {
        this.status = status;
        if (status == TextToSpeech.SUCCESS) {
            if (pending.isEmpty()) {
                return;
            }
            // poll removes each text from the queue. The first uses QUEUE_FLUSH, which drops
            // whatever the engine had queued; later texts are added after it. The text itself
            // serves as the utterance id.
            int mode = TextToSpeech.QUEUE_FLUSH;
            while (!pending.isEmpty()) {
                String text = pending.poll();
                tts.speak(text, mode, null, String.valueOf(text));
                mode = TextToSpeech.QUEUE_ADD;
            }
        } else {
            // If init fails, all waiting texts are dropped.
            pending.clear();
        }
    }

    public static final class InstanceHolder {
        public static final SpeechPlayer instance = new SpeechPlayer();
    }
}
