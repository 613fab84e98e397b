/*
 * Stacks menu buttons in one column with a fixed gap, the focused item centered vertically in r
 * and, by default, each item centered horizontally. Items wholly outside r are made transparent.
 * firstHidden and lastHidden record whether the end items are out of view, and subclasses can
 * change the opacity rule by overriding updateItemOpacity.
 */
package unnamed;

import java.awt.Rectangle;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class VerticalItemLayout implements Layout {
	protected int spacing;
	protected LinkedList items;
	/**
	 * firstHidden and lastHidden are true when the first or last item lies
	 * outside r.
	 */
	protected boolean firstHidden;
	protected boolean lastHidden;
	protected boolean centerHorizontally;
	
	public VerticalItemLayout(int spacing, boolean centerHorizontally){
		this.spacing = spacing;
		items = new LinkedList();
		this.centerHorizontally = centerHorizontally;
	}
	
	public VerticalItemLayout(int spacing){
		this(spacing, true);
	}
	
	/**
	 * Only the first and last items touch the flags, so they reflect the most recent layout pass.
	 */
	protected void updateItemOpacity(Rectangle r, MenuButton item, int focusIndex){
		if (r.contains(item.getBounds()) == false) {
			if (items.indexOf(item) == 0) firstHidden = true;				
			if (items.indexOf(item) == items.size()-1) lastHidden = true;
			item.setOpacity(0f);
		} else {
			if (items.indexOf(item) == 0) firstHidden = false;				
			if (items.indexOf(item) == items.size()-1) lastHidden = false;
			item.setOpacity(1f);
		}
	}
	
	public void layoutItems(Rectangle r, MenuButton focusItem) {
		int focusIndex = 0;
		int focusY = 0;

		// Layout focused item in place
		if (focusItem != null){
			// The focus item is centered on r's height, so r.height 720 and height 100 give y 310,
			// and the rows around it are built from its resulting top.
			focusItem.setY((r.height/2) - (focusItem.getHeight()/2));
			focusIndex = items.indexOf(focusItem);
			focusY = focusItem.getTop();
		}
				
		// Set up iterators
		ListIterator iterator = items.listIterator(focusIndex);
		ListIterator reverseIterator = items.listIterator(focusIndex);
		
		int y = focusY;
		
		// Layout forward, including focused title
		while(iterator.hasNext()){
			MenuButton item = (MenuButton) iterator.next();
			
			if (centerHorizontally) item.setX((r.width - item.getWidth()) / 2); 
			
			if (item != focusItem) item.setY(y);
			y += item.getHeight() + spacing;
			
			updateItemOpacity(r, item, focusIndex);
		}
		
		y = focusY;
		
		// Layout in reverse, not including focused title
		while(reverseIterator.hasPrevious()){
			MenuButton item = (MenuButton) reverseIterator.previous();
			// With focusY 310, heights 100 and spacing 20, the row above sits at 190 and the one
			// below at 430.
			y -= (item.getHeight() + spacing);
			item.setY(y);
			if (centerHorizontally) item.setX((r.width - item.getWidth()) / 2);

			updateItemOpacity(r, item, focusIndex);
		}		
	}

	public void removeItem(MenuButton item) {
		items.remove(item);
	}
	
	public void insertItemAfter(MenuButton previous, MenuButton newItem) {
		int insertIndex = items.indexOf(previous);
		items.add(insertIndex + 1, newItem);
	}
	
	public void addItem(MenuButton item){
		items.add(item);
	}
	
	public List getItems() {
		return items;
	}

	public void layoutAroundItem(Rectangle r, MenuButton item) {
		if (items.size() <= 0) return;
 		
		this.layoutItems(r, item);
	}

	public boolean isFirstHidden() {
		return firstHidden;
	}

	public boolean isLastHidden() {
		return lastHidden;
	}
}
