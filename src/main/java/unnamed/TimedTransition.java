package unnamed;

import java.awt.Rectangle;

/**
 * Animates a container's items from one selected item to another.
 */
public interface TimedTransition
{
	void applyTransition(Rectangle r, MenuButton fromItem, MenuButton toItem, Layout layout);

	/** Stops the running animation where it is. */
	void endTransition();

	void setTransitionSpeed(float speed);

	float getTransitionSpeed();
}
