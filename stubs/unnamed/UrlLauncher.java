/*
 * Stand-in for the publisher SDK's URL launcher: an ACTION_VIEW intent for the URL.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class UrlLauncher {
    public static void openUrl(Activity activity, String url, boolean newTask) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }
}
