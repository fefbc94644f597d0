package net.minecraft;

/**
 * Stand-in for Minecraft's Screen: an empty base class.
 */
public class class_437 {}
