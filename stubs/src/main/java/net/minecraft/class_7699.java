// Stand-in for Minecraft 1.21.1's resource.featuretoggle.FeatureSet: the features a world enables.
package net.minecraft;

public record class_7699(java.util.Set<String> features) {
}
