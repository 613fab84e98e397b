/* Stands in for the Blu-ray player: the player's own part, behind the BD-J API stand-ins. */
package host;

/**
 * The player's PSRs and GPRs with its defaults. The system property bluray.psr overrides PSRs,
 * e.g. "20=1,13=255,16=fra" (numbers in decimal or 0x hex, or a language/country code).
 */
public class Registers {
	private static final int[] psr = new int[128];
	private static final int[] gpr = new int[4096];

	static {
		reset();
	}

	/** Back to the state at insertion of the disc: first play, defaults and overrides. */
	public static synchronized void reset() {
		java.util.Arrays.fill(psr, 0);
		java.util.Arrays.fill(gpr, 0);
		psr[1] = 0xFF; // primary audio stream: none yet
		psr[2] = 0x0FFF; // subtitle stream: none, not displayed
		psr[3] = 1; // angle
		psr[4] = 0xFFFF; // title: first play
		psr[5] = 0xFFFF; // chapter
		psr[13] = 0xFF; // parental level: no restriction
		psr[16] = code("eng"); // audio language
		psr[17] = code("eng"); // subtitle language
		psr[18] = code("eng"); // menu language
		psr[19] = code("us"); // country
		psr[20] = 1; // region A
		psr[31] = 0x30200; // player profile 2 (bits 16-19: 3), version 2.0; plays secondary video
		String overrides = System.getProperty("bluray.psr");
		if (overrides != null && overrides.trim().length() > 0) {
			String[] pairs = overrides.split(",");
			for (int i = 0; i < pairs.length; i++) {
				String[] kv = pairs[i].split("=");
				String value = kv[1].trim();
				int v;
				try {
					v = Integer.decode(value).intValue();
				} catch (NumberFormatException e) {
					v = code(value);
				}
				psr[Integer.parseInt(kv[0].trim())] = v;
			}
		}
	}

	/** A language or country code packed one character a byte, as the PSRs hold it. */
	static int code(String letters) {
		int v = 0;
		for (int i = 0; i < letters.length(); i++)
			v = (v << 8) | (letters.charAt(i) & 0xFF);
		return v;
	}

	public static synchronized int getPSR(int num) {
		return psr[num];
	}

	public static synchronized void setPSR(int num, int value) {
		psr[num] = value;
	}

	public static synchronized int getGPR(int num) {
		return gpr[num];
	}

	public static synchronized void setGPR(int num, int value) {
		gpr[num] = value;
	}
}
