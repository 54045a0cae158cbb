package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Part of the MagicIndicator stand-in: a tab title (a View) told when its page is selected.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
