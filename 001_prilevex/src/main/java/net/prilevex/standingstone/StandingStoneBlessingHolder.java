/*
 * Accessors for the blessing id kept on each player object.
 */
package net.prilevex.standingstone;

public interface StandingStoneBlessingHolder {
    String mebahel$getStandingStoneBlessing();

    void mebahel$setStandingStoneBlessing(String id);
}
