/*
 * Stand-in for the host's dynamic-load plug-in framework constants; DLConfigs only takes its
 * class loader.
 */
package com.meldelin.utils;

public class DLConstants {
}
