// Stand-in for the Bukkit server API (not the real library).
package org.bukkit.event;

public interface Listener {
}
