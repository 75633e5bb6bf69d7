/*
 * Declares one setting, hopWorlds in group squiretorsalio, which is true unless ConfigManager
 * holds another value.
 */
package gg.normetro.torsalio;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

@ConfigGroup("squiretorsalio")
public interface SquireTorsaLioConfig extends Config {

	@ConfigItem(keyName = "hopWorlds", name = "Hop worlds", description = "Hop to another world when another player is near")
	default boolean hopWorlds() {
		return true;
	}
}
