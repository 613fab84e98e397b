/* Stands in for the Blu-ray player: the player's own part, behind the BD-J API stand-ins. */
package host;

import java.util.HashMap;
import java.util.Map;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletStateChangeException;

import org.dvb.application.AppID;
import org.dvb.application.AppProxy;

/**
 * An application of the apps database: an xlet class with its context and its real state. start()
 * loads a new instance when the app is not loaded or destroyed, then runs initXlet and startXlet on
 * the caller's thread.
 */
public class XletApp implements AppProxy {
	private static final Map<AppID, XletApp> apps = new HashMap<AppID, XletApp>();

	private final Class<?> xletClass;
	private final XletContextImpl context;
	private Xlet xlet;
	private volatile int state = NOT_LOADED;

	private XletApp(Class<?> xletClass, XletContextImpl context) {
		this.xletClass = xletClass;
		this.context = context;
	}

	/** Registers (or replaces) the app with the ids of its context. */
	public static synchronized XletApp register(Class<?> xletClass, XletContextImpl context) {
		XletApp app = new XletApp(xletClass, context);
		apps.put(new AppID(context.orgId, context.appId), app);
		return app;
	}

	public static synchronized XletApp find(AppID id) {
		return apps.get(id);
	}

	/** Not synchronized: another xlet may ask while this one is starting. */
	public int getState() {
		return state;
	}

	public synchronized void start() {
		try {
			if (state == NOT_LOADED || state == DESTROYED) {
				xlet = (Xlet) xletClass.newInstance();
				xlet.initXlet(context);
				state = PAUSED;
			}
			if (state == PAUSED) {
				xlet.startXlet();
				state = STARTED;
			}
		} catch (Exception e) {
			e.printStackTrace();
			state = DESTROYED;
		}
	}

	/** Runs destroyXlet on a loaded xlet; a refusal is kept unless unconditional. */
	public synchronized void destroy(boolean unconditional) {
		if (state != STARTED && state != PAUSED)
			return;
		try {
			xlet.destroyXlet(unconditional);
		} catch (XletStateChangeException e) {
			if (!unconditional)
				return;
		}
		xlet = null;
		state = DESTROYED;
	}
}
