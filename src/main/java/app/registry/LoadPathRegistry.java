/*
 * Caches load paths by the triple of data, resource and transcode class. Triples given no real
 * path get a shared Object-to-Object default path as their value.
 */
package app.registry;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import key.MultiClassKey;

import load.DecodePath;
import load.LoadPath;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import decode.ResourceDecoder;

/**
 * 加载路径注册表
 * Register the load path for the dataClass->resourceClass->transcodeClass conversion.
 */
public final class LoadPathRegistry {
    /**
     * Built once in the static block from a single DecodePath with an empty list and a new
     * ResourceDecoder.
     */
    public static final LoadPath<?, ?, ?> EMPTY_LOAD_PATH;

    public final AtomicReference<MultiClassKey> lastKey = new AtomicReference<>();

    /**
     * 代表根据dataClass->resourceClass->转换为transcodeClass的加载路径
     * 每个MultiClassKey对象对应一个加载路径
     */
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> loadPaths = new ArrayMap<>();

    static {
        List ff = Collections.emptyList();
        ResourceDecoder decoder = new ResourceDecoder<>();
        // 默认加载路径： Object -> Object -> Object
        DecodePath dd = new DecodePath<>(Object.class, Object.class, Object.class, ff, decoder, null);
        List pp = Collections.singletonList(dd);//集合只有一个默认解码
        // 默认加载路径
        EMPTY_LOAD_PATH = new LoadPath<>(Object.class, Object.class, Object.class, pp, null);
    }

    //存入MultiClassKey 对应的加载路径，为空时使用默认加载路径
    public final void putLoadPath(
            Class<?> dataClass,
            Class<?> resourceClass,
            Class<?> transcodeClass,
            @Nullable LoadPath<?, ?, ?> path) {
        // Access is locked on the map itself, since ArrayMap is not thread-safe. A null path is
        // stored as EMPTY_LOAD_PATH, so this method never stores null, and a later put for the
        // same triple replaces the earlier one.
        synchronized (loadPaths) {
            loadPaths.put(new MultiClassKey(dataClass, resourceClass, transcodeClass),
                    path == null ? EMPTY_LOAD_PATH : path );
        }
    }
}
