// Stand-in for Minecraft's TextRenderer (class_327): draws nothing.
package net.minecraft;

public class class_327 {
}
