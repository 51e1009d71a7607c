/*
 * Holds encoders keyed by the data class they accept and finds one for a requested class.
 */
package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import codec.Encoder;

import java.util.ArrayList;

public final class EncoderRegistry {
    public final ArrayList<EncoderEntry<?>> entries = new ArrayList<>();

    //寻找可编码类型为Z的Encoder对象
    @Nullable
    public final synchronized <Z> Encoder<Z> getEncoder(@NonNull Class<Z> resourceClass) {
        // Returns the first entry, in list order, whose dataClass equals the requested class or is
        // a supertype of it, or null when none matches. An entry for Object matches any class, so
        // list order decides which encoder wins.
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            EncoderEntry<?> entry = entries.get(i);
            if (entry.dataClass.isAssignableFrom(resourceClass)) {
                @SuppressWarnings("unchecked")
                Encoder<Z> encoder = (Encoder<Z>) entry.encoder;
                return encoder;
            }
        }
        return null;
    }

    public static final class EncoderEntry<T> {
        public final Class<T> dataClass;
        public final Encoder<T> encoder;

        public EncoderEntry(
                @NonNull Class<T> dataClass, @NonNull Encoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }
    }
}
