package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import host.Registers;

public class AppSettingsTest
{
	private final AppSettings settings = AppSettings.getInstance();

	@Before
	@After
	public void insertTheDiscAgain()
	{
		Registers.reset();
	}

	@Test
	public void titleRegionAndSubtitleFlagComeFromThePlayerRegisters()
	{
		assertEquals(0xFFFF, settings.getCurrentTitle()); // first play
		Registers.setPSR(4, 1);
		Registers.setPSR(20, Region.REGION_B);
		Registers.setPSR(2, 0x80000002);
		assertEquals(1, settings.getCurrentTitle());
		assertEquals(Region.REGION_B, settings.getRegion());
		assertTrue(settings.isSubtitleFlagEnabled());
		assertEquals(2, settings.getSubtitleStreamId());
		Registers.setPSR(2, 2);
		assertFalse(settings.isSubtitleFlagEnabled());
	}

	/** PresentationNavigator tells an unset player language by comparing with getDefaultLanguage(0xFFFFFF). */
	@Test
	public void anUnsetLanguageReadsAsTheUnsetCodeOrNull()
	{
		Registers.setPSR(16, 0xFFFFFF);
		assertNull(settings.getAudioLanguage(false));
		assertEquals(settings.getDefaultLanguage(0xFFFFFF), settings.getAudioLanguage(true));
		assertEquals("eng", settings.getSubtitleLanguage(true));
	}

	/** The scenes and resume menus use the chapter as an index from 0 (entry mark = index x 2). */
	@Test
	public void chaptersCountFromZeroForTheMenus()
	{
		Registers.setPSR(5, 3);
		assertEquals(2, settings.getCurrentChapter(true));
		Registers.setPSR(5, 0xFFFF);
		assertEquals(0xFFFF, settings.getCurrentChapter(true));
	}
}
