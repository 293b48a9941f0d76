/*
 * Stand-in for Fabric Loader's start-up of Sponge Mixin: a java agent that reads every
 * fabric.mod.json on the class path, bootstraps Mixin with the configs they name and applies the
 * mixins as classes load. A class whose mixins cannot apply fails to load.
 */
package net.fabricmc.loader.impl;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.List;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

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
					System.err.println("[Mixin stand-in] failed to apply mixins to " + name + ": " + failure);
					failure.printStackTrace();
					return new byte[] {0};
				}
			}
		});
	}

	/** Mixin's own audit: every mixin target loaded and transformed. */
	public static void audit() {
		transformer.audit(MixinEnvironment.getCurrentEnvironment());
	}
}
