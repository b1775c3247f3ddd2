package com.brivodor.brivodor.eventbus;

import org.greenrobot.eventbus.EventBus;

/** Registration on the default EventBus that tolerates a second register or an unregistered unregister. */
public class EventBusUtil {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
