/*
 * Groups handler entries into lists by string key. Each entry pairs a data class with a resource
 * class and an encoder, and the keys are kept in the order they were first requested.
 */
package app.registry;

import androidx.annotation.NonNull;

import codec.ResourceEncoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class HandlerRegistry {
    public final ArrayList<String> keys = new ArrayList<>();
    public final HashMap<String, List<HandlerEntry<?, ?>>> handlersByKey = new HashMap<>();

    //获取或创建key对应的列表
    @NonNull
    public final synchronized List<HandlerEntry<?, ?>> getOrCreateHandlers(
            @NonNull String key) {
        // The returned list is the stored one, so handlers added to it are registered directly;
        // repeated calls with the same key return the same list.
        if (!keys.contains(key)) {
            keys.add(key);
        }
        List<HandlerEntry<?, ?>> handlers = handlersByKey.get(key);
        if (handlers == null) {
            // 只创建一次
            handlers = new ArrayList<>();
            handlersByKey.put(key, handlers);
        }
        return handlers;
    }

    //返回已注册且与dataClass、resourceClass匹配的资源类型
    @SuppressWarnings("unchecked")
    @NonNull
    public final synchronized <T, R> ArrayList<Class<R>> findRegisteredTypes(
            @NonNull Class<T> dataClass, @NonNull Class<R> resourceClass) {
        // Walks the keys in first-request order and collects, once each, every resource class
        // whose entry accepts dataClass and whose type is assignable to resourceClass. For
        // example, entries String→File and Object→File yield File only once for a String request.
        ArrayList<Class<R>> result = new ArrayList<>();
        for (String key : keys) {
            List<HandlerEntry<?, ?>> entries = handlersByKey.get(key);
            if (entries == null) {
                continue;
            }
            for (HandlerEntry<?, ?> entry : entries) {
                if (entry.dataClass.isAssignableFrom(dataClass)
                        && resourceClass.isAssignableFrom(entry.resourceClass)
                        && !result.contains((Class<R>) entry.resourceClass)) {
                    result.add((Class<R>) entry.resourceClass);
                }
            }
        }
        return result;
    }

    public static final class HandlerEntry<T, R> {
        public final Class<T> dataClass;
        public final Class<R> resourceClass;
        public final ResourceEncoder<T, R> encoder;

        public HandlerEntry(@NonNull Class<T> dataClass, @NonNull Class<R> resourceClass,
                            ResourceEncoder<T, R> factory) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            encoder = factory;
        }
    }
}
