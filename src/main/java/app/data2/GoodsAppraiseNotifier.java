package app.data2;

import listener.GoodsStatusListener;

/**
 * Listener registry for goods appraisal request results.
 */
public final class GoodsAppraiseNotifier extends ListenerRegistry<GoodsStatusListener> {

    public static final GoodsAppraiseNotifier instance = new GoodsAppraiseNotifier();

}
