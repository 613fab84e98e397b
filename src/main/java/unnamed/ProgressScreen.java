/*
 * Drives a progress bar while resources load. onLoad finds the "progress" control and resets it to
 * 0, and must run before any update, since updates use that field. Each update sets the bar from
 * the event's value and asks the engine to redraw.
 */
package unnamed;

import java.util.Hashtable;

public class ProgressScreen extends ControllerBase {
    private GameEngine drawer;
    private ProgressBar progress;
	//Hashtable used to record input Info
	protected Hashtable mControlInfoMap;
	
	protected Hashtable mControlGroupsMap;

    public ProgressScreen()
    {
		super();
		
		//init Hashtable 
		mControlInfoMap = new Hashtable();
		mControlGroupsMap = new Hashtable();
    }
    
    protected MenuContainer  getMainContainer()
    {
        return (MenuContainer)(presentation.findControl("progress"));
    }   
    
    public void onLoad(Object source, Object event) {
        progress = (ProgressBar) presentation.findControl("progress");
        progress.setValue(0.0f);
    }

    public void onResourceProgressUpdated(Object source, Object event)
    {
        // The event has to be a Float, or the cast fails.
        progress.setValue((Float)event);
    
        if (drawer == null) 
        {
            // The engine instance is looked up on the first update and reused afterwards.
            drawer = GameEngine.getInstance();
        }
        drawer.refresh();

    }
    
    public void loader_onLoad(Object source, Object event)
    {
        onLoad(source,event);
    }

    public void loader_onResourceProgressUpdated(Object source, Object event)
    {
        onResourceProgressUpdated(source,event);
    }
    
    protected void generateControlsInfo()
    {
        
    }
}
