/*
 * Headless framework Fragment that receives a runtime-permission result and reports it. It sorts
 * each permission into granted, rationale-needed or denied lists, passes them to
 * permissionCallback, then removes itself. permissionCallback must be set before a result with
 * request code 777 arrives; attachListener, if set, is notified on attach.
 */
package permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

import callback.AttachListener;

public class PermissionFragment extends Fragment {

    public AttachListener attachListener;

    public PermissionHelper.Callback permissionCallback;

    public PermissionFragment() {}

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (this.attachListener != null) {
            this.attachListener.onAttach();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Activity activity = getActivity();
        // With no host activity the result is dropped and the callback never runs.
        if (activity == null) return;

        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> rationale = new ArrayList<>();
        ArrayList<String> permsDenied = new ArrayList<>();

        // Only request code 777 is handled; other codes leave the fragment attached and report
        // nothing.
        if (requestCode != 777) return;

        // Reads grantResults by the same index, so it needs at least as many entries as
        // permissions. A denied permission whose rationale may still be shown goes to rationale;
        // one with no rationale goes to permsDenied.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                rationale.add(permissions[i]);
            } else {
                permsDenied.add(permissions[i]);
            }
        }
        this.permissionCallback.onComplete(granted, rationale, permsDenied);
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            // Removal comes after the callback, so a handled request does not leave the fragment
            // in the manager.
            fm.beginTransaction().remove(PermissionFragment.this).commit();
        }
    }

    /**
     * Takes an argument it never uses and sets no fields.
     */
    public PermissionFragment(int ignored) {}
}
