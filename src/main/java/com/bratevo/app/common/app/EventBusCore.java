/*
 * Gives app code one access point to the default greenrobot EventBus. sharedCore builds the single
 * instance lazily, and each method forwards to EventBus.getDefault(), so subscribers share the
 * default bus with any other code that uses it.
 */
package com.bratevo.app.common.app;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's shared event bus.
 */
public class EventBusCore {

    private static volatile EventBusCore instance = null;
    public static EventBusCore sharedCore() {
        // Double-checked locking with a volatile field, so only one instance is created even when
        // threads race on the first call.
        if (instance == null){
            synchronized (EventBusCore.class){
                if (instance == null){
                    instance = new EventBusCore();
                }
            }
        }
        return instance;
    }
    private EventBusCore(){ }

    public void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
