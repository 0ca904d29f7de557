/*
 * Passes the result of the permission request back to ThreeReportManager. Whether the permissions
 * are granted or denied, it calls initThirdPartySdks, so SDK setup goes ahead either way.
 */
package com.melvetro.unisdk.BuyingQuantity;

import com.ralnorix.jz.permissions.OnPermission;

import java.util.List;

final class PermissionCallback implements OnPermission {

    final ThreeReportManager reporter;

    PermissionCallback(ThreeReportManager reportManager){
        this.reporter = reportManager;
    }

    @Override
    public final void hasPermission(List<String> granted, boolean isAll) {
        reporter.initThirdPartySdks();
    }

    @Override
    public final void noPermission(List<String> denied, boolean quick) {
        reporter.initThirdPartySdks();
    }
}
