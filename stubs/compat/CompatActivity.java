// Stand-in for AndroidX AppCompat's activity base class: a plain Activity.
package compat;

import android.app.Activity;

public class CompatActivity extends Activity {
}
