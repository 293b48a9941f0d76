/*
 * Stand-in for Fabric Loader's start-up of Sponge Mixin: a java agent that reads every
 * fabric.mod.json on the class path, bootstraps Mixin with the configs they name and applies the
 * mixins as classes load. A class whose mixins cannot apply fails to load.
 */
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

public final class MixinAgent {
	private static IMixinTransformer transformer;

	private MixinAgent() {
	}

	public static void premain(String args, Instrumentation instrumentation) throws Exception {
		System.setProperty("mixin.service", MixinServiceStandIn.class.getName());
		System.setProperty("mixin.env.remapRefMap", "false");
		MixinBootstrap.init();
		// One process plays client and server, as single player does, so client mixins apply too.
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		List<String> configs = ModMetadata.all().stream().flatMap(mod -> mod.mixinConfigs().stream()).toList();
		for (String config : configs) {
			Mixins.addConfiguration(config);
		}
		for (String config : configs) {
			if (Mixins.getConfigs().stream().map(Config::getName).noneMatch(config::equals)) {
				throw new IllegalStateException("Mixin config did not load: " + config);
			}
		}
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		transformer = MixinServiceStandIn.transformerFactory.createTransformer();
		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (className == null || loader == null) return null;
				String name = className.replace('/', '.');
				try {
					return transformer.transformClassBytes(name, name, bytes);
				} catch (Throwable failure) {
					// The JVM swallows an exception thrown by a transformer and then loads the
					// class without its mixins. So the failure is printed here and a one-byte
					// class file is returned, whose definition ends in a ClassFormatError. The
					// class still fails to load, as it does under Fabric Loader, but the error
					// seen is that ClassFormatError rather than Mixin's own.
					System.err.println("[Mixin stand-in] failed to apply mixins to " + name + ": " + failure);
					failure.printStackTrace();
					return new byte[] {0};
				}
			}
		});
	}

	/**
	 * Each mixin of a mod's configs, and whether it applied: its targets, once loaded, carry what it
	 * merged (members marked MixinMerged with its name) or the interface it is.
	 */
	public static Map<String, Boolean> appliedMixins(ModMetadata mod) throws IOException, ClassNotFoundException {
		Map<String, Boolean> applied = new TreeMap<>();
		for (String configName : mod.mixinConfigs()) {
			JsonObject config;
			try (Reader reader = new InputStreamReader(ClassLoader.getSystemResourceAsStream(configName), StandardCharsets.UTF_8)) {
				config = JsonParser.parseReader(reader).getAsJsonObject();
			}
			String pkg = config.get("package").getAsString();
			for (String section : List.of("mixins", "client")) {
				if (!config.has(section)) continue;
				for (JsonElement entry : config.getAsJsonArray(section)) {
					String mixin = pkg + "." + entry.getAsString();
					applied.put(mixin, isApplied(mixin));
				}
			}
		}
		return applied;
	}

	private static boolean isApplied(String mixin) throws IOException, ClassNotFoundException {
		ClassNode node = new MixinServiceStandIn().getClassNode(mixin);
		List<String> targets = new ArrayList<>();
		for (AnnotationNode annotation : node.invisibleAnnotations == null ? List.<AnnotationNode>of() : node.invisibleAnnotations) {
			if (!annotation.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;")) continue;
			for (int i = 0; i < annotation.values.size(); i += 2) {
				Object value = annotation.values.get(i + 1);
				if (!(value instanceof List<?> list)) continue;
				for (Object target : list) targets.add(target instanceof Type type ? type.getClassName() : target.toString().replace('/', '.'));
			}
		}
		if (targets.isEmpty()) return false;
		for (String target : targets) {
			Class<?> loaded = Class.forName(target, false, ClassLoader.getSystemClassLoader());
			boolean interfaceMixin = (node.access & Opcodes.ACC_INTERFACE) != 0;
			boolean found = interfaceMixin ? implementsNamed(loaded, mixin) : merged(loaded, mixin) || node.interfaces.stream().anyMatch(name -> implementsNamed(loaded, name.replace('/', '.')));
			if (!found) return false;
		}
		return true;
	}

	private static boolean implementsNamed(Class<?> type, String name) {
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			for (Class<?> implemented : c.getInterfaces()) if (implemented.getName().equals(name)) return true;
		}
		return false;
	}

	private static boolean merged(Class<?> type, String mixin) {
		List<AnnotatedElement> members = new ArrayList<>(List.of(type.getDeclaredMethods()));
		members.addAll(List.of(type.getDeclaredFields()));
		for (AnnotatedElement member : members) {
			MixinMerged mark = member.getAnnotation(MixinMerged.class);
			if (mark != null && mark.mixin().equals(mixin)) return true;
		}
		return false;
	}
}
