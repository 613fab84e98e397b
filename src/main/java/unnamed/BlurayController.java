package unnamed;

/** Player hook switches; VamSequence turns the control hook off. Nothing else reads it. */
public class BlurayController
{
	public static boolean hookControlOn = true;
}
