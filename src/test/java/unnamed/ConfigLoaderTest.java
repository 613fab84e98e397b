package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;

import org.junit.Test;

public class ConfigLoaderTest
{
	@Test
	public void theShippedDefaultConfigurationFillsConfig() throws Exception
	{
		Config.BOOKMARKS_ENABLED = false;
		Config.SPLASH_DURATION = 0;
		Config.TOPMENU_NAME_DEFAULT = null;
		ConfigLoader.load(new ConfigStream(new FileInputStream(Region.RESOURCES_PATH
				+ Region.DEFAULT_CONFIGURATION_FILENAME)), new Config(), "_attr_");
		assertTrue(Config.BOOKMARKS_ENABLED);
		assertEquals(8000, Config.SPLASH_DURATION);
		assertEquals("TMPL Main Menu", Config.TOPMENU_NAME_DEFAULT);
	}

	/** RentalInfo holds its values in the object of its field Type. */
	@Test
	public void theTitleConfigurationFillsTheRentalCodesOfRentalInfo() throws Exception
	{
		try
		{
			ConfigLoader.load(new ConfigStream(new FileInputStream(Region.RESOURCES_PATH
					+ FileNames.TITLE_CONFIGURATION_FILENAME)), new RentalInfo(), "_attr_");
			assertTrue(RentalInfo.Type instanceof RentalCodes);
			assertEquals(1, RentalInfo.getRental()); // "N"
			assertEquals(1, RentalInfo.getSingle());
		}
		finally
		{
			RentalInfo.Type = null;
			RentalCodes.Rental = "-";
			RentalCodes.Single = "-";
		}
	}

	@Test
	public void aValueOfTheWrongTypeIsAConfigExceptionAndSetsNothing() throws Exception
	{
		int before = Config.SPLASH_DURATION;
		try
		{
			ConfigLoader.load(new ConfigStream(new ByteArrayInputStream(
					"<Config><SPLASH_DURATION>soon</SPLASH_DURATION></Config>".getBytes("UTF-8"))),
					new Config(), "_attr_");
			fail();
		}
		catch (ConfigException e)
		{
		}
		assertEquals(before, Config.SPLASH_DURATION);
	}
}
