/*
 * Multi-choice callback of the font type dialog: it rebuilds selectList in place from the checked
 * indices, mapping each through fontTypes; for example, [1] with en, zh gives [zh]. Clearing first
 * keeps unchecked types out.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.IntegerArrayCallback;

import java.util.List;

class FontChoiceListener implements IntegerArrayCallback {
    final FontApplier applier;
    final List fontTypes;
    final List selectList;

    FontChoiceListener(FontApplier fontApplier, List list, List list2) {
        this.applier = fontApplier;
        this.selectList = list;
        this.fontTypes = list2;
    }

    @Override
    public void onSelected(Integer[] selected) {
        this.selectList.clear();
        for (Integer num : selected) {
            this.selectList.add(this.fontTypes.get(num.intValue()));
        }
    }
}
