/*
 * Cross-fades from one menu item to another after laying the items out around the incoming one; a
 * speed of zero swaps the opacities at once instead of running a Timeline.
 */
package unnamed;

import java.awt.Rectangle;

public class FlipTransition implements TimedTransition {
	float flipSpeed;
	private Timeline transaction;

	private FadeAnimation frontAnimation;
	private FadeAnimation backAnimation;
	
	public FlipTransition(float flipSpeed){
		this.flipSpeed = flipSpeed;
	}
	
	public void applyTransition(Rectangle drawRect, MenuButton fromItem, MenuButton toItem, Layout layout){
        // A flip still running is stopped and snapped to its end state first: the earlier
        // incoming item becomes opaque and the outgoing one transparent.
        if (transaction != null){
	        transaction.stop();
	        backAnimation.reset();
	        backAnimation.getTarget().setOpacity(1.0f);
	        frontAnimation.reset();
	        frontAnimation.getTarget().setOpacity(0.0f);
	    }
		layout.layoutItems(drawRect, toItem);
		toItem.setActive(true);
		if(flipSpeed == 0f)
		{
			fromItem.setOpacity(0f);
			toItem.setOpacity(1f);
		}
		else
		{
		    frontAnimation = new FadeAnimation(flipSpeed, fromItem);
		   // The outgoing item fades out over the first half, while the incoming one is held at
		   // zero until the midpoint and fades in over the second half.
		   frontAnimation.opacityTrack.setKeyframe(0.5f, 0f);
		    backAnimation = new FadeAnimation(flipSpeed, toItem);
		    backAnimation.opacityTrack.setKeyframe(0.5f, 0f);

		    backAnimation.opacityTrack.setKeyframe(1.0f, 1f);
		    transaction = new Timeline();
		    transaction.addAnimation(frontAnimation);
		    transaction.addAnimation(backAnimation);
		    transaction.start(false);
		}
	}

	/**
	 * Stopping leaves both items at whatever opacity they had reached; only the next
	 * applyTransition snaps them to the end state.
	 */
	public void endTransition() {
		if (transaction != null){
			transaction.stop();
		}
	}
	
	public void setTransitionSpeed(float speed) {
		this.flipSpeed = speed;
	}
	
	public float getTransitionSpeed() {
		return this.flipSpeed;
	}
}
