// Stand-in for Forge 39's mod loader, FML (see README). It finds each mod through its
// META-INF/mods.toml on the classpath and loads it: constructs its @Mod class, registers its
// event subscribers on their buses, then posts RegisterCapabilitiesEvent and FMLCommonSetupEvent
// on its mod bus.
package net.minecraftforge.fml.javafmlmod;

import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.items.IItemHandler;

public class ModLoader {
	private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
	private static final List<Path> ROOTS = new ArrayList<>();

	/** Loads every mod on the classpath, once. */
	public static synchronized void load() throws Exception {
		if (!ROOTS.isEmpty())
			return;
		// log4j-api alone, with no logging implementation, logs through its simple logger
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
		Enumeration<URL> files = ModLoader.class.getClassLoader().getResources("META-INF/mods.toml");
		while (files.hasMoreElements()) {
			URL file = files.nextElement();
			URI uri = file.toURI();
			Path root = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Map.of()).getPath("/") : Path.of(uri).getParent().getParent();
			ROOTS.add(root);
			String toml = new String(file.openStream().readAllBytes(), StandardCharsets.UTF_8);
			for (String table : toml.split("\\[\\["))
				for (Matcher id = MOD_ID.matcher(table); table.startsWith("mods]]") && id.find(); )
					load(id.group(1), root);
		}
	}

	/** Where each mod's classes and data lie: a folder, or the root of a jar. */
	public static List<Path> roots() {
		return ROOTS;
	}

	private static void load(String modId, Path root) throws Exception {
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files::iterator) {
				String name = root.relativize(file).toString();
				if (name.endsWith(".class") && !name.endsWith("-info.class"))
					classes.add(Class.forName(name.substring(0, name.length() - ".class".length()).replace('/', '.'), false, ModLoader.class.getClassLoader()));
			}
		}
		IEventBus modBus = new EventBus();
		FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext(modBus);
		for (Class<?> type : classes)
			if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId))
				type.getConstructor().newInstance();
		for (Class<?> type : classes) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null)
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
		}
		RegisterCapabilitiesEvent capabilities = new RegisterCapabilitiesEvent();
		// Forge's own capability
		capabilities.register(IItemHandler.class);
		modBus.post(capabilities);
		FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
		modBus.post(setup);
		setup.runWork();
		System.out.println("Loaded mod " + modId);
	}
}
