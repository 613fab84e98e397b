package unnamed;

/** Asks the open pages to clear the screen. */
public class EmptyScreenEvent
{
}
