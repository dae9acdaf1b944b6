// Stand-in for MagicIndicator's IPagerIndicator: the mark under the selected title. CommonNavigator shows
// one that is a View beneath the titles; the app supplies none.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
