package unnamed;

/** Posted before a jump in the feature (close button, scene or bookmark): the pop-up closes. */
public class SkipEvent
{
}
