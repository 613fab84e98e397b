/*
 * Repeats the vertical centering of ItemFlipTransition with a horizontal offset, targetX, that is
 * always 0. It differs in three ways: there is no scene-id check, only items still inside r join
 * hideItems, and the items on both sides of toItem are forced opaque.
 */
package unnamed;

import java.awt.Rectangle;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ItemSlideTransition extends ItemFlipTransition {
	/**
	 * These fields redeclare the parent's private ones, so this class's setters, applyTransition
	 * and transaction_onTransactionEnd work on their own copies. flipSpeed is the only state
	 * shared with ItemFlipTransition.
	 */
	private Timeline transaction;
	private Rectangle targetRect = new Rectangle();
	private LinkedList hideItems = new LinkedList();
	private boolean fadeoutItems;
	private MenuButton targetItem;
	private MenuButton prevArrow;
	private MenuButton nextArrow;
	private boolean outItemsOpacityUpdate = true;
		
	public ItemSlideTransition(float flipSpeed, boolean fadeoutItems){
		// The parent constructor stores speed and fade flag in the parent's fields; this class's
		// own fadeoutItems stays false.
		super(flipSpeed, fadeoutItems);
	}
	
	public void applyTransition(Rectangle r, MenuButton fromItem, MenuButton toItem, Layout layout){
		synchronized(this){
			toItem.setEnabled(false);
			this.targetItem = toItem;
		}
		
		if (transaction !=null) transaction.stop();
		 
		
		List items = layout.getItems();
		hideItems.clear();
		
		GameEngine.getInstance().beginBatch();
		
		// With r.height 720, toItem height 100 and top 500, every item moves by -190 vertically
		// and by targetX, 0, horizontally.
		int targetY = (r.height/2) - (toItem.getHeight()/2) - toItem.getTop();		
		int targetX = 0;
		
		for (Iterator iter = items.iterator(); iter.hasNext();){
			MenuButton item = (MenuButton) iter.next();
			targetRect.setBounds(r.x + item.getLeft() + targetX, r.y + item.getTop() + targetY, item.getWidth(), item.getHeight());
		
			if (r.contains(targetRect)){
				item.setOpacity(1f);
				if(prevArrow!=null&&items.indexOf(item)==0)
					prevArrow.setVisible(false);
				if(nextArrow!=null&&items.indexOf(item)==items.size()-1)
					nextArrow.setVisible(false);
			} else {
				if(prevArrow!=null&&items.indexOf(item)==0)
					prevArrow.setVisible(true);
				if(nextArrow!=null&&items.indexOf(item)==items.size()-1)
					nextArrow.setVisible(true);
				// Items inside r now but predicted outside fade out with hideAnim. Any other item
				// whose predicted rectangle leaves r is made transparent at once when
				// outItemsOpacityUpdate is on.
				if(r.contains(item.getBounds())&&hideItems.indexOf(item)==-1)
					hideItems.add(item);
				else
				
				if (this.outItemsOpacityUpdate==true){
					item.setOpacity(0f);
				}
			}
		}
		
		FadeAnimation hideAnim = new FadeAnimation(flipSpeed);
		if (this.outItemsOpacityUpdate==true){
			hideAnim.opacityTrack.setKeyframe(1.0f,0f);
		}
		else{
	         // Both arrows must be set before outItemsOpacityUpdate is turned off, as this branch
	         // calls them directly.
	         if(items.indexOf(toItem)==1)
	        	prevArrow.setVisible(false);
	         if(items.indexOf(toItem)==items.size()-2)
	        	nextArrow.setVisible(false);
		}
		
		
		int itemIndex = items.indexOf(toItem);
		if (itemIndex != 0){
			MenuButton prevItem = (MenuButton) items.get(itemIndex - 1);
			if (hideItems.indexOf(prevItem) == -1) prevItem.setOpacity(1f);
		}
		// The item after toItem is also forced opaque, even when it is in hideItems.
		if (itemIndex != items.size() - 1){
			MenuButton postItem = (MenuButton) items.get(itemIndex + 1);
			postItem.setOpacity(1f);
		}
		
		GameEngine.getInstance().flushBatch();
		
		FadeAnimation showAnim = new FadeAnimation(flipSpeed);
		showAnim.positionTrack.setKeyframe(1, targetX, targetY);		
		
		
		
		transaction = new Timeline();
		transaction.addAnimation(showAnim, items);
		transaction.addAnimation(hideAnim, hideItems);
		transaction.addListener(this);
		transaction.start(true);
		toItem.setEnabled(true);
		GameEngine.getInstance().endBatch();
		
		try {
			Thread.sleep(20);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		
	}
	
	
	public void endTransition() {
		if (transaction != null) transaction.stop();
		
	}
	
	/**
	 * Re-enables the item stored by this class's applyTransition, under the same lock taken there.
	 */
	public void transaction_onTransactionEnd(Object sender, Object args){
		synchronized(this){
			targetItem.setEnabled(true);
			System.out.println(targetItem.getId());
		}
	}
	
	public void setTransitionSpeed(float speed) {
		this.flipSpeed = speed;
	}
	
	public float getTransitionSpeed() {
		return this.flipSpeed;
	}
	
	public void setPrevArrow(MenuButton prevArrow) {
		this.prevArrow = prevArrow;
	}
	public void setNextArrow(MenuButton nextArrow) {
		this.nextArrow = nextArrow;
	}

	public void setOutItemsOpacityUpdate(boolean outItemsOpacityUpdate) {
		this.outItemsOpacityUpdate = outItemsOpacityUpdate;
	}
}
