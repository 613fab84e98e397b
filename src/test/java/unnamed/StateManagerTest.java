package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayOutputStream;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The graph rules and the value store, on a small graph of states without media. */
public class StateManagerTest {

	static class Step extends BaseState {
		boolean valid = true;
		String preferred;

		Step(String name) {
			super(name);
		}

		protected Playlist getPlaylist() {
			return null;
		}

		public boolean isValid() {
			return valid;
		}

		public String getPreferredNextState() {
			return preferred;
		}
	}

	private StateManager sm;
	private Step first, skipped, stop, later;

	@Before
	public void setUp() {
		StateManager.instance = null;
		sm = StateManager.getInstance();
		first = new Step("FIRST");
		skipped = new Step("SKIPPED");
		skipped.valid = false;
		stop = new Step("STOP");
		stop.setAutoMoveToNextState(false);
		later = new Step("LATER");
		later.setAutoMoveToNextState(false);
		sm.addState(first, skipped);
		sm.addState(first, stop);
		sm.addState(first, later);
		sm.setInitialState(first);
	}

	@After
	public void tearDown() {
		StateManager.instance = null;
	}

	@Test
	public void preferredSuccessorWinsOverOrder() {
		first.preferred = "LATER";
		sm.start();
		assertSame(later, sm.getCurrentState());
	}

	@Test
	public void overridesWinOnlyWhileTheCurrentStateAllowsThem() {
		sm.start();
		sm.putValue("audioSetting", "ADLG");
		stop.addStateSpecificStreamOverride("audioSetting", "ACOM");
		assertEquals("ADLG", sm.getValue("audioSetting"));
		stop.isAllowingStateOverride = true;
		assertEquals("ACOM", sm.getStateValue("audioSetting"));
		assertEquals("ADLG", sm.getRawValue("audioSetting"));
		assertEquals("ADLG", stop.getOriginalStateValue("audioSetting"));
		sm.clearOverrides();
		assertEquals("ADLG", sm.getValue("audioSetting"));
	}

	@Test
	public void storedPropertiesAreStringsThatPropertiesCanSave() throws Exception {
		sm.setValue("mediaTime", new Long(90000000000L));
		sm.setVariable("startMark", new Integer(6));
		sm.setProperty("vamPieceName", null);
		Properties p = new Properties();
		sm.storeProperties(p);
		p.store(new ByteArrayOutputStream(), "streams");
		assertEquals("90000000000", p.get("mediaTime"));
		assertEquals("6", p.get("startMark"));
		assertNull(p.get("vamPieceName"));
	}
}
