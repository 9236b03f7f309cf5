/*
 * A plain holder of two article strings, both null until set.
 */
package unnamed;

/** The articles the main screen opens on. */
public class VoucherJumpBean {
    public String primaryArticle;
    public String secondaryArticle;
}
