/*
 * Supplies one tab's title and its two icon resource ids to CommonTabLayout through the
 * CustomTabEntity getters.
 */
package com.pellevo.hospital.base;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * Tab of a CommonTabLayout: a title and, optionally, selected/unselected icons (0 = none).
 */
public class TabEntity implements CustomTabEntity {
    private String title;
    private int selectedIcon;
    private int unSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    /**
     * Title-only tab. Both icon fields keep their default value 0, which means no icon.
     */
    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
