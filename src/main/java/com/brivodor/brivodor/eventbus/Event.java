package com.brivodor.brivodor.eventbus;

/**
 * Base event type that BaseActivity/BaseFragment subscribe to (onEventBus -> receiveEvent).
 */
public class Event {
}
