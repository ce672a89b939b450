/*
 * An Activity with no behaviour of its own; the test expects img_mywork to open it.
 */
package com.zenvavo.photoeditorlab.activities;

import android.app.Activity;

public class GalleryView extends Activity {
}
