/*
 * Slides a horizontal row of menu buttons so the target button lands at a fixed left position. The
 * row wraps around, so it behaves as a ring. applyTransition caches the item list, spacing and
 * start position through prepareTransition, picks a direction from the two indices, and passes it
 * to applyDirectedTransition. A one-step move, including the step between the last and first item,
 * is animated on a Timeline. A longer jump snaps every item into place at once. A static-position
 * config flag turns both entry points into no-ops.
 */
package unnamed;

import java.awt.Rectangle;
import java.util.LinkedList;
import java.util.List;

public class FirstTierTransition implements Transition{
	float speed;
	private Timeline transaction;
	private boolean fadeItems;
	private static final int RIGHT = 39;
	private static final int LEFT = 37;
	private List items;
	/**
	 * Integer.MIN_VALUE marks spacing and startX as not yet captured; once the first transition
	 * sets them, they are kept for the life of this object.
	 */
	private int spacing  = Integer.MIN_VALUE;
	private int startX  = Integer.MIN_VALUE;
	private int fromIndex ;
	private int toIndex ;
	private int lastIndex ;
	private int direction;
		
	/**
	 * When the first tier is configured to stay still, speed and fading are forced off whatever
	 * the caller passes.
	 */
	public FirstTierTransition(float speed, boolean fadeItems){
		if(Config.remainOnStaticPosition_FirstTier)
		{
			this.speed = 0;
			this.fadeItems = false;
		}
		else
		{
		    this.speed = speed;
		    this.fadeItems = fadeItems;
		}
	}
	
	public void applyTransition(Rectangle r, MenuButton fromItem, MenuButton toItem, Layout layout){
		
		if (Config.remainOnStaticPosition_FirstTier) return;
		
		this.prepareTransition(r, fromItem, toItem, layout);
		this.computeDirection(fromIndex, toIndex, lastIndex);
		this.applyDirectedTransition(r, fromItem, toItem, layout, direction);
	}
	
	/**
	 * A direction passed here overwrites the one computeDirection stored, and prepareTransition
	 * runs again so the indices match fromItem and toItem.
	 */
	public void applyDirectedTransition(Rectangle r, MenuButton fromItem, MenuButton toItem, Layout layout, int direction){
				
		if (Config.remainOnStaticPosition_FirstTier) return;
		
		this.prepareTransition(r, fromItem, toItem, layout);
		
		this.direction=direction;
		
		if(Config.ANIMATE_FIRST_TIER_OFFSCREEN)
			for (int j=0;j<items.size();j++){
				MenuButton item=(MenuButton)items.get(j);
				if (r.contains(item.getBounds()) == false)
					item.setOpacity(0f);
				else
					item.setOpacity(1f);
					
			}
		
		try {
			toItem.setEnabled(false);
			// Stopping the earlier timeline first means a quick second call cuts the first slide
			// off wherever it has reached.
			this.endTransition();
			
			
			// With five items (lastIndex 4), the moves 4 to 0, 0 to 4 and 2 to 3 animate, while 1
			// to 3 falls through to the snap layout.
			if((this.toIndex == lastIndex && fromIndex == 0)||(this.toIndex == 0 && fromIndex == lastIndex)||(Math.abs(this.toIndex - fromIndex) == 1))
			{
				this.transaction = new Timeline();

			this.buildTransaction(r, fromItem, toItem);
			
			this.transaction.start(true);
			}
			else {
				// Non-adjacent jump: lay the items out from the target without animating
				int itemCount = items.size();
				int localX = startX;
				
				// Starting at toIndex and wrapping with the modulo lays the row out as a ring:
				// with four items, toIndex 2, widths 200, spacing 20 and startX 100, items 2, 3, 0
				// and 1 land at x 100, 320, 540 and 760.
				for(int i= toIndex; i<itemCount+toIndex;i++)
				{
					int index = i%itemCount;
					
					MenuButton button = (MenuButton) items.get(index);
					
					button.setX(localX);
					
					localX += (spacing+button.getWidth());
					
				}
			}
			
			// This second pass recomputes opacities from the positions as they stand after the
			// branch above, so items the snap moved outside r are hidden.
			if(Config.ANIMATE_FIRST_TIER_OFFSCREEN)
			for (int j=0;j<items.size();j++){
				MenuButton item=(MenuButton)items.get(j);
				if (r.contains(item.getBounds()) == false)
					item.setOpacity(0f);
				else
					item.setOpacity(1f);
					
			}
		} catch (Exception e){
			Log.log("Exception in FT transition", 10001);
			Log.log(e.getMessage(), 10001);
		} finally {
			toItem.setEnabled(true);	
			GameEngine.getInstance().endBatch();
		}	
	}
	
	private void buildTransaction(Rectangle drawRect, MenuButton fromItem, MenuButton toItem){
		
		if(direction == RIGHT){
			// deltaX is the shift that brings toItem to startX: with startX 100 and toItem at 320
			// it is -220.
			int deltaX = -1 * (toItem.getLeft() - startX);
			
			// The source item wraps around to follow the item that preceded it
			int prevIndex = fromIndex - 1;
			if (prevIndex < 0) prevIndex = items.size() - 1;
			MenuButton prevItem = (MenuButton) items.get(prevIndex);
			int dest = prevItem.getLeft() + prevItem.getWidth() + deltaX + spacing;

			LinkedList otherItems = new LinkedList(items);
			otherItems.remove(fromItem);
			
			FadeAnimation shiftAnimation = new FadeAnimation(speed);
			shiftAnimation.positionTrack.xTrack.setKeyframe(1, deltaX);	
			transaction.addAnimation(shiftAnimation, otherItems);
			
			LinkedList noItems = new LinkedList();
			FadeAnimation animUnused = new FadeAnimation(speed);
			animUnused.opacityTrack.setKeyframe(1f, 1f);
			transaction.addAnimation(animUnused, noItems);
			// Begin second phase of animation, fading in item on other side
			
			LinkedList wrappingItems = new LinkedList();
			wrappingItems.add(fromItem);
			
			FadeAnimation wrapAnimation = new FadeAnimation(speed);
			// Two keyframes at 0.5 make fromItem follow the shift for the first half, jump to the
			// right edge of drawRect, then slide to dest.
			wrapAnimation.positionTrack.xTrack.setKeyframe(0.5f, deltaX);	
			wrapAnimation.positionTrack.xTrack.addKeyframe(0.5f, drawRect.width);
			wrapAnimation.positionTrack.xTrack.addKeyframe(1f, dest);
			
			if (fadeItems){
				wrapAnimation.opacityTrack.setKeyframe(0.5f, 0f);
				wrapAnimation.opacityTrack.setKeyframe(0.5f, 1f);
			}
			
			transaction.addAnimation(wrapAnimation, wrappingItems);
			
						
		} else if (direction == LEFT){
		
			// Moving left, every other item shifts right by one slot, toItem's width plus spacing,
			// so width 200 and spacing 20 give 220.
			int deltaX = toItem.getWidth() + spacing;
			int dest = startX;
				
			int drawXDest = drawRect.x;
			
			LinkedList otherItems = new LinkedList(items);
			otherItems.remove(toItem);
				
			FadeAnimation shiftAnimation = new FadeAnimation(speed);
			shiftAnimation.positionTrack.xTrack.setKeyframe(1, deltaX);	
			transaction.addAnimation(shiftAnimation, otherItems);
			
			LinkedList noItems = new LinkedList();
			FadeAnimation animUnused = new FadeAnimation(speed);
			animUnused.positionTrack.xTrack.setKeyframe(1, deltaX);
					
			animUnused.opacityTrack.setKeyframe(1f, 0f);
			transaction.addAnimation(animUnused, noItems);
			
			// Begin second phase of animation, fading in item on other side
			
			LinkedList wrappingItems = new LinkedList();
			wrappingItems.add(toItem);
			
			FadeAnimation wrapAnimation = new FadeAnimation(speed);
			// toItem follows the same shift for half the run, jumps to the left edge of drawRect,
			// then slides in to startX.
			wrapAnimation.positionTrack.xTrack.setKeyframe(0.5f, deltaX);	
			wrapAnimation.positionTrack.xTrack.addKeyframe(0.5f, drawXDest);
			wrapAnimation.positionTrack.xTrack.addKeyframe(1f, dest);
			
			if (fadeItems){
				wrapAnimation.opacityTrack.setKeyframe(0f, 0.5f);
				wrapAnimation.opacityTrack.setKeyframe(0.5f, 1f);
			}
			
			transaction.addAnimation(wrapAnimation, wrappingItems);
			
			
		}
		
		
	}
	
	private void prepareTransition(Rectangle r, MenuButton fromItem,
			MenuButton toItem, Layout layout) {
		if(items==null)
			items = layout.getItems();
		
		if(spacing == Integer.MIN_VALUE)		
			this.captureSpacing(layout);
		
		if(startX == Integer.MIN_VALUE)
			this.captureStartX(fromItem);
		
		this.captureIndices(fromItem,toItem);
		
	}

	private void captureIndices(MenuButton fromItem, MenuButton toItem) {
		this.fromIndex = items.indexOf(fromItem);
		this.toIndex =items.indexOf(toItem);
		this.lastIndex = items.size()-1;
	}

	private void captureStartX(MenuButton fromItem) {
			startX = fromItem.getLeft();
	}

	private void captureSpacing(Layout layout) {
		// Layouts other than HorizontalItemLayout fall back to a spacing of 100.
		if(layout instanceof HorizontalItemLayout)
		this.spacing = ((HorizontalItemLayout) layout).getSpacing();
		else
		this.spacing = 100;
	}

	/**
	 * A move to 0 from the last index counts as a forward wrap (RIGHT), and a move to the last
	 * index from 0 gives LEFT. Otherwise a lower target index means LEFT. With five items, 4 to 0
	 * is RIGHT, 1 to 0 LEFT, 0 to 4 LEFT and 2 to 3 RIGHT.
	 */
	private void computeDirection(int fromIndex, int toIndex, int lastIndex) {
		if(toIndex==0)
		{
			if(fromIndex==lastIndex)
				direction = RIGHT;
			else
				direction = LEFT;
			
		}
		else if(toIndex==lastIndex && fromIndex == 0)
		{
			if(fromIndex==0)
				direction = LEFT;
			else
				direction = RIGHT;
		}
		else
			if(fromIndex>toIndex)
				direction = LEFT;
			else
				direction = RIGHT;
		
	}
	
	public void endTransition() {
		if (transaction != null) transaction.stop();
	}
	
	public void setTransitionSpeed(float speed) {
		this.speed = speed;
	}
	
	public float getTransitionSpeed() {
		return this.speed;
	}
}
