/*
 * Holds one group name for a selection.
 */
package com.pellevo.hospital.bean;

/**
 * 选中群组角色
 */

public class SelectGroups {
    /**
     * Package-private, so code in the same package can write it without going through the setter.
     */
    String groupName;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
