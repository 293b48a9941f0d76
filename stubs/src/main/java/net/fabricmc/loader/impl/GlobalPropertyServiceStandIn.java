/*
 * Stand-in for the launcher's blackboard that Sponge Mixin keeps its global properties on.
 */
package net.fabricmc.loader.impl;

import java.util.HashMap;
import java.util.Map;

import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IPropertyKey;

public class GlobalPropertyServiceStandIn implements IGlobalPropertyService {
	private record Key(String name) implements IPropertyKey { }

	/**
	 * Each instance keeps its own properties in this map. Fabric Loader's service instead reads
	 * and writes the launcher's shared property map, so there every instance sees the same values.
	 */
	private final Map<IPropertyKey, Object> values = new HashMap<>();

	@Override public IPropertyKey resolveKey(String name) { return new Key(name); }
	@Override public void setProperty(IPropertyKey key, Object value) { values.put(key, value); }
	@Override public String getPropertyString(IPropertyKey key, String defaultValue) { Object value = values.get(key); return value == null ? defaultValue : value.toString(); }

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key) { return (T) values.get(key); }

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) values.getOrDefault(key, defaultValue); }
}
