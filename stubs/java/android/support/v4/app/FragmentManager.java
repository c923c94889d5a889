// Stands in for the support library's android.support.v4.app.FragmentManager: a thin front over the
// platform android.app.FragmentManager.
package android.support.v4.app;

public class FragmentManager {

    final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(manager.beginTransaction());
    }

    /**
     * Returns the platform Fragment, whereas the support library's method returns the support
     * Fragment.
     */
    public android.app.Fragment findFragmentById(int id) {
        return manager.findFragmentById(id);
    }
}
