/*
 * Drives MainActivity through create, start and resume under Robolectric, grants each permission
 * request it makes in turn, then prints each main button's label and whether it is enabled; it
 * asserts nothing.
 */
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.widget.Button;

import com.zalnetia.autonomousad.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the app as a phone would, allows each permission it asks for, and prints the main screen.
 * Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        ShadowActivity screen = shadowOf(activity);
        // The loop ends when no request has been made or the last request's first permission is
        // already granted; each answer can lead to the next request, as MainActivityTest shows
        // with READ_CONTACTS then GET_ACCOUNTS.
        for (ShadowActivity.PermissionsRequest request; (request = screen.getLastRequestedPermission()) != null
                && activity.checkSelfPermission(request.requestedPermissions[0]) != PackageManager.PERMISSION_GRANTED; ) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            // A new int array is all zeros, and zero is PERMISSION_GRANTED, so every result
            // reported matches the shadow grant made just above.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        }
        for (Button button : new Button[] {activity.playButton, activity.openAppButton}) {
            System.out.println("[" + button.getText() + "] " + (button.isEnabled() ? "enabled" : "disabled"));
        }
    }
}
