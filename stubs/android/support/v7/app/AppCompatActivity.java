/*
 * Stand-in for the support library's AppCompatActivity, which is served only as an AAR that
 * Maven leaves off the class path. The activities need nothing from it beyond a plain Activity.
 */
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
