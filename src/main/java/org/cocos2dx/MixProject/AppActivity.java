/*
 * Declares an activity that adds nothing to Cocos2dxActivity and inherits all its behaviour.
 */
package org.cocos2dx.MixProject;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

}
