// Stand-in for the Bukkit server API (not the real library): the chat colours this plug-in uses.
package org.bukkit;

public enum ChatColor {
    RED('c'), RESET('r'), GOLD('6'), DARK_PURPLE('5');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}
