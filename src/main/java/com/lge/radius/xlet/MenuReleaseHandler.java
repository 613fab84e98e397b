/*
 * Resource client for the video-device reservation: it grants every release request and does
 * nothing on release or loss notices.
 */
package com.lge.radius.xlet;

import org.davic.resources.ResourceClient;
import org.davic.resources.ResourceProxy;

class MenuReleaseHandler implements ResourceClient {

	final StandardMenuXlet menu;

	MenuReleaseHandler(StandardMenuXlet menu) {
		this.menu = menu;
	}

	
	public boolean requestRelease(ResourceProxy proxy, Object requestData) {
		return true;
	}

	public void release(ResourceProxy proxy) {
		
	}

	public void notifyRelease(ResourceProxy proxy) {
		
	}

}
