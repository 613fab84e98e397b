/* Stands in for the Blu-ray player: the player's own part, behind the BD-J API stand-ins. */
package host;

import javax.tv.xlet.XletContext;

/** An xlet's context: its organisation and application ids, as hex strings like a player gives them. */
public class XletContextImpl implements XletContext {
	final int orgId;
	final int appId;

	public XletContextImpl(int orgId, int appId) {
		this.orgId = orgId;
		this.appId = appId;
	}

	public Object getXletProperty(String key) {
		if ("dvb.org.id".equals(key))
			return Integer.toHexString(orgId);
		if ("dvb.app.id".equals(key))
			return Integer.toHexString(appId);
		return null;
	}
}
