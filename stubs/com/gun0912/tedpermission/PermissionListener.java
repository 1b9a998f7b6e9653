// Stand-in for TedPermission's PermissionListener (gun0912 TedPermission; its core module is not
// served): the result of TedPermission's check.
package com.gun0912.tedpermission;

import java.util.List;

public interface PermissionListener {

    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
