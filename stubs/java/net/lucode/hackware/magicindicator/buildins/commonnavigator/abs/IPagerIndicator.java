// Stand-in for MagicIndicator (see net.lucode.hackware.magicindicator.MagicIndicator): what marks
// the selected tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    /** The title views, in tab order, whose bounds the indicator follows. */
    void onPositionDataProvide(List<View> titles);

    void onPageSelected(int position);
}
