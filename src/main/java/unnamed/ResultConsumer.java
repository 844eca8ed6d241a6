/*
 * Takes the final OCR text; ResultForwarder calls it once per second pass with the chosen text and
 * failed false.
 */
package unnamed;

public interface ResultConsumer {
    void accept(String text, boolean failed);
}
