package unnamed;

/** The player's event listener is the NotificationListener under its other name. */
public interface PlayerEventListener extends NotificationListener
{
}
