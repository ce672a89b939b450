/*
 * Opens a fixed more-apps web page from the given Activity through an ACTION_VIEW intent.
 */
package com.zenvavo.photoeditorlab.Utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class CommonUtilities {
    public static void moreApps(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://more-apps.example/photo-editor.html")));
    }
}
