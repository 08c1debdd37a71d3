/* Stand-in for indexlib's ISuspensionInterface: a row's group title and whether it shows (stubs/). */
package com.mcxtzhang.indexlib.suspension;

public interface ISuspensionInterface {
    boolean isShowSuspension();

    String getSuspensionTag();
}
