/*
 * Keeps an ordered list of menu buttons and places them in one horizontal row with a fixed gap,
 * vertically centered in r. Items wholly outside r are made transparent. layoutAroundItem puts a
 * chosen item at x 0, lays out the row, then shifts it so the visible items are centered in r.
 */
package unnamed;

import java.awt.Rectangle;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class HorizontalItemLayout implements Layout {
	private int spacing;
	private LinkedList items;

	public HorizontalItemLayout(int spacing){
		this.spacing = spacing;
		items = new LinkedList();
	}

	private void updateOpacity(Rectangle r, MenuButton item){
		if (r.contains(item.getBounds()) == false){
			item.setOpacity(0f);
		} else {
			item.setOpacity(1f);
		}
	}
	
	/**
	 * focusItem keeps its own x and the row is built outward from it. With null, the row starts at
	 * item 0 and x 0. An item not in the list gives index -1, which listIterator rejects with
	 * IndexOutOfBoundsException.
	 */
	public void layoutItems(Rectangle r, MenuButton focusItem){
		int focusIndex = 0;
		int focusX = 0;

		if (focusItem != null){
			focusIndex = items.indexOf(focusItem);
			focusX = focusItem.getLeft();
		}
				
		ListIterator iterator = items.listIterator(focusIndex);
		ListIterator reverseIterator = items.listIterator(focusIndex);

		int x = focusX;

		// Layout forward, including focused title
		while(iterator.hasNext()){
			MenuButton item = (MenuButton) iterator.next();
			item.setY((r.height - item.getHeight()) / 2);
			if (item != focusItem) item.setX(x);
			x += item.getWidth() + spacing;
			
			updateOpacity(r, item);
			
		}
		
		x = focusX;

		// Layout in reverse, not including focused title
		while(reverseIterator.hasPrevious()){
			MenuButton item = (MenuButton) reverseIterator.previous();
			// Going left, each item sits one width plus spacing before the next: with focusX 300,
			// width 200 and spacing 20, the neighbour lands at 80.
			x -= (item.getWidth() + spacing);
			item.setX(x);
			item.setY((r.height - item.getHeight()) / 2);

			updateOpacity(r, item);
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
		// Items whose id starts with this prefix are hidden and never join the row.
		if (item.getId().startsWith("nglogo")){
			item.setShown(false);
		} else {
			items.add(item);
		}
	}
	
	public List getItems() {
		return items;
	}

	public void layoutAroundItem(Rectangle r, MenuButton item) {
		if (items.size() <= 0) return;
		
		item.setX(0);
		this.layoutItems(r, item);
		
		// Find the horizontal extent of the visible items
		boolean first = true;
		int firstEdge = 0;;
		int lastEdge = 0;;
		Iterator iter = items.iterator();
		while(iter.hasNext()){
			
			MenuButton node = (MenuButton) iter.next();
			if (node.getOpacity() <= 0f) continue;
			
			if (first){
				first = false;
				firstEdge = node.getX();
				lastEdge = node.getX() + node.getWidth();
			} else {
				if (node.getX() < firstEdge) firstEdge = node.getX();
				int rightEdge = node.getX() + node.getWidth();
				if (rightEdge > lastEdge) lastEdge = rightEdge;
			}
		}
		
		// With r.x 0, r.width 1280 and a visible span from 0 to 860, start is 210 and every item
		// moves right by 210. With no visible item the span is empty, so the row shifts to r's
		// horizontal middle.
		int width = lastEdge - firstEdge;
		int start = r.x + (r.width - width) / 2;
		
		int shift = start - firstEdge;
		
		// Shift all items so the visible ones are centered
		iter = items.iterator();
		while(iter.hasNext()){
			
			MenuButton node = (MenuButton) iter.next();
			node.translate(shift, 0);
			updateOpacity(r, node);
		}
		
		
		
	}

	public int getSpacing() {
		return spacing;
	}

	
}
