package permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.elmelin.chat.gp.common.utils.Callback.TpAction;

import java.util.List;

/** Asks for the notification permission through a headless PermissionFragment. */
public final class PermissionHelper {
    /** Request code that PermissionFragment answers to (777). */
    static final int REQUEST_CODE = 777;

    /** The outcome of a request, split by what the user chose. */
    public interface Callback {
        void onComplete(List<String> granted, List<String> rationale, List<String> denied);
    }

    private PermissionHelper() {}

    /**
     * Runs onGranted once POST_NOTIFICATIONS is granted: at once when it already is (or the
     * system is older than API 33, where it is not a runtime permission), else after the user
     * grants it. A refusal runs nothing.
     */
    public static void requestPermission(Activity activity, TpAction.ActionVoid onGranted) {
        String permission = Manifest.permission.POST_NOTIFICATIONS;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            onGranted.Invoke();
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.attachListener = () -> fragment.requestPermissions(new String[]{permission}, REQUEST_CODE);
        fragment.permissionCallback = (granted, rationale, denied) -> {
            if (granted.contains(permission)) {
                onGranted.Invoke();
            }
        };
        activity.getFragmentManager().beginTransaction().add(fragment, "PermissionFragment").commitAllowingStateLoss();
    }
}
