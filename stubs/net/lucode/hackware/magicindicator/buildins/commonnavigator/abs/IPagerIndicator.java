package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Part of the MagicIndicator stand-in: the mark (a View) under the selected tab.
 */
public interface IPagerIndicator {
    void onPageSelected(int position, int totalCount);
}
