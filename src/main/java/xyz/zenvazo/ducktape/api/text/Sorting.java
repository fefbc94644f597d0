package xyz.zenvazo.ducktape.api.text;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;

/**
 * An enum used to determine how options should be sorted.
 */
@Environment(EnvType.CLIENT)
public enum Sorting {
    /**
     * List is sorted to whatever makes the most sense. By default functions exactly
     * like {@link Sorting#LENGTH_LONGEST}.
     */
    AUTO,
    /**
     * Sorts a list alphabetically, using {@link String#compareTo(String)} logic.
     */
    ALPHABETICAL,
    /**
     * Sorts a list by longest to shortest (longest strings appear at the top.)
     */
    LENGTH_LONGEST,
    /**
     * Sorts a list by shortest to longest (shortest strings appear at the top.)
     */
    LENGTH_SHORTEST;

    /**
     * Compare two Texts by length, alphabetical order, or autoSortLongest, depending on current
     * sorting mode.
     *
     * @param f1 First Text to compare.
     * @param f2 Second Text to compare.
     * @return Integer representing the comparison result.
     */
    public int sort(class_2561 f1, class_2561 f2) {
        // Under AUTO, this overload orders longest first.
        return sort(f1, f2, true);
    }

    /**
     * Compare two Texts by length, alphabetical order, or autoSortLongest, depending on first
     * Sorting mode and last parameter.
     *
     * @param f1 First Text to compare.
     * @param f2 Second Text to compare.
     * @param autoSortLongest For AUTO, where we should sort. If true, sort by longest. Else, shortest.
     * @return Integer representing the comparison result.
     */
    public int sort(class_2561 f1, class_2561 f2, boolean autoSortLongest) {
        // The switch expression has no default, so adding a constant fails to compile until it is
        // handled here.
        return switch (this) {
            case AUTO -> {
                // The swap gives descending order: f1 at 10 and f2 at 30 become Double.compare(30,
                // 10) = 1, so f2 sorts first.
                yield autoSortLongest ? sortLengthLongest(f2, f1) :
                        sortLengthShortest(f1, f2);
            }
            case ALPHABETICAL -> sortAlphabetical(f1, f2);
            case LENGTH_LONGEST -> sortLengthLongest(f2, f1);
            case LENGTH_SHORTEST -> sortLengthShortest(f1, f2);
        };
    }

    /**
     * Simple alphabetical comparator, using {@link String#compareTo(String)} logic.
     *
     * @param f1 First Text to compare.
     * @param f2 Second Text to compare.
     * @return An integer representing less-than, greater-than, or equals-to.
     */
    public static int compare(class_2561 f1, class_2561 f2) {
        // compareTo works on UTF-16 code units, so "Zebra" sorts before "apple".
        return f1.getString().compareTo(f2.getString());
    }

    /**
     * Sort logic for {@link Sorting#ALPHABETICAL} case.
     *
     * @param f1 First Text to compare.
     * @param f2 Second Text to compare.
     * @return Integer of comparison.
     */
    public int sortAlphabetical(class_2561 f1, class_2561 f2) {
        return compare(f1, f2);
    }

    /**
     * Sort logic for {@link Sorting#LENGTH_LONGEST} case.
     *
     * @param f1 First Text to compare.
     * @param f2 Second Text to compare.
     * @return Integer of comparison.
     */
    public int sortLengthLongest(class_2561 f1, class_2561 f2) {
        final class_327 textRenderer = class_310.method_1551().field_1772;
        // Equal values return 0. The callers pass their arguments swapped, so the longest sorts first.
        return Double.compare(textRenderer.method_27525(f1), textRenderer.method_27525(f2));
    }

    /**
     * Sort logic for {@link Sorting#LENGTH_SHORTEST} case.
     *
     * @param f1 First Text to compare.
     * @param f2 Second Text to compare.
     * @return Integer of comparison.
     */
    public int sortLengthShortest(class_2561 f1, class_2561 f2) {
        final class_327 textRenderer = class_310.method_1551().field_1772;
        return Double.compare(textRenderer.method_27525(f1), textRenderer.method_27525(f2));
    }
}
