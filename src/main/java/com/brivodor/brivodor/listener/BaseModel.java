/*
 * Contract for models that release held resources when dispose is called.
 */
package com.brivodor.brivodor.listener;

public interface BaseModel {
    void dispose();
}
