package app.sort;

import X7.l_2;

import Y7.h_2;

import java.util.Comparator;

/**
 * Extension of {@link Comparator} which compares by various selectors.
 */
public final class SelectorComparator implements Comparator
{
	public final l_2[] selectors;

	public SelectorComparator(final l_2[] selectors)
	{
		this.selectors = selectors;
	}

	/**
	 * Selectors are tried in array order and the first non-zero result decides. An empty array or
	 * all-equal values give 0.
	 */
	@Override
	public final int compare(final Object first, final Object second) {
		final l_2[] selectors = this.selectors;
		h_2.e("$selectors", selectors);
		for (final l_2 selector : selectors) {
			// Each selected value is cast to Comparable and throws if it is not one.
			final int n = a.a_2.e((Comparable) selector.e(first), (Comparable) selector.e(second));
			if (n != 0) {
				return n;
			}
		}
		return 0;
	}
}
