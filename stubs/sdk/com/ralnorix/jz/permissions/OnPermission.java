/* Replacement for the permission library's result callback: only the members the project calls. */
package com.ralnorix.jz.permissions;

import java.util.List;

public interface OnPermission {
    void hasPermission(List<String> granted, boolean isAll);

    void noPermission(List<String> denied, boolean quick);
}
