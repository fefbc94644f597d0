/*
 * Checks Sorting's orders on four translatable texts whose keys all differ in length, so no
 * expected order depends on ties; AUTO with two arguments sorts longest first, and with false as
 * its third, shortest first.
 */
package xyz.zenvazo.ducktape.api.text;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.class_2561;

import org.junit.jupiter.api.Test;

class SortingTest {
	/**
	 * The stub texts' strings are their keys, so the result maps straight back to these words.
	 */
	private static List<String> sorted(Comparator<class_2561> comparator) {
		List<class_2561> texts = new ArrayList<>();
		for (String s : List.of("pear", "fig", "kiwi fruit", "banana")) {
			texts.add(class_2561.method_43471(s));
		}
		texts.sort(comparator);
		return texts.stream().map(class_2561::getString).toList();
	}

	@Test
	void ordersByModeAndAutoDirection() {
		List<String> longest = List.of("kiwi fruit", "banana", "pear", "fig");
		List<String> shortest = List.of("fig", "pear", "banana", "kiwi fruit");
		assertEquals(List.of("banana", "fig", "kiwi fruit", "pear"), sorted(Sorting.ALPHABETICAL::sort));
		assertEquals(longest, sorted(Sorting.LENGTH_LONGEST::sort));
		assertEquals(shortest, sorted(Sorting.LENGTH_SHORTEST::sort));
		assertEquals(longest, sorted(Sorting.AUTO::sort));
		assertEquals(shortest, sorted((a, b) -> Sorting.AUTO.sort(a, b, false)));
	}
}
