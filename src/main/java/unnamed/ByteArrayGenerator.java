/*
 * Turns a string into a byte array, leaving the method of conversion to each implementation.
 */
package unnamed;

public interface ByteArrayGenerator {

    byte[] generate(String str);
}
