// Stands in for the Paper/Bukkit server API.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

public class CommandSender {
    public final List<String> messages = new ArrayList<>();

    /**
     * Unlike Bukkit, which delivers the message to the sender, this stub stores its plain text in
     * messages and prints it.
     */
    public void sendMessage(Component message) {
        messages.add(PlainTextComponentSerializer.plainText().serialize(message));
        System.out.println(messages.get(messages.size() - 1));
    }
}
