// Stand-in for MagicIndicator (see MagicIndicator): ties the tab strip to a fragment container that
// the app switches itself, so the strip follows the page the app reports.
package net.lucode.hackware.magicindicator;

public class FragmentContainerHelper {
    private final MagicIndicator magicIndicator;
    private int selectedIndex = -1;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        this.magicIndicator = magicIndicator;
    }

    /** Selects tab index: its title takes the selected color and the indicator moves under it. */
    public void handlePageSelected(int selectedIndex) {
        if (this.selectedIndex == selectedIndex) {
            return;
        }
        this.selectedIndex = selectedIndex;
        magicIndicator.onPageSelected(selectedIndex);
    }
}
