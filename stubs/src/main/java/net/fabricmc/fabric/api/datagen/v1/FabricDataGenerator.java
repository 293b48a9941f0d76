// Stand-in for Fabric API's FabricDataGenerator: the generator a data generation run hands over.
package net.fabricmc.fabric.api.datagen.v1;

public final class FabricDataGenerator {
}
