package unnamed;

/**
 * Marks a value object handed to a page as its parameters.
 */
public interface ParameterHolder
{
}
