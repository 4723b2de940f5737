/*
 * Stand-in for the host's shared interface: the listener a game hands to the channel SDK.
 */
package com.meldelin.plugin_common_classes.listener;

public interface ChannelListener extends IListener {
}
