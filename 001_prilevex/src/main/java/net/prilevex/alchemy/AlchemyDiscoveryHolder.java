/*
 * Gives implementers get and set access to their stored alchemy discoveries.
 */
package net.prilevex.alchemy;

import net.minecraft.class_2487;

public interface AlchemyDiscoveryHolder {
    class_2487 mebahel$getAlchemyDiscoveries();

    void mebahel$setAlchemyDiscoveries(class_2487 discoveries);
}
