package unnamed;

public class RentalInfo implements Binarizable {

    public static RentalCodes Type;

    /**
     * Rental information
     *
     * @return (byte)
     */
    public static byte getRental() {
        // Two-bit code from RentalCodes, always in the range 0..3.
        return RentalCodes.getRental();
    }

    /**
     * Single information
     *
     * @return (byte)
     */
    public static byte getSingle() {
        return RentalCodes.getSingle();
    }
}
