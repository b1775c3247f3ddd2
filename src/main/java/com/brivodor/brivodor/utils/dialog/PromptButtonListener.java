package com.brivodor.brivodor.utils.dialog;

/**
 * Called when a PromptButton is tapped, after its dialog has closed.
 */
public interface PromptButtonListener {
    void onClick(PromptButton button);
}
