package unnamed;

/**
 * The language the menus are shown in, by ISO 639-2 code. DEFAULT stands for the disc's
 * Config.DEFAULT_MENU_LANG.
 */
public class MenuLanguage {

	public static final MenuLanguage DEFAULT = new MenuLanguage(null);

	private final String code;

	private MenuLanguage(String code) {
		this.code = code;
	}

	public static MenuLanguage fromCode(String code) {
		return new MenuLanguage(code);
	}

	/** True when Catalan viewers get the Spanish menus: the disc has Spanish but no Catalan ones. */
	public static boolean useCatalanFallback() {
		return Config.projectsLanguages != null && Config.projectsLanguages.contains("spa")
				&& !Config.projectsLanguages.contains("cat");
	}
}
