/*
 * Message types for deliverMessage: zero on title start, one on destroy.
 */
package com.lge.radius;

public abstract class ResultCodes {
	public static final int ZERO_CODE = 0;
	public static final int ONE_CODE = 1;
}
