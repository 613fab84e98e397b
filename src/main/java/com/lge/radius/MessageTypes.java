package com.lge.radius;

/**
 * The message types TitleBoundXlet sends to StandardMenuXletRemote.deliverMessage.
 */
public abstract class MessageTypes {
	public static final int TITLE_STARTED = 0;
	public static final int TITLE_ENDED = 1;
}
