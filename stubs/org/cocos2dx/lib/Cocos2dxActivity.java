// Stand-in for the cocos2d-x engine's host activity. The engine (its GL view and native loop) is
// not in this repo and is not rebuilt: this keeps only what the project's activities call.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cocos2dxHelper.init(this);
    }

    /** Runs the work on the engine's thread (the main looper in this stand-in). */
    public void runOnGLThread(Runnable runnable) {
        Cocos2dxHelper.runOnGLThread(runnable);
    }
}
