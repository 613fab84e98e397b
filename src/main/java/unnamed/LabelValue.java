package unnamed;

/**
 * Label and value pair; both fields are public and mutable and are stored exactly as passed.
 */
public class LabelValue {

    /**
     * The label
     */
    public String label;
    /**
     * The value
     */
    public String value;

    /**
     * Creates a new LabelValue object.
     */
    public LabelValue(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
