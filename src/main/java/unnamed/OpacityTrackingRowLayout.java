package unnamed;

import java.awt.Rectangle;

public class OpacityTrackingRowLayout extends VerticalItemLayout {

	public OpacityTrackingRowLayout(int spacing) {
		super(spacing);
	
	}
	
	/**
	 * Unlike the base class, offscreen neighbours of the current item stay opaque. firstHidden
	 * and lastHidden still become true when the first or last item is outside r.
	 */
	protected void updateItemOpacity(Rectangle r, MenuButton item, int focusIndex){
		if (r.contains(item.getBounds()) == false ) {
			
			if (items.indexOf(item) == 0) firstHidden = true;				
			if (items.indexOf(item) == items.size()-1) lastHidden = true;
			
			// Offscreen items stay visible only when adjacent to the current item
			if(Math.abs(items.indexOf(item)-focusIndex)!=1)
			item.setOpacity(0f);
			else
			item.setOpacity(1f);
		} else {
			if (items.indexOf(item) == 0) firstHidden = false;				
			if (items.indexOf(item) == items.size()-1) lastHidden = false;
			item.setOpacity(1f);
		}
	}
}
