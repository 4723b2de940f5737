/*
 * Reads a manifest meta-data value by passing the key to XmlTools.getXmlTagWithKey and returning
 * its result unchanged.
 */
package com.gartatia.inner.platform;

import android.content.Context;

import com.gartatia.inner.utils.XmlTools;

public class SDKTools {

    /**
     * 读取manifest中的meta-data，没有时返回""
     */
    public static String getMetaData(Context context, String key) {
        return XmlTools.getXmlTagWithKey(context, key);
    }
}
