package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The streams of one angle of a play item.
 */
public class AngleStreams implements Binarizable {

	public VideoStream[] PrimaryVideoStream;
	public VideoStream[] SecondaryVideoStream;
	public AudioStream[] PrimaryAudioStream;
	public AudioStream[] SecondaryAudioStream;
	public SubtitleStream[] PGtextSTStream;

	/**
	 * Reads five counted lists in the order of the fields.
	 */
	public void unBinarizeThis(DataInputStream input) throws IOException, ClassNotFoundException {
		PrimaryVideoStream = readVideo(input);
		SecondaryVideoStream = readVideo(input);
		PrimaryAudioStream = readAudio(input);
		SecondaryAudioStream = readAudio(input);
		PGtextSTStream = new SubtitleStream[input.readInt()];
		for (int i = 0; i < PGtextSTStream.length; i++) {
			PGtextSTStream[i] = new SubtitleStream();
			PGtextSTStream[i].unBinarizeThis(input);
		}
	}

	private static VideoStream[] readVideo(DataInputStream input) throws IOException, ClassNotFoundException {
		VideoStream[] streams = new VideoStream[input.readInt()];
		for (int i = 0; i < streams.length; i++) {
			streams[i] = new VideoStream();
			streams[i].unBinarizeThis(input);
		}
		return streams;
	}

	private static AudioStream[] readAudio(DataInputStream input) throws IOException, ClassNotFoundException {
		AudioStream[] streams = new AudioStream[input.readInt()];
		for (int i = 0; i < streams.length; i++) {
			streams[i] = new AudioStream();
			streams[i].unBinarizeThis(input);
		}
		return streams;
	}
}
