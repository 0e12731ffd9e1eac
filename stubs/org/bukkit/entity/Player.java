// Stand-in for the Bukkit server API (not the real library): a player holding the permission nodes
// it was given, and keeping the messages sent to it.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Player implements HumanEntity {
    private final Set<String> permissions;
    private final List<String> messages = new ArrayList<>();

    public Player(Collection<String> permissions) {
        this.permissions = new HashSet<>(permissions);
    }

    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }

    public void sendMessage(String message) {
        messages.add(message);
    }

    public List<String> getMessages() {
        return messages;
    }
}
