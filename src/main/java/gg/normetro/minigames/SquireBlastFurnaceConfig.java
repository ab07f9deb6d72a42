package gg.normetro.minigames;

import app.blastfurnace.tasks.BarType;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

@ConfigGroup("blastfurnace")
public interface SquireBlastFurnaceConfig extends Config {

    @ConfigItem(keyName = "barChoice", name = "Bar", description = "The bar to smelt", position = 0)
    default BarType barChoice() {
        return BarType.GOLD;
    }

    @ConfigItem(keyName = "hybrid", name = "Hybrid", description = "Smelt gold bars with a second bar", position = 1)
    default boolean hybrid() {
        return false;
    }

    @ConfigItem(keyName = "hybridChoice", name = "Hybrid bar", description = "The second bar of the hybrid", position = 2)
    default BarType hybridChoice() {
        return BarType.GOLD;
    }

    @ConfigItem(keyName = "useStams", name = "Use staminas", description = "Drink stamina potions", position = 3)
    default boolean useStams() {
        return false;
    }

    @ConfigItem(keyName = "requireStaminaThreshold", name = "Stamina threshold",
            description = "The run energy to keep after a trip", position = 4)
    default int requireStaminaThreshold() {
        return 0;
    }

    @ConfigItem(keyName = "disablePaint", name = "Disable paint", description = "Hide the statistics panel", position = 5)
    default boolean disablePaint() {
        return false;
    }
}
