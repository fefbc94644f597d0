package net.fabricmc.fabric.api.event;

import java.util.Arrays;
import java.util.function.Function;

/**
 * Stand-in for Fabric API's Event: its invoker is made anew from the registered callbacks, in
 * order, at each register.
 */
public final class Event<T> {
	private final Function<T[], T> invokerFactory;
	private T[] callbacks;
	private T invoker;

	Event(T[] callbacks, Function<T[], T> invokerFactory) {
		this.invokerFactory = invokerFactory;
		this.callbacks = callbacks;
		this.invoker = invokerFactory.apply(callbacks);
	}

	public T invoker() {
		return invoker;
	}

	/**
	 * This stub accepts a null callback; Fabric API throws.
	 */
	public void register(T callback) {
		callbacks = Arrays.copyOf(callbacks, callbacks.length + 1);
		callbacks[callbacks.length - 1] = callback;
		invoker = invokerFactory.apply(callbacks);
	}
}
