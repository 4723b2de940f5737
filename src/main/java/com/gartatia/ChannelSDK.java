/*
 * Keeps one shared, lazily created instance of this Commplatform subclass.
 */
package com.gartatia;

import com.gartatia.inner.platform.Commplatform;

public class ChannelSDK extends Commplatform {
	
	private static ChannelSDK instance;
	
	private ChannelSDK() {
	}
	
	public static ChannelSDK getInstance() {
		// The first call creates the instance; later calls return that same object.
		if(instance == null){
			instance = new ChannelSDK();
		}		
		return instance;
	}

}
