/* Stands in for the BD-Touch SDK (companion-device control): in memory, no network. */
package com.netblender.bdtouch;

public interface IBDTouchVisualPane {
}
