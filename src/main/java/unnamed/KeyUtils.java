package unnamed;

import java.util.Arrays;

/**
 * Disc keys: the volume id that marks a resume file as this disc's (the disc id, 32 hex digits =
 * 16 bytes) and the hash that tells a new disc from the last one.
 */
public class KeyUtils {

	private static String volumeId;

	/** Takes the inserted disc's id as its volume id. */
	public static void setup() {
		volumeId = Region.DISC_ID;
	}

	/** Reads the volume id again, with the rest of a restart. */
	public static void resetKeys() {
		setup();
	}

	public static String getVolumeId() {
		if (volumeId == null) {
			setup();
		}
		return volumeId;
	}

	/** The id's bytes, two hex digits each, at most 16; an id that is not hex gives none. */
	public static byte[] volumeIdToBytes(String id) {
		if (id == null) {
			return new byte[0];
		}
		byte[] bytes = new byte[Math.min(16, id.length() / 2)];
		try {
			for (int i = 0; i < bytes.length; i++) {
				bytes[i] = (byte) Integer.parseInt(id.substring(2 * i, 2 * i + 2), 16);
			}
		} catch (NumberFormatException e) {
			return new byte[0];
		}
		return bytes;
	}

	public static String bytesToVolumeId(byte[] bytes) {
		StringBuffer id = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			id.append(Integer.toHexString((bytes[i] & 0xFF) | 0x100).substring(1));
		}
		return id.toString();
	}

	/** True when the id is this disc's, compared as 16 bytes (shorter ids zero-padded). */
	public static boolean matchesVolumeId(String id) {
		return Arrays.equals(padded(volumeIdToBytes(id)), padded(volumeIdToBytes(getVolumeId())));
	}

	private static byte[] padded(byte[] bytes) {
		byte[] sixteen = new byte[16];
		System.arraycopy(bytes, 0, sixteen, 0, bytes.length);
		return sixteen;
	}

	public static String hashDiscId(String discId) {
		return PresentationNavigator.crc32Hex(String.valueOf(discId));
	}
}
