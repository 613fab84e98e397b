package unnamed;

/**
 * The first tier's name for a TimedTransition.
 */
public interface Transition extends TimedTransition
{
}
