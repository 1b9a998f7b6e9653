// Stand-in for TedPermission (gun0912 TedPermission; its core module is not served), with only the
// builder members the app calls. check() really checks the permissions with
// ContextCompat.checkSelfPermission, asks the activity for the missing ones and reports granted or
// denied to the PermissionListener; on denial the denied message is shown as a toast.
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TedPermission {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private PermissionListener listener;
        private int deniedMessage;
        private String[] permissions = new String[0];

        Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setDeniedMessage(int stringRes) {
            this.deniedMessage = stringRes;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public void check() {
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            if (denied.isEmpty() || !(context instanceof ComponentActivity)) {
                report(denied);
                return;
            }
            // Only an activity can ask the user; its answer comes back through its result registry.
            List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
            launcher.add(((ComponentActivity) context).getActivityResultRegistry().register(
                    "tedpermission#" + System.identityHashCode(this),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    (Map<String, Boolean> result) -> {
                        launcher.get(0).unregister();
                        List<String> stillDenied = new ArrayList<>();
                        for (String permission : denied) {
                            if (!Boolean.TRUE.equals(result.get(permission))) {
                                stillDenied.add(permission);
                            }
                        }
                        report(stillDenied);
                    }));
            launcher.get(0).launch(denied.toArray(new String[0]));
        }

        private void report(List<String> denied) {
            if (denied.isEmpty()) {
                listener.onPermissionGranted();
            } else {
                if (deniedMessage != 0) {
                    Toast.makeText(context, deniedMessage, Toast.LENGTH_LONG).show();
                }
                listener.onPermissionDenied(denied);
            }
        }
    }
}
