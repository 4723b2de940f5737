/*
 * Stand-in for the host's dynamic-load plug-in framework: the base of a bound plug-in service
 * whose proxy ("that") is the service itself here.
 */
package com.meldelin.dynamicload.service;

import com.meldelin.dynamicload.DLBasePluginService;

public class DLBaseExtendPluginService extends DLBasePluginService {
}
