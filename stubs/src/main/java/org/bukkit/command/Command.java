// Stand-in for the Bukkit API's command.
package org.bukkit.command;

public abstract class Command {
}
