package com.pellevo.hospital.ui.view.wavesidebar;

import com.pellevo.hospital.ui.view.wavesidebar.bean.Contacts;

import java.util.Comparator;

/**
 * Orders address-book rows by pinyin: by first letter, the letter's header row before its
 * patients, then by the whole pinyin. Rows whose pys does not start with A-Z ("#") go last.
 */
public class LetterComparator implements Comparator<Contacts> {

    @Override
    public int compare(Contacts a, Contacts b) {
        String pa = a.pys == null ? "" : a.pys.toUpperCase();
        String pb = b.pys == null ? "" : b.pys.toUpperCase();
        int ka = key(pa);
        int kb = key(pb);
        if (ka != kb) {
            return ka - kb;
        }
        if (a.type != b.type) {
            return a.type == 1 ? -1 : 1;
        }
        return pa.compareTo(pb);
    }

    /**
     * A-Z give 0-25; anything else ("#", empty) sorts after them.
     */
    private int key(String pys) {
        if (pys.length() > 0 && pys.charAt(0) >= 'A' && pys.charAt(0) <= 'Z') {
            return pys.charAt(0) - 'A';
        }
        return 26;
    }
}
