// Stand-in for the Bukkit server API (not the real library).
package org.bukkit.entity;

public interface HumanEntity {
}
