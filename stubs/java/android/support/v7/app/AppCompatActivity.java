// Stands in for the support library's android.support.v7.app.AppCompatActivity: the platform
// Activity with the support fragment manager and action bar calls the app makes.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

    private FragmentManager fragments;

    public FragmentManager getSupportFragmentManager() {
        if (fragments == null) {
            fragments = new FragmentManager(getFragmentManager());
        }
        return fragments;
    }

    public void setSupportActionBar(Toolbar toolbar) {
        // The toolbar becomes the platform action bar here, not a support one.
        setActionBar(toolbar);
    }
}
