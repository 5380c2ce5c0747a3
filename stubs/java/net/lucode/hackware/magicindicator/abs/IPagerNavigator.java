// Stand-in for MagicIndicator (see net.lucode.hackware.magicindicator.MagicIndicator): what a
// MagicIndicator asks of its navigator.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    /** Builds the tabs; called when the navigator is set on a MagicIndicator. */
    void onAttachToMagicIndicator();

    void onPageSelected(int position);
}
