package unnamed;

/** Broadcast when the title stops: every open page hides or closes its pop-ups. */
public class UserEvent
{
}
