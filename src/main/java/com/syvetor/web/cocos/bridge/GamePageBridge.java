/*
 * Base class for bridges bound to a GamePage. The constructor keeps the page and caches its
 * Application. After destroy, getActivity returns null but getApplication still returns the cached
 * Application.
 */
package com.syvetor.web.cocos.bridge;

import android.app.Activity;
import android.app.Application;

public abstract class GamePageBridge {

    protected GamePage mGamePage;

    private Application  mApplication;

    public GamePageBridge(GamePage gamePage){
        mGamePage = gamePage;
        // Requires a non-null page with an attached activity; otherwise the constructor throws.
        mApplication = mGamePage.getActivity().getApplication();
    }

    public void destroy() {
        mGamePage = null;
    }

    protected Activity getActivity() {
        return mGamePage != null ? mGamePage.getActivity() : null;
    }

    protected Application getApplication() {
        return mApplication;
    }
}
