package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** Stand-in for the magicindicator title view contract: told when its page is selected or left. */
public interface IPagerTitleView {
    /**
     * Lacks the library's onEnter and onLeave.
     */
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
