/*
 * Plain holder with only public fields and no logic: eleven profile strings and seven record
 * strings, all null until something sets them.
 */
package unnamed;

/** A login's result: the profile a platform gives (WeixinAuthHelper) and the record AccountApi reports. */
public class AdResult {
    /**
     * The profile fields carry only ordinal names, so the code that fills them fixes which value
     * goes in which field.
     */
    public String firstProfileValue;
    public String secondProfileValue;
    public String thirdProfileValue;
    public String fourthProfileValue;
    public String fifthProfileValue;
    public String sixthProfileValue;
    public String seventhProfileValue;
    public String eighthProfileValue;
    public String ninthProfileValue;
    public String tenthProfileValue;
    public String eleventhProfileValue;

    public String sourceId;
    public String sourceType;
    public String price;
    public String recordId;
    public String status;
    public String count;
    public String extra;
}
