/*
 * Builds and reads short codes that pair a check digit (a bucket from 1 to 8 taken from one
 * character) with a page number spread over blocks of 41 values. generateCode turns
 * "checkDigit<sep>page" into the current millis followed by the hex of a value in that page's
 * block. parsePage reads the page back from the last three hex characters, checkDigit reads the
 * bucket from the last character, and formatCode joins the two into the input shape generateCode
 * expects. matchesCurrent compares each separated part of a code with the bucket of the device
 * id's last character.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.net.NetHelper;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.vipgift.CipherUtil;

public class CodeUtils {

    public static final int INVALID_CODE = -1;

    /**
     * Builds a code from the current time and the first hex value in the
     * page's range of 41 values whose check digit matches.
     * Returns an empty string if none matches or the input can't be parsed.
     */
    public static String generateCode(String accoutIds) {
        String code = "";
        try {
            String accCheckDigit = accoutIds.split(CipherUtil.decode(new byte[]{}, new byte[]{}))[0];
            String accId = accoutIds.split(CipherUtil.decode(new byte[]{}, new byte[]{}))[1];

            // Page n covers values (n-1)*41 to n*41-1, so page 2 is 41..81; a non-numeric part
            // throws and leaves the result empty.
            int startPos = (Integer.parseInt(accId) - 1) * 41;
            int end = startPos + 41 - 1;
            for(int i=startPos;i<=end;i++){
                // For page 2, i=41 gives "029"; its last char '9' is char code 57, digitBucket
                // gives 1+57%8=2, so check digit 2 matches at once.
                String s = String.format("%03x", i);
                char lastChar = s.charAt(s.length()-1);
                // Any 41 consecutive values cover all 16 last hex digits, and those reach every
                // bucket 1..8, so only a check digit outside 1..8 or a bad parse leaves the code
                // empty.
                if(digitBucket(lastChar) == Integer.parseInt(accCheckDigit) ){
                    code = System.currentTimeMillis() +s;
                    break;
                }
            }
        } catch (Exception ignore) {

        }
        return code;
    }

    public static int parsePage(String str) {
        int pageIdx = 1;
        try {
            // Null, empty or strings under three characters count as page 1.
            if (TextUtils.isEmpty(str) || str.length() < 3) {
                return pageIdx;
            }
            char one = str.charAt(str.length() - 3);
            char two = str.charAt(str.length() - 2);
            char three = str.charAt(str.length() - 1);

            // "029" gives 0*256+2*16+9=41, and 41/41+1=2, recovering page 2; value 81 ("051") also
            // gives 81/41+1=2.
            pageIdx = ( digitBucket16(one)* 256 + digitBucket16(two) * 16 + digitBucket16(three))/41 + 1;
        } catch (Exception ignored) {

        }
        return pageIdx;
    }

    public static String formatCode(String code) {
        // Result has the form "<checkDigit><sep><page>"; an empty code gives "777<sep>1".
        return checkDigit(code) + CipherUtil.decode(new byte[]{}, new byte[]{}) + parsePage(code);
    }

    /**
     * Digits keep their char code, so '0' (48) gives 0 and '9' (57) gives 9, while 'a'..'f' give
     * 10..15: the hex value for lowercase hex characters.
     */
    public static int digitBucket16(char c){
        int code = c;
        if (c >= 'a') {
            code = c - 'a' + 10;
        }
        try {
            return code % 16;
        } catch (Exception ignored) {

        }
        return 1;
    }


    public static int currentCheckDigit() {
        String gaId = NetHelper.getDeviceId(AppContext.get());
        // INVALID_CODE (-1) lies outside 1..8, so it never equals a real bucket.
        if (TextUtils.isEmpty(gaId) || gaId.length() < 1) {
            return INVALID_CODE;
        }
        return digitBucket(gaId.charAt(gaId.length() - 1));
    }

    public static int checkDigit(String code) {
        if (TextUtils.isEmpty(code) || code.length() < 1) {
            // 777 lies outside 1..8, so it can never equal a bucket computed from a character.
            return 777;
        }
        return digitBucket(code.charAt(code.length() - 1));
    }

    /**
     * Any character yields 1..8, because the code is never negative; '0' gives 1, 'a' gives 3 and
     * 'f' gives 8.
     */
    public static int digitBucket(char c){
        int code = c;
        if (c >= 'a') {
            code = c - 'a' + 10;
        }
        try {
            return 1 + code % 8;
        } catch (Exception ignored) {

        }
        return 1;
    }

    /**
     * Check if code matches current check digit
     */
    public static boolean matchesCurrent(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        // Compared as text, so the device bucket 3 becomes "3".
        String cur = String.valueOf(currentCheckDigit());
        try {
            // Returns true on the first separated part equal to the device bucket, including the
            // page part of a formatCode result.
            String [] s = code.split(CipherUtil.decode(new byte[]{}, new byte[]{}));
            for(String e: s){
                if(cur.equals(e)){
                    return true;
                }
            }
        } catch (Exception ignored) {

        }
        return false;
    }
}
