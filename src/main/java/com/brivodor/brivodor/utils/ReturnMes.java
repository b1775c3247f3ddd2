package com.brivodor.brivodor.utils;

/**
 * Implemented by the agent screens that host a search or bind fragment over their own list. The
 * fragment casts its activity to this and calls refresh after a change, so the list underneath
 * reloads.
 */
public interface ReturnMes {
    void refresh();
}
