/*
 * An Activity with no behaviour of its own; the test expects the ad button to open it.
 */
package com.zenvavo.photoeditorlab.exit;

import android.app.Activity;

public class SettingActivity extends Activity {
}
