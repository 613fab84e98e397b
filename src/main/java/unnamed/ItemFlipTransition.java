/*
 * Scrolls a column of items vertically so toItem ends centered in r, moving every item by the same
 * offset on one Timeline. Before the run it predicts where each item will land. Items that stay in
 * r become opaque, while items leaving r either fade out or are hidden at once. The prev and next
 * arrows show only while the first or last item would be out of view. toItem is disabled during
 * setup, and transaction_onTransactionEnd re-enables targetItem under the same lock.
 */
package unnamed;

import java.awt.Rectangle;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ItemFlipTransition extends EventSender implements Binarizable, TimedTransition {
	float flipSpeed;
	private Timeline transaction;
	private Rectangle targetRect = new Rectangle();
	private LinkedList hideItems = new LinkedList();
	private boolean fadeoutItems;
	private MenuButton targetItem;
	private MenuButton prevArrow;
	private MenuButton nextArrow;
	private boolean outItemsOpacityUpdate = true;
		
	public ItemFlipTransition(float flipSpeed, boolean fadeoutItems){
		this.flipSpeed = flipSpeed;
		this.fadeoutItems = fadeoutItems;
		this.controller = this;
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
		
		// targetY is the vertical move that centers toItem: with r.height 720, height 100 and top
		// 500 it is 360 - 50 - 500 = -190.
		int targetY = (r.height/2) - (toItem.getHeight()/2) - toItem.getTop();		
		
		for (Iterator iter = items.iterator(); iter.hasNext();){
			MenuButton item = (MenuButton) iter.next();
			// targetRect is the item's predicted rectangle after the move, which is what gets
			// tested against r.
			targetRect.setBounds(r.x + item.getLeft(), r.y + item.getTop() + targetY, item.getWidth(), item.getHeight());
		
			if (r.contains(targetRect)){
				item.setOpacity(1f);
				if(prevArrow!=null&&items.indexOf(item)==0)
					prevArrow.setVisible(false);
				if(nextArrow!=null&&items.indexOf(item)==items.size()-1)
					nextArrow.setVisible(false);
			} else {
				// Items whose id contains "scene" are made transparent at once when their
				// predicted rectangle crosses the top or bottom of r.
				if(item.getId().indexOf("scene")>=0){
					if(targetRect.y<r.y||(targetRect.y+targetRect.height)>(r.y+r.height))
						item.setOpacity(0f);
				}
				// An item already outside r joins hideItems here, so the previous neighbour below is
				// not forced opaque; an item still inside r joins below and fades out with hideAnim.
				if(!r.contains(item.getBounds()))
					hideItems.add(item);
				if(prevArrow!=null&&items.indexOf(item)==0)
					prevArrow.setVisible(true);
				if(nextArrow!=null&&items.indexOf(item)==items.size()-1)
					nextArrow.setVisible(true);
				// The else binds to this if, so any item not added here is made transparent at
				// once when outItemsOpacityUpdate is on.
				if(r.contains(item.getBounds())&&hideItems.indexOf(item)==-1)
					hideItems.add(item);
				else
				
				if (this.outItemsOpacityUpdate==true){
					item.setOpacity(0f);
				}
			}
		}
		
		FadeAnimation hideAnim = new FadeAnimation(flipSpeed);
		// With outItemsOpacityUpdate off, hideAnim changes no opacity, and the arrows are instead
		// hidden when toItem is second or second to last.
		if (this.outItemsOpacityUpdate==true){
			hideAnim.opacityTrack.setKeyframe(1.0f,0f);
		}
		else{
	         if(items.indexOf(toItem)==1)
	        	prevArrow.setVisible(false);
	         if(items.indexOf(toItem)==items.size()-2)
	        	nextArrow.setVisible(false);
		}
		
		int itemIndex = items.indexOf(toItem);
		// The item just above toItem is forced opaque unless it is fading out.
		if (itemIndex != 0){
			MenuButton prevItem = (MenuButton) items.get(itemIndex - 1);
			if (hideItems.indexOf(prevItem) == -1) prevItem.setOpacity(1f);
		}
		
		GameEngine.getInstance().flushBatch();
		
		FadeAnimation showAnim = new FadeAnimation(flipSpeed);
		showAnim.positionTrack.setKeyframe(1, 0, targetY);		
		
		
		
		transaction = new Timeline();
		transaction.addAnimation(showAnim, items);
		transaction.addAnimation(hideAnim, hideItems);
		transaction.addListener(this);
		transaction.start(true);
		toItem.setEnabled(true);
		GameEngine.getInstance().endBatch();
		
		try {
			// Each call blocks the calling thread for 20 ms after starting the timeline.
			Thread.sleep(20);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		
	}
	
	
	public void endTransition() {
		if (transaction != null) transaction.stop();
		
	}
	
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
