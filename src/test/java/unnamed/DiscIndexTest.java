package unnamed;

import static org.junit.Assert.*;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;

public class DiscIndexTest {

	private static final String[] AUDIO = { "eng_AC3_" };
	private static final String[] NONE = {};

	@Test
	public void shippedProjectGivesFeatureChaptersAndClassifiedStreams() {
		DiscIndex.loadProject("disc/BDMV/JAR/00000/bluray_project.bin");
		assertNotNull(PlaylistManager.getInstance().findTemplate("TMPL Main Menu"));
		assertNull(PlaylistManager.getInstance().findPlaylist("No Such Playlist"));
		assertEquals(1, DiscIndex.objFromBin.bluprintVersionMajor);

		Playlist feature = PlaylistManager.getInstance().getPlaylist("FPL_MainFeature");
		assertEquals(600f, feature.getDuration(), 0.001f);
		PlayMark[] marks = feature.getMarkInfo();
		assertEquals(16, marks.length);
		assertEquals(9, feature.getEntryCount());
		for (int i = 0; i < marks.length; i++) {
			assertEquals(i, marks[i].number);
			// the last is the chapter out
			assertEquals(i % 2 == 0 || i == 15 ? "entry-mark" : "link-mark", marks[i].type);
		}
		assertEquals(75f, marks[2].time_seconds - feature.getStartTime(), 0.001f);
		assertEquals(599f, marks[15].time_seconds, 0.001f);

		AudioStream[] audio = feature.getPlayList().PlayItem[0].Angle[0].PrimaryAudioStream;
		assertEquals("eng", audio[0].language);
		assertEquals("ADLG", audio[0].streamType);
		assertEquals("MLP", audio[0].audioCodecType);
		assertEquals("AC3", audio[1].audioCodecType);
		assertEquals(2, audio[1].number);
		assertEquals("ACOM", audio[2].streamType);
		assertEquals("DIR", audio[2].commentaryType);

		SubtitleStream[] subs = feature.getSubtitleStreams();
		assertEquals("eng", subs[0].language);
		assertEquals("SDLG", subs[0].streamType);
		assertEquals("SDH", subs[0].subtitleStreamSetting);
		assertEquals("spa", subs[1].language);
		assertEquals("TXT", subs[1].subtitleStreamSetting);
		assertEquals("DM", subs[1].streamLanguageRegion);

		Playlist slideshow = PlaylistManager.getInstance().getPlaylistByName("SF_02_Clara");
		assertEquals(2, slideshow.PlayItem[0].Angle[0].PrimaryVideoStream[0].application_type);
	}

	@Test
	public void episodeDiscsShareTheTrailingCommonDisc() throws IOException {
		File file = writeEpisodes("DISC Common");
		DiscIndex.loadProject(file.getPath());
		DiscIndex index = DiscIndex.objFromBin;
		assertEquals(2, index.Disc.length);
		assertTrue(index.DiscPls[0].containsKey("Episode 1") && index.DiscPls[0].containsKey("Common Menu"));
		assertTrue(index.DiscPls[1].containsKey("Episode 2") && index.DiscPls[1].containsKey("Common Menu"));
		assertFalse(index.DiscPls[1].containsKey("Episode 1"));
		assertEquals(0, index.getEpisodeDiscIndex("Episode 1"));
		assertEquals(1, index.getDiscIndex("2"));
		assertNotNull(PlaylistManager.getInstance().findPlaylist("Common Menu"));

		// a last disc with another name is an ordinary disc
		DiscIndex.loadProject(writeEpisodes("Bonus Disc").getPath());
		assertEquals(3, DiscIndex.objFromBin.Disc.length);
		assertFalse(DiscIndex.objFromBin.DiscPls[0].containsKey("Common Menu"));
	}

	private static File writeEpisodes(String lastName) throws IOException {
		File file = File.createTempFile("episodes", ".bin");
		file.deleteOnExit();
		DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
		out.writeUTF("Episodes");
		out.writeInt(3);
		SampleDiscWriter.writeDisc(out, "00000000000000000000000000000001", "Disc 1", new SampleDiscWriter.Row[] {
				new SampleDiscWriter.Row(1, "Episode 1", 60000, 1, "0:entry,59000:link", AUDIO, NONE) });
		SampleDiscWriter.writeDisc(out, "00000000000000000000000000000002", "Disc 2", new SampleDiscWriter.Row[] {
				new SampleDiscWriter.Row(1, "Episode 2", 60000, 1, "0:entry,59000:link", AUDIO, NONE) });
		SampleDiscWriter.writeDisc(out, "-1", lastName, new SampleDiscWriter.Row[] {
				new SampleDiscWriter.Row(2, "Common Menu", 30000, 1, "", AUDIO, NONE) });
		out.close();
		return file;
	}
}
