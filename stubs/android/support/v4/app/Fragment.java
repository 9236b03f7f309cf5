package android.support.v4.app;

/**
 * Stand-in for the old support library's Fragment type (com.android.support is not served here). ARouter 1.5.2
 * checks a fragment route's instance against it before handing the instance back; an Android build's Jetifier
 * points that check at androidx, which this build has not. The app's fragments are androidx ones: none is this.
 */
public class Fragment {
    /**
     * Unlike the support Fragment, keeps no arguments.
     */
    public void setArguments(android.os.Bundle args) {
    }
}
