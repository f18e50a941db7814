// Bukkit API stand-in: the sounds that config.yml sets.
package org.bukkit;

public enum Sound { ENTITY_VILLAGER_NO, BLOCK_ANVIL_LAND, ENTITY_GHAST_SCREAM }
