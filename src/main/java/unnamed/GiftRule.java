/*
 * The fields are boxed, so any of them may be null when unset.
 */
package unnamed;

/** One gift rule of the server's list: for users whose id ends in c, the coin type a and the free count b. */
public class GiftRule {
    public Integer a;
    public Integer b;
    public String c;
}
