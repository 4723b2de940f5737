/*
 * Stand-in for the host's shared interface: the game's answer to the exit dialog.
 */
package com.meldelin.plugin_common_classes.callback;

public interface ZwExitCallback {
    void onContinue();

    void onExitGame();
}
