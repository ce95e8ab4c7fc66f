package com.raldetix.creativedimension.setup;

import com.raldetix.creativedimension.worldgen.dimensions.Dimensions;

import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

public class ModSetup {
	/**
	 * Registers the dimension codecs on the main thread, after common setup.
	 */
	public static void init(FMLCommonSetupEvent event) {
		event.enqueueWork(Dimensions::register);
	}
}
