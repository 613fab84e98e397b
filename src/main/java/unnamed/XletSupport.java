package unnamed;

import javax.tv.xlet.XletContext;

/** Keeps the menu xlet's context for the parts set up with the screen. */
class XletSupport
{
	static XletContext context;

	static void setupContext(XletContext xletContext)
	{
		context = xletContext;
	}
}
