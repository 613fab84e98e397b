package unnamed;

/**
 * Marks the objects read from the project file (each has its own unBinarizeThis) and the
 * controllers that events are sent to.
 */
public interface Binarizable {
}
