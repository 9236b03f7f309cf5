/*
 * Plain data tree for a bid request: a list of Imp entries, one App, one Device and one extra
 * string. Every field is public, so a reflective JSON writer can serialize each one under its
 * field name.
 */
package unnamed;

import java.util.List;

/** The Sigmob bid request StatisticsReporter sends, written by fastjson: the slot, the app and the device. */
public class BidRequest2 {
    /**
     * The field names are written out as the JSON keys, including b_3, so renaming any field here
     * changes the request's keys.
     */
    public List<Imp> b_3;
    public App c;
    public Device d;
    public String f;

    public static class Imp {
        public String b;
        public String c;
        public String d;
        public String e;
    }

    public static class App {
        public String a;
        public String b;
        public String c;
        public int d;
        public String e;
    }

    public static class Device {
        public String a;
        public int d;
        public String e;
        public String f;
        public String g;
        public String h;
        public String i;
        public int j;
        public int k;
        public String l;
        public String m;
        public int n;
        public String p;
        public String q;
        public String r;
        public String s;
        public String t;
        public String u;
        public int x;
        public int y;
    }
}
