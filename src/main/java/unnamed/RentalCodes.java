/*
 * Maps the shared static Rental and Single strings to two-bit codes: "-" gives 0, "N" gives 1 and
 * "Y" gives 2. Both getters use the same table.
 */
package unnamed;

public class RentalCodes implements Binarizable {

    public static String Rental = "-";
    public static String Single = "-";

    /**
     * Rental
     *
     * @return Rental
     */
    protected static byte getRental() {
        if ("-".equals(Rental)) {
            return 0x00;
        }
        if ("N".equals(Rental)) {
            return 0x01;
        }
        if ("Y".equals(Rental)) {
            return 0x02;
        }
        // Any other value, null included, gives 3, so each code fits the two bits that ResumeStore
        // packs per flag.
        return 0x03;
    }

    /**
     * Single
     *
     * @return Single
     */
    protected static byte getSingle() {
        if ("-".equals(Single)) {
            return 0x00;
        }
        if ("N".equals(Single)) {
            return 0x01;
        }
        if ("Y".equals(Single)) {
            return 0x02;
        }
        return 0x03;
    }
}
