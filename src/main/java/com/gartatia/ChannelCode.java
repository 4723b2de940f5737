/*
 * Subclass of ReturnCode that adds no fields or methods of its own.
 */
package com.gartatia;

import com.gartatia.inner.base.ReturnCode;

public class ChannelCode extends ReturnCode{
}
